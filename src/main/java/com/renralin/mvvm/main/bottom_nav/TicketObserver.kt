/*
 * Reacts to each ticket request result. A fetched ticket is always stored in the view model. While
 * the payment bottom dialog is showing, this only enables the view-ticket button; otherwise it
 * navigates to the ticket right away. Failure alerts appear only while that dialog is showing, and
 * closing any of them dismisses it, so failures arriving after the dialog is gone show nothing.
 */
package com.renralin.mvvm.main.bottom_nav

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.model.Ticket
import com.renralin.mvvm.main.base.setTextColorAccent

class TicketObserver<T>(private val bottomNavUi: BottomNavFragmentUI) : Observer<Result<Ticket>> {

    override fun onChanged(result: Result<Ticket>) {
        if (result is Result.NoInternet) {
            // Closing this alert dismisses the payment dialog, unlike PaymentFailureAction, which
            // only hides it.
            if (bottomNavUi.paymentFlowBottomDialog.isShowing) {
                AlertDialog.Builder(bottomNavUi.ankoContext.ctx).apply {
                    setMessage(R.string.check_your_connection)
                    setPositiveButton(R.string.close,
                            DialogInterface.OnClickListener { _, _ -> bottomNavUi.paymentFlowBottomDialog.dismiss() })
                    setCancelable(false)
                    create()
                }.show().apply { setTextColorAccent(this) }
            }

        } else if (result is Result.Timeout) {
            if (bottomNavUi.paymentFlowBottomDialog.isShowing) {
                // This alert and both error alerts skip setTextColorAccent, which only the
                // no-connection alert applies.
                AlertDialog.Builder(bottomNavUi.ankoContext.ctx).apply {
                    setTitle(R.string.Timeout_Title)
                    setMessage(R.string.Timeout_Subtitle)
                    setPositiveButton(R.string.close,
                            DialogInterface.OnClickListener { _, _ -> bottomNavUi.paymentFlowBottomDialog.dismiss() })
                    setCancelable(false)
                    create()
                }.show()
            }

        } else if (result is Result.Ok) {
            // The payment dialog's visibility decides the outcome. In both branches a null value
            // leaves the stored ticket unchanged and does nothing else.
            if (bottomNavUi.paymentFlowBottomDialog.isShowing) {
                result.value?.let {
                    bottomNavUi.viewModel.ticket = it
                    bottomNavUi.paymentFlowBottomDialogUI?.paymentSuccessUI?.enableViewTicketBtn()
                }
            } else {
                result.value?.let {
                    bottomNavUi.viewModel.ticket = it
                    // Called only after the ticket is stored, so the view model holds the new
                    // value when navigation starts.
                    bottomNavUi.viewModel.goToTicketUp()
                }
            }

        } else if (result is Result.Error) {
            // Show the server's message if there is one, otherwise a generic error
            (result.error.errorBody?.string() ?: "").let {
                // The body is read before visibility is checked, so it is consumed even when no
                // alert ends up being shown.
                if (it.isNotEmpty()) {
                    bottomNavUi.run {
                        if (paymentFlowBottomDialog.isShowing) {
                            AlertDialog.Builder(ankoContext.ctx).apply {
                                setMessage(it)
                                setPositiveButton(R.string.close,
                                        DialogInterface.OnClickListener { _, _ -> bottomNavUi.paymentFlowBottomDialog.dismiss() })
                                setCancelable(false)
                                create()
                            }.show()
                        }
                    }
                } else {
                    bottomNavUi.run {
                        if (paymentFlowBottomDialog.isShowing) {
                            AlertDialog.Builder(ankoContext.ctx).apply {
                                setMessage(R.string.categoty_timeout_error)
                                setPositiveButton(R.string.close,
                                        DialogInterface.OnClickListener { _, _ -> bottomNavUi.paymentFlowBottomDialog.dismiss() })
                                setCancelable(false)
                                create()
                            }.show()
                        }
                    }
                }
            }
        }
    }
}
