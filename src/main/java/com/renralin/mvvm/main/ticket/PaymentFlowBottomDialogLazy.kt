/*
 * Builds the payment flow bottom sheet dialog on demand as a zero-argument function, returning
 * null when the fragment has no context or the UI yields no view. It creates a
 * PaymentFlowBottomDialogUI wired to click and state handlers that each receive this object,
 * stores that UI on the fragment, and installs its view as the dialog content. Each time the
 * dialog is shown, its listener stores the sheet's BottomSheetBehavior on the fragment, forces it
 * expanded and non-hideable, and picks the parking discount or parking enable screen from the
 * ticket data.
 */
package com.renralin.mvvm.main.ticket

import android.os.Build
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.mvvm.main.payment.views.PaymentFlowBottomDialogUI
import org.jetbrains.anko.AnkoContext

internal class PaymentFlowBottomDialogLazy(override val fragment: TicketDialogFragment) :
        Function0<BottomSheetDialog?>, PaymentFlowBottomDialogHandler {
    override fun invoke(): BottomSheetDialog? {
        fragment.context?.let { context ->
            val dialog = BottomSheetDialog(context, R.style.TopRoundDialogTheme)
            // On API 23 and above, only the light status bar bit is cleared from the decor view's
            // flags, so every other visibility flag keeps its value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dialog.window?.also { window ->
                    val flags = window.decorView.systemUiVisibility
                    window.decorView.systemUiVisibility = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }

            val features = fragment.viewModel?.dataSender?.appFeatures
            fragment.paymentFlowBottomDialogUI = PaymentFlowBottomDialogUI(features,
                    closeClick = PaymentFlowDialogCloseClick(this), setCancel = PaymentFlowDialogSetCancel(this),
                    setFullscreen = PaymentFlowDialogSetFullscreen(this),
                    parkingEnableCancel = PaymentFlowDialogParkingEnableCancel(this),
                    parkingEnableConfirm = PaymentFlowDialogParkingEnableConfirm(this),
                    parkingDiscountNext = PaymentFlowDialogParkingDiscountNext(this),
                    parkingOpenLink = PaymentFlowDialogParkingOpenLink(this))
            fragment.paymentFlowBottomDialogUI?.let { paymentFlowBottomDialog ->
                val view: View? = paymentFlowBottomDialog.createView(AnkoContext.create(context))
                if (view != null) {
                    dialog.setContentView(view)
                    // The behavior and screen choice are applied on show, once the
                    // design_bottom_sheet container is part of the dialog's layout, and rerun on
                    // every later show.
                    dialog.setOnShowListener {
                        val d = it as BottomSheetDialog
                        val bottomSheet: FrameLayout? = d.findViewById(R.id.design_bottom_sheet)
                        fragment.paymentFlowBehavior = BottomSheetBehavior.from(bottomSheet!!)
                        fragment.paymentFlowBehavior?.skipCollapsed = true
                        fragment.paymentFlowBehavior?.isHideable = false
                        fragment.paymentFlowBehavior?.peekHeight = 2800
                        fragment.paymentFlowBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        val html = fragment.viewModel?.ticket?.Ticket?.ParkingDiscountHtml ?: ""
                        // A null or empty discount HTML both lead to the parking enable screen
                        // with the car number (empty if unknown) and a Cancel label; any other
                        // HTML goes to the discount screen.
                        if (html.isEmpty()) {
                            val carNumber = fragment.viewModel?.getCarNumber() ?: ""
                            fragment.paymentFlowBottomDialogUI?.setParkingCancelText(R.string.cancel)
                            fragment.paymentFlowBottomDialogUI?.startParkingEnableFromTicket(carNumber)
                        } else {
                            fragment.paymentFlowBottomDialogUI?.startParkingDiscountFromTicket(html)
                        }
                        fragment.viewModel?.mixpanelHelper?.parking_view_appeared()
                    }
                    dialog.setOnCancelListener(PaymentFlowDialogCancelListener(this))
                    return dialog
                }
            }
        }
        return null
    }
}
