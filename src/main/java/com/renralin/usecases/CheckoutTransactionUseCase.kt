/*
 * Checks out a transaction by its id through TicketsRepo.checkoutTransaction. It returns the
 * awaitResult outcome of that Call, or null when params is null.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.CheckoutTransaction
import com.renralin.repositories.TicketsRepo

import javax.inject.Inject

class CheckoutTransactionUseCase @Inject constructor(val ticketsRepo: TicketsRepo) :
    AsyncUseCaseWithoutCorotuines<CheckoutTransactionUseCase.Params, Result<CheckoutTransaction>>() {

    /**
     * Params is an inner class, so it is built from the use-case instance, e.g.
     * useCase.Params(transactionId).
     */
    inner class Params(val transactionId: String)



    override suspend fun execute(params: Params?): Result<CheckoutTransaction>? {

        params?.let { param ->
            val transactionId = param.transactionId

            transactionId?.let {
                return ticketsRepo.checkoutTransaction(
                    transactionId
                ).awaitResult()
            } ?: return null
        } ?: return null


    }
}
