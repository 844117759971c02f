/*
 * Formats a seat as its print name and number, so Adult with number 3 gives "Adult (3)".
 */
package com.renralin.mvvm.main.payment

import com.renralin.model.Seats

import kotlin.jvm.internal.Lambda

internal object SeatPrintNameWithNumber : Lambda<String>(1), (Seats) -> String {
    override fun invoke(seats: Seats): String {
        return seats.PrintName + " (" + seats.number + ")"
    }
}
