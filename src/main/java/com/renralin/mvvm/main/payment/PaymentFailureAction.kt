/*
 * Reports a failed ticket order to Mixpanel with the error text and the fragment's payment method,
 * but only when both the trending movie and its Data are present.
 */
package com.renralin.mvvm.main.payment

class PaymentFailureAction(
    private val setup: PaymentFlowBottomDialogSetup,
    private val viewModel: PaymentViewModel
) : (String) -> Unit {
    override fun invoke(error: String) {
        viewModel.trendingMovie?.let {
            it.Data?.let {
                viewModel.mixpanelHelper.tickets_order_failure(
                    viewModel.trendingMovie?.ECommerce?.MovieId.toString(),
                    it.title ?: "",
                    error,
                    setup.fragment.method
                )
            }
        }
    }
}
