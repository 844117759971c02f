/*
 * Function object mapping a Seat to its Seats string, as a (Seat) -> String.
 */
package com.renralin.mvvm.main.payment

import com.renralin.model.Seat

object SeatsSelector : Function1<Seat, String> {
    override fun invoke(it: Seat): String {
        return it.Seats
    }
}
