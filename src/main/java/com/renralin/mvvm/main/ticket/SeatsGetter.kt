/*
 * A function object that maps a seat to its Seats string, usable as a selector.
 */
package com.renralin.mvvm.main.ticket

import com.renralin.model.Seat

object SeatsGetter : (Seat) -> String {
    override fun invoke(seat: Seat): String {
        return seat.Seats
    }

}
