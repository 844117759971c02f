/*
 * Function object returning a Seat's Row, same as SeatRowMapper.
 */
package com.renralin.mvvm.main.payment

import com.renralin.model.Seat

internal object SeatRowMapperAlt : (Seat) -> String {
    override fun invoke(seat: Seat): String {
        return seat.Row
    }
}
