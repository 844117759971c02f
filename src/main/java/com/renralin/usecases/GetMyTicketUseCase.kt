/*
 * Fetches one of the user's tickets by its string id through TicketsRepo.getMyTicketWithCall and
 * returns the result of awaitResult.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Ticket
import com.renralin.repositories.TicketsRepo

import javax.inject.Inject

class GetMyTicketUseCase @Inject constructor(
    private val ticketsRepo: TicketsRepo
) : AsyncUseCaseWithoutCorotuines<GetMyTicketUseCase.Params?, Result<Ticket>?>() {

    override suspend fun execute(params: Params?): Result<Ticket>? {
        // A null Params or a null tid both short-circuit to null, so no request is made.
        return params?.tid?.let {
            ticketsRepo.getMyTicketWithCall(it).awaitResult()
        }
    }

    class Params(val tid: String?)
}
