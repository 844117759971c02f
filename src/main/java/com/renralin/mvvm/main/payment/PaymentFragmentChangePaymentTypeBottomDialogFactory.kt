/*
 * Builds the bottom sheet where the user switches the payment method shown at checkout. invoke
 * creates a themed BottomSheetDialog from the fragment's context, stores a new
 * ChangePaymentTypeBottomDialogUI on the fragment, and sets that UI's view as the sheet's content.
 * Each click handler rewrites the checkout UI's icon, background, button text, type string and
 * save-card visibility, then dismisses whatever sheet the fragment holds in
 * changePaymentTypeBottomDialog.
 */
package com.renralin.mvvm.main.payment

import android.os.Build
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.mvvm.main.payment.views.ChangePaymentTypeBottomDialogUI
import org.jetbrains.anko.AnkoContext

class PaymentFragmentChangePaymentTypeBottomDialogFactory(private val paymentFragment: PaymentFragment): () -> BottomSheetDialog? {
    override fun invoke(): BottomSheetDialog? {
        // Returns null when the fragment has no context, so no sheet is built.
        return paymentFragment.context?.let { act ->
            BottomSheetDialog(act, R.style.TopRoundDialogTheme).apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Use dark status bar icons off: clear the light status bar flag
                    window?.decorView?.apply {
                        // AND with the inverted flag clears only the light status bar bit; every
                        // other bit in systemUiVisibility keeps its value.
                        systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                }
            }.apply {

                // Assigned before setContentView below because that call reads the view back
                // through this fragment property. The saved-card handler appends the label it
                // receives to the pay-with text. Each handler's dismiss is null-safe, so it does
                // nothing unless the fragment holds a sheet in that property.
                paymentFragment.changePaymentTypeBottomDialogUI = ChangePaymentTypeBottomDialogUI(
                    vippsClick = {
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.changePaymentIcon(R.drawable.vipps)
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.changePaymentBgColorResource(R.color.vipps)
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.changePayBtnText(paymentFragment.resources.getString(R.string.pay_with_vipps), false)
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.changeType("vipps")
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.showSaveCard(false)
                        paymentFragment.changePaymentTypeBottomDialog?.dismiss()


                    },
                    newCardClick = {
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.changePayBtnText(paymentFragment.resources.getString(R.string.pay_by_credit_card), false)
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.changePaymentIcon(R.drawable.ic_credit_card_black_24dp)
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.changePaymentBgColorResource(0)
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.changeType("nets")
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.showSaveCard(true)
                        paymentFragment.changePaymentTypeBottomDialog?.dismiss()
                    } ,
                    saveCardClick = {
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.changePayBtnText(paymentFragment.resources.getString(R.string.pay_with) + " " + it, true)
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.changePaymentIcon(R.drawable.ic_credit_card_black_24dp)
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.changePaymentBgColorResource(0)
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.changeType("savedcard")
                        paymentFragment.paymentFlowBottomDialogUI.checkoutUI.showSaveCard(false)
                        paymentFragment.changePaymentTypeBottomDialog?.dismiss()
                    }
                )
                // Anko does not set the content itself here; the sheet's own setContentView
                // attaches the created view.
                setContentView(paymentFragment.changePaymentTypeBottomDialogUI.createView(AnkoContext.create(act, false)))


            }
        }
    }
}
