/*
 * Raises the owning fragment's bottom sheet behavior peek height to a fixed value.
 */
package com.renralin.mvvm.main.ticket

class PaymentFlowDialogSetFullscreen(private val owner: PaymentFlowBottomDialogHandler) : () -> Unit {
    override fun invoke() {
        owner.fragment.behavior?.peekHeight = 2800
    }
}
