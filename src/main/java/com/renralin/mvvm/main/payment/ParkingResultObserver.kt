/*
 * Reacts to the result of a parking-discount request. On success it saves the car plate, copies
 * the returned message onto the held ticket, moves the bottom payment dialog to the
 * parking-discount step and logs an analytics event. For a server error, a timeout or no internet
 * it shows a non-cancelable alert. Closing the alert resets the parking UI, except for an error
 * with an empty body, which goes back to ticket choice. Other result kinds are ignored.
 */
package com.renralin.mvvm.main.payment

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.model.Parking
import com.renralin.mvvm.main.base.setTextColorAccent

class ParkingResultObserver(private val fragment: PaymentFragment, private val ctx: Context, private val viewModel: PaymentViewModel) :
        Observer<Result<Parking>> {
    override fun onChanged(result: Result<Parking>) {
        when (result) {
            is Result.Ok -> {
                // Runs even when the result carries no value, and a null plate is saved as an
                // empty string.
                viewModel.saveCarNumber(fragment.carLpn ?: "")
                result.value?.let {
                    // The safe-call chain writes nothing when the view model holds no ticket, but
                    // the discount step below still starts.
                    viewModel.ticket?.Ticket?.ParkingDiscountHtml = it.Message
                    fragment.paymentFlowBottomDialogUI.startParkingDiscount(it.Message)
                    viewModel.mixpanelHelper.parking_discount_is_received(fragment.carLpn ?: "")
                }
            }
            is Result.Error -> {
                // A missing or empty error body gets a generic message, and its close button goes
                // back to ticket choice instead of resetting the parking UI.
                val errorString = result.error.errorBody?.string() ?: ""
                if (errorString.isNotEmpty()) {
                    AlertDialog.Builder(ctx).apply {
                        setMessage(errorString)
                        setPositiveButton(R.string.close) { _, _ -> fragment.paymentFlowBottomDialogUI.parkingEnableUI.clean()
                        }
                        // The alert can't be dismissed by back or outside touch, so the close
                        // handler and its UI reset always run.
                        setCancelable(false)
                        create()
                        // The accent text colour is applied to the dialog that show() returns.
                        show().setTextColorAccent()
                    }
                } else {
                    AlertDialog.Builder(ctx).apply {
                        setMessage(R.string.categoty_timeout_error)
                        setPositiveButton(R.string.close) { _, _ -> fragment.paymentFlowBottomDialogUI.startChooseTicketsWithoutClean()
                        }
                        setCancelable(false)
                        create()
                        show().setTextColorAccent()
                    }
                }
            }
            is Result.Timeout -> {
                AlertDialog.Builder(ctx).apply {
                    setMessage(R.string.parking_timeout)
                    setPositiveButton(R.string.close) { _, _ -> fragment.paymentFlowBottomDialogUI.parkingEnableUI.clean()
                    }
                    setCancelable(false)
                    create()
                    show().setTextColorAccent()
                }
            }
            is Result.NoInternet -> {
                AlertDialog.Builder(ctx).apply {
                    setMessage(R.string.check_your_connection)
                    setPositiveButton(R.string.close) { _, _ -> fragment.paymentFlowBottomDialogUI.parkingEnableUI.clean()
                    }
                    setCancelable(false)
                    create()
                    show().setTextColorAccent()
                }
            }
            else -> {}
        }
    }
}
