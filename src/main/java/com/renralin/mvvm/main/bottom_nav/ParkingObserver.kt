/*
 * Reacts to each parking request result by either moving the payment dialog to the parking
 * discount step or showing a non-cancelable alert. Each failure alert gets its own close listener,
 * so what happens after closing depends on which failure occurred: no connection, timeout, server
 * message or empty error.
 */
package com.renralin.mvvm.main.bottom_nav

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.model.Parking
import com.renralin.mvvm.main.base.setTextColorAccent

class ParkingObserver<T>(private val bottomNavUi: BottomNavFragmentUI) : Observer<Result<Parking>> {

    override fun onChanged(result: Result<Parking>) {

        if (result is Result.NoInternet) {
            AlertDialog.Builder(bottomNavUi.ankoContext.ctx).apply {
                setMessage(R.string.check_your_connection)
                setPositiveButton(R.string.close, ParkingCleanClickListener(bottomNavUi))
                setCancelable(false)
                create()
            }.show().apply { setTextColorAccent(this) }

        } else if (result is Result.Timeout) {
            AlertDialog.Builder(bottomNavUi.ankoContext.ctx).apply {
                setMessage(R.string.parking_timeout)
                setPositiveButton(R.string.close, ParkingCleanClickListenerSecond(bottomNavUi))
                setCancelable(false)
                create()
            }.show().apply { setTextColorAccent(this) }

        } else if (result is Result.Ok) {
            // The plate number is saved only once a successful result arrives, and this happens
            // even if the result value is null.
            bottomNavUi.viewModel.saveCarNumber(bottomNavUi.viewModel.carLpn)
            bottomNavUi.run {
                result.value?.let {
                    // The discount message is written onto the current ticket as well as passed to
                    // the discount step. A null result value skips both of these steps and the
                    // received-discount event.
                    viewModel.ticket?.Ticket?.ParkingDiscountHtml = it.Message
                    paymentFlowBottomDialogUI?.startParkingDiscount(it.Message)
                    viewModel.mixpanelHelper.parking_discount_is_received(viewModel.carLpn)
                }
            }

        } else if (result is Result.Error) {
            // Show the server's message if there is one, otherwise a generic error
            (result.error.errorBody?.string() ?: "").let {
                // A non-empty body is passed both to the alert and to
                // ParkingCleanErrorClickListener. An empty or missing body instead gets the
                // generic categoty_timeout_error text, and ChooseTicketsClickListener handles its
                // close.
                if (it.isNotEmpty()) {
                    AlertDialog.Builder(bottomNavUi.ankoContext.ctx).apply {
                        setMessage(it)
                        setPositiveButton(R.string.close, ParkingCleanErrorClickListener(bottomNavUi, it))
                        setCancelable(false)
                        create()
                    }.show().apply { setTextColorAccent(this) }
                } else {
                    AlertDialog.Builder(bottomNavUi.ankoContext.ctx).apply {
                        setMessage(R.string.categoty_timeout_error)
                        setPositiveButton(R.string.close, ChooseTicketsClickListener(bottomNavUi))
                        setCancelable(false)
                        create()
                    }.show().apply { setTextColorAccent(this) }
                }
            }
        }
    }
}
