/*
 * Closes the payment sheet, then switches the payment UI state to the need-help step.
 */
package com.renralin.mvvm.main.payment

import com.renralin.mvvm.main.payment.views.PaymentStep

class PaymentNeedHelpAction(private val setup: PaymentFlowBottomDialogSetup) : () -> Unit {
    override fun invoke() {
        setup.fragment.paymentFlowBottomDialog?.cancel()
        setup.fragment.paymentFlowBottomDialogUI.state = PaymentStep.NeedHelp
    }
}
