/*
 * Sets the loaded flag, and if the view model already holds a ticket, hides the view's GIF and
 * clears the flag again straight away.
 */
package com.renralin.mvvm.main.dxpayment

internal class DxCanITouchLoadedAction(
    private val initializer: DxPaymentFlowBottomDialogInitializer,
    private val viewModel: DxPaymentViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.paymentCanITouchDxLoaded = true
        if (viewModel.ticket != null) {
            initializer.fragment.dxPaymentFlowBottomDialogUI?.dxView?.hideGif()
            viewModel.paymentCanITouchDxLoaded = false
        }
    }
}
