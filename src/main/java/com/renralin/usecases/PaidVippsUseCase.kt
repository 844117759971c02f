/*
 * Passes a Transaction to TicketsRepo.paidVipps and returns the awaited Ticket Result, or null
 * when params is null.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Ticket
import com.renralin.model.Transaction
import com.renralin.repositories.TicketsRepo
import javax.inject.Inject

class PaidVippsUseCase @Inject constructor(val ticketsRepo: TicketsRepo) : AsyncUseCaseWithoutCorotuines<PaidVippsUseCase.Params?, Result<Ticket>?>() {
    inner class Params(val transaction: Transaction)
    override suspend fun execute(params: Params?): Result<Ticket>? {
        /**
         * transaction is non-null in Params, so only a null params skips the call.
         */
        return params?.transaction?.let {
            ticketsRepo.paidVipps(it).awaitResult()
        }
    }
}
