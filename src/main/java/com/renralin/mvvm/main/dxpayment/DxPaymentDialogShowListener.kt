/*
 * Runs each time the payment bottom sheet is shown. It attaches a behavior to the sheet once,
 * opens the sheet fully and makes it cancelable, and starts the Dx step unless that step is
 * already showing. The behavior is cached on the fragment, so its callback is registered only on
 * the first show, and dragging the sheet to hidden cancels the dialog.
 */
package com.renralin.mvvm.main.dxpayment

import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.helpers.GAHelper
import com.renralin.mvvm.main.payment.views.PaymentStep

internal class DxPaymentDialogShowListener(
    private val initializer: DxPaymentFlowBottomDialogInitializer,
    private val viewModel: DxPaymentViewModel
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // The cast throws if this listener is set on any dialog other than a BottomSheetDialog.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog

        // design_bottom_sheet is the sheet container inside the material BottomSheetDialog; the !!
        // below throws if it is missing.
        val bottomSheetInternal = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        if (initializer.fragment.behavior == null) {
            initializer.fragment.behavior =
                BottomSheetBehavior.from(bottomSheetInternal!!)
            // With collapsing skipped, a downward drag goes straight to hidden, which the callback
            // turns into a cancel.
            initializer.fragment.behavior?.skipCollapsed = true
            initializer.fragment.behavior?.setBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    Log.d("BottomSheetDialog", newState.toString())

                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        initializer.fragment.dxPaymentFlowBottomDialog?.cancel()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })
        }
        // Set on every show, not only the first, so a reopened sheet starts fully expanded again.
        initializer.fragment.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        initializer.fragment.behavior?.peekHeight = 2800

        initializer.fragment.dxPaymentFlowBottomDialog?.setCancelable(true)

        // Starting the flow again resets the ticket and the loaded flag, so leftover values cannot
        // make DxCanITouchLoadedAction hide the new view early.
        if (initializer.fragment.dxPaymentFlowBottomDialogUI?.state != PaymentStep.Dx) {
            viewModel.ticket = null
            viewModel.paymentCanITouchDxLoaded = false
            initializer.fragment.dxPaymentFlowBottomDialogUI?.startDx(viewModel.title)
            viewModel.gaHelper.sendScreenView(
                GAHelper.GAEventType.TICKET_CATEGORIES,
                initializer.fragment.activity
            )
        }
    }
}
