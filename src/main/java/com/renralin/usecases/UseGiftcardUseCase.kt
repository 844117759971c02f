/*
 * Applies a gift card to a checkout: the UseGiftcardRequest carried by Params is sent to the
 * tickets repository, and the awaited reply is a Result holding a CheckoutTransaction.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.CheckoutTransaction
import com.renralin.model.UseGiftcardRequest
import com.renralin.repositories.TicketsRepo
import javax.inject.Inject

class UseGiftcardUseCase
@Inject constructor(@Suppress("CanBePrimaryConstructorProperty") val ticketsRepo: TicketsRepo) :
    AsyncUseCaseWithoutCorotuines<UseGiftcardUseCase.Params, Result<CheckoutTransaction>?>() {

    inner class Params(val useGiftcardRequest: UseGiftcardRequest)


    // Null params return null without calling the repository.
    override suspend fun execute(params: Params?): Result<CheckoutTransaction>? =
        params?.let {
            params.useGiftcardRequest?.let {
                ticketsRepo.useGiftcard(it).awaitResult()
            }
        }
}
