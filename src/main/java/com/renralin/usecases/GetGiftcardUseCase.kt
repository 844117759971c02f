/*
 * Fetches a gift card by its number from TicketsRepo and returns the awaited Result. Null params
 * returns null with no request. Params is inner, so it is built as useCase.Params(number).
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Giftcard
import com.renralin.repositories.TicketsRepo

import javax.inject.Inject

class GetGiftcardUseCase @Inject constructor(
    val ticketsRepo: TicketsRepo
) : AsyncUseCaseWithoutCorotuines<GetGiftcardUseCase.Params, Result<Giftcard>>() {

    override suspend fun execute(params: Params?): Result<Giftcard>? {
        return params?.let {
            it.number?.let { number ->
                ticketsRepo.getGiftcard(number).awaitResult()
            }
        }
    }

    inner class Params(val number: String)
}
