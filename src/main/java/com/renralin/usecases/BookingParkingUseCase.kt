/*
 * Books parking for a ticket and a car licence plate through TicketsRepo.bookParkingCall. It
 * returns the awaitResult outcome of that Call, or null when no params are given.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Parking
import com.renralin.repositories.TicketsRepo

import javax.inject.Inject

class BookingParkingUseCase @Inject constructor(val ticketsRepo: TicketsRepo) :
    AsyncUseCaseWithoutCorotuines<BookingParkingUseCase.Params, Result<Parking>>() {

    /**
     * Params is an inner class, so it is created from a use-case instance:
     * useCase.Params(ticketId, carLpn).
     */
    inner class Params(val ticketId: String, val carLpn: String)


    override suspend fun execute(params: Params?): Result<Parking>? {

        params?.let { param ->
            val ticketId = param.ticketId
            val carLpn = param.carLpn
            ticketId?.let {
                return ticketsRepo.bookParkingCall(
                    ticketId,
                    carLpn
                ).awaitResult()
            } ?: return null
        } ?: return null

    }
}
