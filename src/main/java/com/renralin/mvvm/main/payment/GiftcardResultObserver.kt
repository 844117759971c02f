/*
 * Turns each gift card lookup result into an update of the fragment's gift card dialog. A lost
 * connection or a timeout shows an alert, and its close button marks the number field as wrong
 * without a message. A successful lookup stores the card on the view model and the fragment, binds
 * it with the checkout value, switches the dialog to PIN entry and logs the PIN screen to
 * analytics. An error puts the server's error body on the number field. Other result kinds change
 * nothing.
 */
package com.renralin.mvvm.main.payment

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.helpers.GAHelper
import com.renralin.model.Giftcard
import com.renralin.mvvm.main.base.setTextColorAccent

class GiftcardResultObserver(
    val fragment: PaymentFragment,
    private val context: Context,
    val viewModel: PaymentViewModel
) : Observer<Result<Giftcard>> {

    override fun onChanged(result: Result<Giftcard>) {
        when (result) {
            is Result.NoInternet -> {
                val alertDialog = AlertDialog.Builder(context).apply {
                    setMessage(R.string.check_your_connection)
                    setPositiveButton(R.string.close) { _, _ ->
                        fragment.giftcardDialogUI?.setErrorNumberWithoutText()
                    }
                    // Without back-press dismissal the alert closes through its close button,
                    // which runs setErrorNumberWithoutText.
                    setCancelable(false)
                }.create()
                alertDialog.show()
                alertDialog.setTextColorAccent()
            }

            is Result.Timeout -> {
                val alertDialog = AlertDialog.Builder(context).apply {
                    setTitle(R.string.Timeout_Title)
                    setMessage(R.string.Timeout_Subtitle)
                    setPositiveButton(R.string.close) { _, _ ->
                        fragment.giftcardDialogUI?.setErrorNumberWithoutText()
                    }
                    setCancelable(false)
                }.create()
                alertDialog.show()
                alertDialog.setTextColorAccent()
            }

            is Result.Ok -> {
                // An Ok result with a null value is ignored, so the dialog stays on number entry.
                result.value?.let { giftcard ->
                    viewModel.giftcard = giftcard
                    fragment.giftcardNumber = giftcard.Number
                    fragment.giftcardDialogUI?.bindPin(giftcard, viewModel.checkoutTransactionValue)
                    fragment.giftcardDialogUI?.startEnterGiftcardPin()
                    viewModel.gaHelper.sendScreenView(
                        GAHelper.GAEventType.GIFTCARD_PIN,
                        fragment.activity
                    )
                    viewModel.mixpanelHelper.giftcard_pin_view_appeared(
                        giftcard.Number,
                        giftcard.PinEnabled
                    )
                }
            }

            is Result.Error -> {
                // A missing error body becomes an empty string, and an empty message leaves the
                // number field as it was.
                val errorString = result.error.errorBody?.string().orEmpty()
                if (errorString.isNotEmpty()) {
                    fragment.giftcardDialogUI?.setErrorNumber(errorString)
                }
            }
            else -> {}
        }
    }
}
