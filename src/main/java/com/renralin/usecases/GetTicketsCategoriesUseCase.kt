/*
 * Fetches the purchase ticket categories for one id from MovieRepo and returns the result of
 * awaitResult.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.TicketsCategoriesPurchase
import com.renralin.repositories.MovieRepo

import javax.inject.Inject

class GetTicketsCategoriesUseCase @Inject constructor(
    val movieRepo: MovieRepo
) : AsyncUseCaseWithoutCorotuines<GetTicketsCategoriesUseCase.Params?, Result<TicketsCategoriesPurchase>?>() {

    override suspend fun execute(params: Params?): Result<TicketsCategoriesPurchase>? {
        // Only a null Params short-circuits to null. The lambda parameter shadows the params of
        // execute, so params inside the lambda is the non-null value.
        return params?.let { params ->
            params.id?.let { id ->
                movieRepo.getTicketsCategories(id).awaitResult()
            }
        }
    }

    class Params(val id: Long)
}
