/*
 * Reports a paid ticket to TicketsRepo using a transaction id and a response code, then returns
 * the awaited Ticket Result.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Ticket
import com.renralin.repositories.TicketsRepo
import javax.inject.Inject

class PaidTicketUseCase @Inject constructor(val ticketsRepo: TicketsRepo) : AsyncUseCaseWithoutCorotuines<PaidTicketUseCase.Params?, Result<Ticket>?>() {
    /**
     * Both strings are required, and the class is inner to the use case.
     */
    inner class Params(val transactionId: String, val responseCode: String)
    override suspend fun execute(params: Params?): Result<Ticket>? {
        /**
         * A null params returns null, with no repository call.
         */
        return params?.let {
            ticketsRepo.paidTickets(it.transactionId, it.responseCode).awaitResult()
        }
    }
}
