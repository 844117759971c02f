/*
 * Function object mapping a Seat to its Seats string, unchanged.
 */
package com.renralin.mvvm.main.payment

import com.renralin.model.Seat

internal object SeatTextMapper : (Seat) -> String {
    override fun invoke(seat: Seat): String {
        return seat.Seats
    }
}
