package com.renralin.mvvm.main.payment.views

import android.view.ViewManager

import org.jetbrains.anko.custom.ankoView

/**
 * Anko DSL builder that creates the view, adds it to this ViewManager and applies init.
 */
inline fun ViewManager.paymentFailureDxView(theme: Int = 0, init: PaymentFailureDxView.() -> Unit = {}): PaymentFailureDxView =
    ankoView({ PaymentFailureDxView(it) }, theme, init)
