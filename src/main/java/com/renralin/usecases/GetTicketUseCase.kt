/*
 * Fetches a ticket by its string id through TicketsRepo.getMyTicketWithCall, the same call
 * GetMyTicketUseCase makes, but takes the id directly instead of wrapping it in Params. A null id
 * yields null.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Ticket
import com.renralin.repositories.TicketsRepo

import javax.inject.Inject

class GetTicketUseCase @Inject constructor(
    private val ticketRepo: TicketsRepo
) : AsyncUseCaseWithoutCorotuines<String?, Result<Ticket>?>() {

    override suspend fun execute(params: String?): Result<Ticket>? {
        return params?.let {
            ticketRepo.getMyTicketWithCall(it).awaitResult()
        }
    }
}
