/*
 * Turns each result of the DX address request into one of two outcomes: a loaded page in the
 * sheet, or a blocking alert. Every alert is non-cancelable and has a single Close button, and
 * each button's listener cancels the whole payment sheet, so an error always ends the flow through
 * the sheet's dismiss handling.
 */
package com.renralin.mvvm.main.dxpayment

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.model.Dx
import com.renralin.mvvm.main.base.setTextColorAccent

/**
 * Observes the DX page address (DxPaymentViewModel.getDxUrlRequest): the page loads into the
 * sheet; a failure shows a dialog whose Close cancels the sheet (DxNoInternetCancelListener,
 * DxTimeoutCancelListener, DxErrorCancelListener, DxEmptyErrorCancelListener).
 */
internal class DxUrlObserver(
        internal val fragment: DxPaymentFragment,
        private val ctx: Context,
        private val viewModel: DxPaymentViewModel) : Observer<Result<Dx>> {

    override fun onChanged(result: Result<Dx>) {
        // An Ok result with a null value, and any result type not listed, leave the sheet
        // untouched.
        when (result) {
            is Result.Ok -> result.value?.let { dx ->
                fragment.dxPaymentFlowBottomDialogUI?.loadDx(dx)
            }
            is Result.NoInternet -> AlertDialog.Builder(ctx).apply {
                setMessage(R.string.check_your_connection)
                setPositiveButton(R.string.close, DxNoInternetCancelListener(this@DxUrlObserver))
                // Back and outside taps cannot close this alert; only Close can, and it also
                // cancels the sheet.
                setCancelable(false)
            }.show().setTextColorAccent()
            is Result.Timeout -> AlertDialog.Builder(ctx).apply {
                setTitle(R.string.Timeout_Title)
                setMessage(R.string.Timeout_Subtitle)
                setPositiveButton(R.string.close, DxTimeoutCancelListener(this@DxUrlObserver))
                setCancelable(false)
            }.show().setTextColorAccent()
            is Result.Error -> {
                // A null error body becomes an empty string, so a missing body and an empty body
                // both take the generic branch below.
                val text = result.error.errorBody?.string() ?: ""
                if (text.isNotEmpty()) {
                    text.let {
                        AlertDialog.Builder(ctx).apply {
                            setMessage(it)
                            setPositiveButton(R.string.close, DxErrorCancelListener(it, this@DxUrlObserver))
                            setCancelable(false)
                        }.show().setTextColorAccent()
                    }
                } else {
                    // With no server text, a fixed resource message is shown instead of a blank
                    // alert.
                    AlertDialog.Builder(ctx).apply {
                        setMessage(R.string.categoty_timeout_error)
                        setPositiveButton(R.string.close, DxEmptyErrorCancelListener(this@DxUrlObserver))
                        setCancelable(false)
                    }.show().setTextColorAccent()
                }
            }
            else -> {
            }
        }
    }
}
