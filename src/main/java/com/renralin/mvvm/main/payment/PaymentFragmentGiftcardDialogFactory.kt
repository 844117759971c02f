/*
 * Builds the gift card bottom sheet for the payment screen, or returns null when the fragment
 * lacks a context or view model. It stores a GiftcardDialogUI on the fragment whose handlers feed
 * the view model. The number step saves the number on the fragment and looks the card up, and the
 * pin step applies the card to the current transaction. On each show the sheet is forced open and
 * made non-cancelable, number entry starts, and a screen view is reported.
 */
package com.renralin.mvvm.main.payment

import android.os.Build
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.helpers.GAHelper
import com.renralin.mvvm.main.payment.views.GiftcardDialogUI
import com.renralin.model.UseGiftcardRequest
import org.jetbrains.anko.AnkoContext

class PaymentFragmentGiftcardDialogFactory(private val paymentFragment: PaymentFragment): () -> BottomSheetDialog? {
    override fun invoke(): BottomSheetDialog? {
        return paymentFragment.context?.let { ctx ->
            paymentFragment.viewModel?.let { vm ->
                BottomSheetDialog(ctx, R.style.TopRoundDialogTheme).apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Clear the light status bar flag
                        window?.decorView?.apply {
                            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                    }
                }.apply {

                    // The pin handler reads the giftcardNumber saved by the number handler, so the
                    // number step must run first or a null number is sent. It also clears
                    // isSavedCard before applying the card.
                    paymentFragment.giftcardDialogUI = GiftcardDialogUI(
                        cancelClick = {
                            paymentFragment.giftcardDialog?.dismiss()
                        },
                        numberNextClick = {
                            paymentFragment.giftcardNumber = it
                            vm.getGiftcard(it)
                            vm.mixpanelHelper.giftcard_number_is_entered(it)
                        },
                        pinNextClick = {
                            vm.isSavedCard = false
                            vm.useGiftcard(UseGiftcardRequest(paymentFragment.transactionId, paymentFragment.giftcardNumber, it))
                            vm.mixpanelHelper.giftcard_is_applied(vm.giftcard?.Name ?: "", paymentFragment.giftcardNumber ?: "", paymentFragment.transactionId)
                        })

                    // The content is set only when createView returns a view.
                    paymentFragment.giftcardDialogUI?.createView(AnkoContext.create(ctx, false))?.let { setContentView(it) }

                    // Show the sheet fully expanded and not cancelable
                    setOnShowListener { dialog ->
                        val meFrameLayout = (dialog as BottomSheetDialog).findViewById<View>(com.renralin.R.id.design_bottom_sheet) as FrameLayout?
                        paymentFragment.behaviorGiftcard = BottomSheetBehavior.from(meFrameLayout!!)
                        // The behavior comes from the sheet's design_bottom_sheet frame, and the
                        // !! throws if that view is absent. Skipping collapse keeps a swipe down
                        // from stopping at the peek height.
                        paymentFragment.behaviorGiftcard.skipCollapsed = true
                        paymentFragment.behaviorGiftcard.state = BottomSheetBehavior.STATE_EXPANDED
                        paymentFragment.behaviorGiftcard.peekHeight = 2800
                        // Acts on the fragment's giftcardDialog property rather than on this
                        // sheet, and is skipped while that property is null.
                        paymentFragment.giftcardDialog?.setCancelable(false)

                        paymentFragment.giftcardDialogUI?.startEnterGiftcardNumberWithout()

                        // Sent on every show, not once per factory call.
                        vm.gaHelper.sendScreenView(GAHelper.GAEventType.GIFTCARD_NUMBER, paymentFragment.activity)
                    }



                }
            }
        }
    }
}
