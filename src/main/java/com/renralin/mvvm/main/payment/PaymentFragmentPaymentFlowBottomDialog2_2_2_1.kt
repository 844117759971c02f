package com.renralin.mvvm.main.payment

import com.renralin.model.Seats

import kotlin.jvm.internal.Lambda

/**
 * Maps a seat to its print name for joinToString.
 */
internal object JM_PaymentFragmentPaymentFlowBottomDialog2_2_2_1 : Lambda<String>(1), (Seats) -> String {
    override fun invoke(seats: Seats): String {
        return seats.PrintName
    }
}
