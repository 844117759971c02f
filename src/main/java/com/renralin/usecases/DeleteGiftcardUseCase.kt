/*
 * Deletes a saved giftcard by its Long id through TicketsRepo.deleteGiftcard. It returns the
 * Result<Void> from awaitResult, or null when params is null.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.TicketsRepo

import javax.inject.Inject

class DeleteGiftcardUseCase @Inject constructor(val ticketsRepo: TicketsRepo) :
    AsyncUseCaseWithoutCorotuines<DeleteGiftcardUseCase.Params, Result<Void>>() {

    /**
     * Params is an inner class, so it is created from a use-case instance, e.g.
     * useCase.Params(7L).
     */
    inner class Params(val id: Long)


    override suspend fun execute(params: Params?): Result<Void>? {
        params?.let { param ->
            val id = param.id
            id?.let {
                return ticketsRepo.deleteGiftcard(
                    id
                ).awaitResult()
            } ?: return null
        } ?: return null
    }
}
