/*
 * Requests a refund for an order through TicketsRepo and returns the awaited Result holding a
 * Voucher, or null when no order number is given.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Voucher
import com.renralin.repositories.TicketsRepo
import javax.inject.Inject

class RefundTicketUseCase @Inject constructor(private val ticketsRepo: TicketsRepo) : AsyncUseCaseWithoutCorotuines<String, Result<Voucher>>() {
    override suspend fun execute(params: String?): Result<Voucher>? {
        // The params value itself is the order number; there is no Params wrapper class here.
        val orderNumber = params ?: return null
        return ticketsRepo.refundTicket(orderNumber).awaitResult()
    }
}
