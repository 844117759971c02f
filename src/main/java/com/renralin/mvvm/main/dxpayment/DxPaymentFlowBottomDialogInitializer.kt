package com.renralin.mvvm.main.dxpayment

import android.os.Build
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.mvvm.main.payment.views.DxPaymentFlowBottomDialogUI
import com.renralin.mvvm.main.payment.views.PaymentStep
import com.renralin.mvvm.main.payment.views.TicketOpener

/**
 * Builds the DX payment sheet the first time DxPaymentFragment reads its dialog; yields null while
 * the fragment has no context or view model. The sheet's callbacks are the actions beside it
 * (DxContactSupportAction ... DxPaymentDialogShowListener); they reach the dialog through the fragment.
 */
internal class DxPaymentFlowBottomDialogInitializer(
        internal val fragment: DxPaymentFragment) : Function0<BottomSheetDialog?> {

    override fun invoke(): BottomSheetDialog? {
        val context = fragment.context ?: return null
        val viewModel = fragment.viewModel ?: return null

        return BottomSheetDialog(context, R.style.TopRoundDialogTheme).apply {
            // Light status bar icons over the sheet (the flag exists from API 23).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window?.decorView?.let {
                    it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }

            fragment.dxPaymentFlowBottomDialogUI = DxPaymentFlowBottomDialogUI(
                    setCancel = { fragment.dxPaymentFlowBottomDialog?.setCancelable(it) },
                    closeClick = {
                        val state = fragment.dxPaymentFlowBottomDialogUI?.state ?: PaymentStep.None
                        fragment.dxPaymentFlowBottomDialog?.cancel()
                        viewModel.mixpanelHelper.tickets_order_close_pressed(state.type)
                    },
                    setFullscreen = { fragment.behavior?.peekHeight = 2800 },
                    paymentFailureContactSupport = DxContactSupportAction(this@DxPaymentFlowBottomDialogInitializer, viewModel),
                    paymentFailureDx = { fragment.dxPaymentFlowBottomDialogUI?.startPaymentFailureDx(it) },
                    paymentSuccessDx = { receipt, canITouch ->
                        viewModel.canITouch = canITouch
                        viewModel.paidDx(receipt)
                    },
                    paymentSuccessDxViewTicketClick = {
                        // The state is set before cancel, so the dismiss listener opens the ticket.
                        fragment.dxPaymentFlowBottomDialogUI?.state = PaymentStep.ViewTicket
                        fragment.dxPaymentFlowBottomDialog?.cancel()
                    },
                    paymentCanITouchDx = DxCanITouchLoadedAction(this@DxPaymentFlowBottomDialogInitializer, viewModel),
                    shareTicketDx = DxShareTicketAction(this@DxPaymentFlowBottomDialogInitializer, viewModel, context),
                    startActivityDx = DxStartVippsAction(this@DxPaymentFlowBottomDialogInitializer, context))

            fragment.dxPaymentFlowBottomDialogUI?.createView(org.jetbrains.anko.AnkoContext.create(context, false))?.let {
                setContentView(it)
            }

            setOnShowListener(DxPaymentDialogShowListener(this@DxPaymentFlowBottomDialogInitializer, viewModel))

            // Every dismissal navigates back first; the last step then picks the follow-up.
            setOnDismissListener {
                viewModel.navigationController.goBack()
                when (fragment.dxPaymentFlowBottomDialogUI?.state) {
                    PaymentStep.ViewTicket -> viewModel.ticket?.let { (fragment.targetFragment as? TicketOpener)?.openTicket(it) }
                    PaymentStep.NeedHelp -> fragment.goToHelp("Payment failure", true)
                    else -> {
                    }
                }
            }
        }
    }
}
