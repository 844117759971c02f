/*
 * Fetches the list of saved gift cards from TicketsRepo and returns the awaited Result. Params is
 * never read, so passing null still makes the request.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.SavedGiftcard
import com.renralin.repositories.TicketsRepo

import javax.inject.Inject

class GetGiftcardsUseCase @Inject constructor(
    val ticketsRepo: TicketsRepo
) : AsyncUseCaseWithoutCorotuines<GetGiftcardsUseCase.Params, Result<List<SavedGiftcard>>>() {

    override suspend fun execute(params: Params?): Result<List<SavedGiftcard>>? {
        return ticketsRepo.getGiftcards().awaitResult()
    }

    inner class Params
}
