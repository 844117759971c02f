/*
 * Applies external cards to a checkout: the UseExternalCardsRequest in Params is sent to the
 * tickets repository, and the awaited reply comes back as a Result holding a CheckoutTransaction.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.CheckoutTransaction
import com.renralin.model.UseExternalCardsRequest
import com.renralin.repositories.TicketsRepo
import javax.inject.Inject

class UseExternalCardsUseCase @Inject constructor(@Suppress("CanBePrimaryConstructorProperty") val ticketsRepo: TicketsRepo) :
    AsyncUseCaseWithoutCorotuines<UseExternalCardsUseCase.Params, Result<CheckoutTransaction>?>() {

    inner class Params(val useExternalCardsRequest: UseExternalCardsRequest)

    /**
     * A null params short-circuits to null, so no request is sent.
     */
    override suspend fun execute(params: Params?): Result<CheckoutTransaction>? =
        params?.let {
            params.useExternalCardsRequest?.let {
                ticketsRepo.useExternalCards(it).awaitResult()
            }
        }
}
