/*
 * Maps a seat to its print name, for joining seat lists into text.
 */
package com.renralin.mvvm.main.payment

import com.renralin.model.Seats

import kotlin.jvm.internal.Lambda

internal object SeatPrintName : Lambda<String>(1), (Seats) -> String {
    override fun invoke(seats: Seats): String {
        return seats.PrintName
    }
}
