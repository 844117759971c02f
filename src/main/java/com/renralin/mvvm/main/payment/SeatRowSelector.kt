/*
 * Function object that maps a Seat to its Row string, usable wherever a (Seat) -> String is
 * expected.
 */
package com.renralin.mvvm.main.payment

object SeatRowSelector : Function1<com.renralin.model.Seat, String> {
    override fun invoke(it: com.renralin.model.Seat): String {
        return it.Row
    }
}
