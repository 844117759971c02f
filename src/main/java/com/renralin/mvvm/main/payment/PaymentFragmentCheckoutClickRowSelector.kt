/*
 * Maps a seat to its Row value as a (Seat) -> String function.
 */
package com.renralin.mvvm.main.payment

import com.renralin.model.Seat

object PaymentFragmentCheckoutClickRowSelector : (Seat) -> String {
    override fun invoke(seat: Seat): String {
        return seat.Row
    }
}
