/*
 * Unshares a ticket: execute forwards the ticket id, an optional user id and phone numbers from
 * Params to the tickets repository, and awaits the resulting Ticket.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Ticket
import com.renralin.repositories.TicketsRepo
import javax.inject.Inject

class UnshareTicketUseCase @Inject constructor(
    private val ticketsRepo: TicketsRepo
) : AsyncUseCaseWithoutCorotuines<UnshareTicketUseCase.Params, Result<Ticket>>() {

    /**
     * userId and phoneNumbers default to null and reach the repository as null unless they are
     * given.
     */
    inner class Params constructor(
        val userId: Long? = null,
        val ticketId: String,
        val phoneNumbers: List<String>? = null
    )

    override suspend fun execute(params: Params?): Result<Ticket>? =
        params?.let {
            params.ticketId?.let {
                ticketsRepo.unshare(params.userId, params.ticketId, params.phoneNumbers)
                    .awaitResult()
            }
        }
}
