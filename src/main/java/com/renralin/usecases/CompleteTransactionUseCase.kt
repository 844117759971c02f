/*
 * Completes a Transaction through MovieRepo.completeTransaction rather than TicketsRepo. It
 * returns the awaitResult outcome of that Call, or null when params is null.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.CompleteTransaction
import com.renralin.model.Transaction
import com.renralin.repositories.MovieRepo

import javax.inject.Inject

class CompleteTransactionUseCase @Inject constructor(val movieRepo: MovieRepo) :
    AsyncUseCaseWithoutCorotuines<CompleteTransactionUseCase.Params, Result<CompleteTransaction>>() {

    /**
     * The whole Transaction object is passed on as it is. As an inner class, Params is created
     * through a use-case instance.
     */
    inner class Params(val transaction: Transaction)

    override suspend fun execute(params: Params?): Result<CompleteTransaction>? {

        params?.let { param ->
            val transaction = param.transaction

            transaction?.let {

                return movieRepo.completeTransaction(
                    transaction
                ).awaitResult()

            } ?: return null
        } ?: return null
    }
}
