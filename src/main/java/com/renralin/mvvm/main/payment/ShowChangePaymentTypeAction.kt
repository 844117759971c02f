/*
 * Opens the change-payment-type dialog. On the first call only, it sets which payment option is
 * selected, whether a saved card is shown and whether the vipps option stays visible. That choice
 * comes from the checkout's DefaultPayment and card fields, plus a check that the vipps app is
 * installed.
 */
package com.renralin.mvvm.main.payment

import android.content.Context
import android.content.pm.PackageManager

import com.renralin.RenraLin
import com.renralin.helpers.RemoteConfigHelper

import kotlin.jvm.internal.Lambda

internal class ShowChangePaymentTypeAction(
    private val fragment: PaymentFragment,
    private val ctx: Context,
    private val viewModel: PaymentViewModel
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The dialog is shown on every call, but the setup below runs only once, guarded by the
        // fragment flag.
        fragment.changePaymentTypeBottomDialog?.show()
        if (!fragment.isChangePaymentShown) {
            fragment.isChangePaymentShown = true
            // Vipps is offered only when its app is installed and the feature is enabled
            var vipps = false
            try {
                val pm = ctx.packageManager
                val app = ctx.applicationContext as RenraLin
                // getPackageInfo throws NameNotFoundException when the package is not installed,
                // so the feature flag is read only when the app is installed.
                pm.getPackageInfo(
                    RemoteConfigHelper(app).vippsPackegeName,
                    PackageManager.GET_ACTIVITIES
                )
                vipps = viewModel.vippsAndParking.Vipps
            } catch (e: PackageManager.NameNotFoundException) {
                vipps = false
            }

            // With no checkout value nothing is configured, even though the flag is already set.
            viewModel.checkoutTransactionValue?.let {
                // A DefaultPayment other than "", "nets" or "vipps" matches no branch and leaves
                // the dialog unchanged.
                when (it.DefaultPayment) {
                    "" -> {
                        fragment.changePaymentTypeBottomDialogUI.hideCardNamber()
                    }
                    "nets" -> {
                        fragment.changePaymentTypeBottomDialogUI.unselecteAll()
                        // A null or empty card selects no payment and hides the card line;
                        // otherwise nets is selected and the card type and number are shown.
                        if (it.CreditCard.isNullOrEmpty()) {
                            fragment.changePaymentTypeBottomDialogUI.checkPayment("")
                            fragment.changePaymentTypeBottomDialogUI.hideCardNamber()
                        } else {
                            fragment.changePaymentTypeBottomDialogUI.checkPayment("nets")
                            fragment.changePaymentTypeBottomDialogUI.changeCardNamber(
                                it.CreditCardType ?: "", it.CreditCard ?: ""
                            )
                            fragment.changePaymentTypeBottomDialogUI.showCardNamber()
                        }
                        if (!vipps) {
                            fragment.changePaymentTypeBottomDialogUI.hideVipps()
                        }
                    }
                    "vipps" -> {
                        // When vipps is not available this branch changes nothing, and a null
                        // CreditCard leaves the card line as it was.
                        if (vipps) {
                            fragment.changePaymentTypeBottomDialogUI.unselecteAll()

                            fragment.changePaymentTypeBottomDialogUI.checkPayment("vipps")
                            it.CreditCard?.let { creditCard ->
                                if (creditCard.isEmpty()) {
                                    fragment.changePaymentTypeBottomDialogUI.hideCardNamber()
                                } else {
                                    fragment.changePaymentTypeBottomDialogUI.changeCardNamber(
                                        it.CreditCardType ?: "",
                                        creditCard
                                    )
                                    fragment.changePaymentTypeBottomDialogUI.showCardNamber()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
