/*
 * Requests the Dx data for a show id from TicketsRepo and returns the awaited Result. Null params
 * returns null and makes no request. Params is an inner class, so it is built from a use case
 * instance.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Dx
import com.renralin.repositories.TicketsRepo

import javax.inject.Inject

class GetDxUrlUseCase @Inject constructor(
    val ticketsRepo: TicketsRepo
) : AsyncUseCaseWithoutCorotuines<GetDxUrlUseCase.Params, Result<Dx>>() {

    override suspend fun execute(params: Params?): Result<Dx>? {
        return params?.let {
            ticketsRepo.getDxUrl(it.showId).awaitResult()
        }
    }

    inner class Params(val showId: Long)
}
