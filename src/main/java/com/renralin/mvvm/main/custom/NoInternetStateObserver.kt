/*
 * Handles the no-internet signal from CustomViewModel for a CustomFragmentDialog. When a next page
 * was loading, that load is unloaded, paging is switched back on, and an alert names the lost
 * connection. A list that already shows data only gets the alert. Otherwise the adapter takes the
 * no-internet state, and a RearFrontFragment parent expands its front half a second later.
 */
package com.renralin.mvvm.main.custom

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.adapters.AdapterState
import com.renralin.mvvm.main.dialog.KinoDialogFragment
import com.renralin.mvvm.main.rearfront.RearFrontFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class NoInternetStateObserver<T>(private val dialog: CustomFragmentDialog, private val viewModel: CustomViewModel): Observer<Boolean> {

    override fun onChanged(value: Boolean?) {
        value?.let {
            // A null adapter counts as None and falls to the else branch, where noInternet is
            // skipped but loadNext and expandFront still run.
            when(dialog.adapter?.state ?: AdapterState.None) {
                AdapterState.PageLoading -> {
                    dialog.adapter?.unload()
                    (dialog.parentFragment as? KinoDialogFragment)?.binding?.scroll?.loadNext = true
                    (dialog.parentFragment as? RearFrontFragment)?.binding?.scroll?.loadNext = true
                    // Returning here skips the reset of noInternetState below.
                    val alertDialog = AlertDialog.Builder(dialog.context ?: return)
                    alertDialog.setMessage(R.string.No_internet_connection)
                    alertDialog.setPositiveButton(R.string.cancel) { _, _ -> }
                    alertDialog.create()
                    alertDialog.show()
                }
                AdapterState.Success -> {
                    val alertDialog = AlertDialog.Builder(dialog.context ?: return)
                    alertDialog.setMessage(R.string.No_internet_connection)
                    alertDialog.setPositiveButton(R.string.cancel) { _,_ -> }
                    alertDialog.create()
                    alertDialog.show()
                }
                else -> {
                    // The adapter also gets the dialog's enableHeader() result.
                    dialog.adapter?.noInternet(dialog.enableHeader())
                    (dialog.parentFragment as? KinoDialogFragment)?.binding?.scroll?.loadNext = true
                    (dialog.parentFragment as? RearFrontFragment)?.binding?.scroll?.loadNext = true
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        (dialog.parentFragment as? RearFrontFragment)?.expandFront()
                    }
                }
            }
            // Writing null consumes the signal; the null guard above ignores the callback this
            // causes.
            viewModel.noInternetState.value = null
        }
    }

}
