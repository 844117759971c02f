/*
 * Sets up the payment bottom sheet each time its dialog is shown: it clears two view-model
 * selections, forces the sheet fully expanded and cancelable, and starts the choose-tickets step
 * unless that step is already current. The sheet behavior and its state callback are created only
 * on the first show; after that they are kept on the fragment and reused.
 */
package com.renralin.mvvm.main.payment

import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.helpers.GAHelper
import com.renralin.mvvm.main.payment.views.PaymentStep

class PaymentDialogShowListener(
    private val setup: PaymentFlowBottomDialogSetup,
    private val viewModel: PaymentViewModel
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        viewModel.isFirma = false
        viewModel.giftcardRequest = null

        // The cast throws if this listener is attached to any dialog other than a
        // BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog

        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (setup.fragment.behavior == null) {
            // The !! throws if the dialog contains no bottom sheet view.
            setup.fragment.behavior = BottomSheetBehavior.from(bottomSheet!!)
            setup.fragment.behavior?.skipCollapsed = true
            setup.fragment.behavior?.setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    Log.d("BottomSheetDialog", newState.toString())
                    // While tickets are being chosen, the sheet may not stay collapsed, so a
                    // collapse is turned straight back into expanded.
                    if (setup.fragment.paymentFlowBottomDialogUI.state == PaymentStep.ChooseTickets && newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        setup.fragment.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    // Swiping the sheet away cancels the whole dialog instead of leaving it
                    // hidden.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN)
                        setup.fragment.paymentFlowBottomDialog?.cancel()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
        setup.fragment.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        setup.fragment.behavior?.peekHeight =
            2800
        setup.fragment.paymentFlowBottomDialog?.setCancelable(true)

        // Prevents restarting the step and resending its screen view when the sheet is shown again
        // during choose tickets.
        if (setup.fragment.paymentFlowBottomDialogUI.state != PaymentStep.ChooseTickets) {
            setup.fragment.paymentFlowBottomDialogUI.startChooseTickets()
            viewModel.gaHelper.sendScreenView(
                GAHelper.GAEventType.TICKET_CATEGORIES,
                setup.fragment.activity
            )
        }
    }
}
