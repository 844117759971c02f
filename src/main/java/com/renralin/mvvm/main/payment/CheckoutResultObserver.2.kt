package com.renralin.mvvm.main.payment

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.mvvm.main.base.setTextColorAccent

/**
 * Handles the checkout transaction result. The payload is Void, so only the outcome matters.
 */
class CheckoutResultObserver(
    private val fragment: PaymentFragment,
    private val context: Context,
    private val viewModel: PaymentViewModel
) : Observer<Result<Void>> {

    override fun onChanged(transactionResult: Result<Void>) {
        when (transactionResult) {
            is Result.NoInternet -> {
                // Not cancelable, so the only way out is Close. Close always returns to contact
                // info and ticket choice.
                val alertDialog = AlertDialog.Builder(context).apply {
                    setMessage(R.string.check_your_connection)
                    setPositiveButton(R.string.close) { _, _ ->
                        returnToContactInfo()
                    }
                    setCancelable(false)
                }.create()
                alertDialog.show()
                // Styled after show(), because AlertDialog creates its buttons in show().
                alertDialog.setTextColorAccent()
            }

            is Result.Timeout -> {
                val alertDialog = AlertDialog.Builder(context).apply {
                    setTitle(R.string.Timeout_Title)
                    setMessage(R.string.Timeout_Subtitle)
                    setPositiveButton(R.string.close) { _, _ ->
                        returnToContactInfo()
                    }
                    setCancelable(false)
                }.create()
                alertDialog.show()
                alertDialog.setTextColorAccent()
            }

            is Result.Ok -> {
                // On success, phone and email are copied from preferences into the transaction
                // before the local checkout step. A null transaction skips the copy.
                viewModel.checkoutTransactionValue?.Phone = viewModel.preferencesHelper.getContactPhone()
                viewModel.checkoutTransactionValue?.Email = viewModel.preferencesHelper.userEmail
                fragment.paymentFlowBottomDialogUI.checkoutClickLocal()
            }

            is Result.Error -> {
                val errorString = transactionResult.error.errorBody?.string().orEmpty()
                // An empty error body shows nothing, and the processing state stays on screen.
                if (errorString.isNotEmpty()) {
                    // The pending job is cancelled and processing hidden before the error is
                    // shown. This is the same order as returnToContactInfo.
                    fragment.paymentFlowBottomDialogUI.cancelJob()
                    fragment.paymentFlowBottomDialogUI.hideProcessingPayment()
                    fragment.paymentFlowBottomDialogUI.contactInfoUI.setError(errorString)
                    fragment.paymentFlowBottomDialogUI.startContactInfoWithError()
                }
            }
        }
    }

    // Stops the pending payment and sends the user back to the contact info and ticket choice steps
    private fun returnToContactInfo() {
        fragment.paymentFlowBottomDialogUI.cancelJob()
        fragment.paymentFlowBottomDialogUI.hideProcessingPayment()
        fragment.paymentFlowBottomDialogUI.contactInfoUI.unload()
        fragment.paymentFlowBottomDialogUI.startContactInfoWithError()
        fragment.paymentFlowBottomDialogUI.startChooseTicketsWithoutClean()
    }
}
