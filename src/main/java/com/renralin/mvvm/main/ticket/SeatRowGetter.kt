package com.renralin.mvvm.main.ticket

import com.renralin.model.Seat

/**
 * Returns the row text wherever a (Seat) -> String selector is expected.
 */
object SeatRowGetter : (Seat) -> String {
    override fun invoke(p1: Seat): String {
        return p1.Row
    }

}
