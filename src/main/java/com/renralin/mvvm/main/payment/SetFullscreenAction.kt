/*
 * Raises the fragment's sheet peek height to a fixed value, and does nothing without a behavior.
 */
package com.renralin.mvvm.main.payment

import kotlin.jvm.internal.Lambda

internal class SetFullscreenAction(
    private val fragment: PaymentFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.behavior?.peekHeight = 2800
    }
}
