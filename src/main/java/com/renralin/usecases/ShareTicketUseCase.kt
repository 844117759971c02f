/*
 * Shares a ticket through the tickets repository and awaits the updated Ticket as a Result. When
 * Params is null, the repository is not called and null is returned.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Ticket
import com.renralin.repositories.TicketsRepo

import javax.inject.Inject

class ShareTicketUseCase @Inject constructor(private val ticketsRepo: TicketsRepo)
    : AsyncUseCaseWithoutCorotuines<ShareTicketUseCase.Params?, Result<Ticket>?>() {

    /**
     * Only ticketId is required. userId and phoneNumbers default to null and are forwarded to
     * share unchanged.
     */
    inner class Params(val userId: Long? = null, val ticketId : String, val phoneNumbers: List<String>? = null)

    override suspend fun execute(params: Params?) = params?.ticketId?.let {
        ticketsRepo.share(params.userId, it, params.phoneNumbers).awaitResult()
    }

}
