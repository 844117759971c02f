/*
 * Moves the payment dialog UI to the NeedHelp step, cancels the dialog and reports the close
 * event.
 */
package com.renralin.mvvm.main.dxpayment

import com.renralin.mvvm.main.payment.views.PaymentStep

internal class DxContactSupportAction(
    private val initializer: DxPaymentFlowBottomDialogInitializer,
    private val viewModel: DxPaymentViewModel
) : Function0<Unit> {
    override fun invoke() {
        // Read before the next line overwrites it, so analytics gets the step that was showing;
        // None stands in when no UI exists.
        val previousState =
            initializer.fragment.dxPaymentFlowBottomDialogUI?.state ?: PaymentStep.None
        initializer.fragment.dxPaymentFlowBottomDialogUI?.state = PaymentStep.NeedHelp
        initializer.fragment.dxPaymentFlowBottomDialog?.cancel()
        viewModel.mixpanelHelper.tickets_order_close_pressed(
            previousState.type
        )
    }
}
