package com.renralin.mvvm.main.dxpayment

import android.content.Context
import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.model.DxResult
import com.renralin.model.Ticket

/**
 * Observes the paid DX receipt (DxPaymentViewModel.paidDxRequest). The bought ticket is kept on the
 * view model and the ticket list is refreshed; the sheet then shows success, or, while the
 * "can I touch" page is up (canITouch), only stops its loading animation once that page has loaded
 * (as DxCanITouchLoadedAction does when the ticket came first). Any failure shows the
 * failure panel with the server's text, or the generic one.
 */
internal class PaidDxObserver(
        private val fragment: DxPaymentFragment,
        private val ctx: Context,
        private val viewModel: DxPaymentViewModel) : Observer<Result<DxResult>> {

    override fun onChanged(result: Result<DxResult>) {
        when (result) {
            is Result.Ok -> result.value?.let { paid ->
                viewModel.ticket = Ticket(paid.Advertisement, paid.Ticket, paid.ECommerce)
                viewModel.dataSender.refreshTickets()
                fragment.getMyTicketSuccessDx()
                if (!viewModel.canITouch) {
                    fragment.dxPaymentFlowBottomDialogUI?.startPaymentSuccessDx()
                } else if (viewModel.paymentCanITouchDxLoaded) {
                    fragment.dxPaymentFlowBottomDialogUI?.dxView?.hideGif()
                    viewModel.paymentCanITouchDxLoaded = false
                }
            }
            is Result.Error -> {
                val text = result.error.errorBody?.string() ?: ""
                fragment.dxPaymentFlowBottomDialogUI?.startPaymentFailureDx(
                        if (text.isNotEmpty()) text else ctx.getString(R.string.payment_failure_subtitle))
            }
            else -> fragment.dxPaymentFlowBottomDialogUI?.startPaymentFailureDx(
                    ctx.getString(R.string.payment_failure_subtitle))
        }
    }
}
