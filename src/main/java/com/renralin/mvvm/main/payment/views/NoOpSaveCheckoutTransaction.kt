/*
 * A singleton callback accepting a CheckoutTransaction and discarding it, so nothing is stored or
 * changed.
 */
package com.renralin.mvvm.main.payment.views

import com.renralin.model.CheckoutTransaction

internal object NoOpSaveCheckoutTransaction : Function1<CheckoutTransaction, Unit> {
    override fun invoke(it: CheckoutTransaction) {
    }
}
