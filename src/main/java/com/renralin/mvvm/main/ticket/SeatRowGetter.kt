/*
 * A function object that maps a seat to its Row string, usable as a selector.
 */
package com.renralin.mvvm.main.ticket

import com.renralin.model.Seat

object SeatRowGetter : (Seat) -> String {
    override fun invoke(seat: Seat): String {
        return seat.Row
    }

}
