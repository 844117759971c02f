/*
 * Once the payment view has loaded, cancels the dialog's running job and hides the processing
 * indicator.
 */
package com.renralin.mvvm.main.payment

import kotlin.jvm.internal.Lambda

internal class PaymentLoadedAction(
    private val fragment: PaymentFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.paymentFlowBottomDialogUI.cancelJob()
        fragment.paymentFlowBottomDialogUI.hideProcessingPayment()
    }
}
