/*
 * Handles the timeout signal from CustomViewModel for a CustomFragmentDialog. The adapter's state,
 * or None without an adapter, picks the response. PageLoading is undone, loadNext is set on the
 * parent's scroll and a Timeout alert is shown. Success shows only the alert. Other states move
 * the adapter into its timeout state, and a RearFrontFragment parent expands its front after 500
 * ms.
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

internal class TimeoutStateObserver<T>(private val dialog: CustomFragmentDialog, private val viewModel: CustomViewModel): Observer<Boolean> {

    /**
     * Only null is ignored; false is handled the same as true.
     */
    override fun onChanged(value: Boolean?) {
        value?.let {
            when(dialog.adapter?.state ?: AdapterState.None) {
                AdapterState.PageLoading -> {
                    dialog.adapter?.unload()
                    (dialog.parentFragment as? KinoDialogFragment)?.binding?.scroll?.loadNext = true
                    (dialog.parentFragment as? RearFrontFragment)?.binding?.scroll?.loadNext = true
                    // A detached dialog with no context ends onChanged here, leaving timeoutState
                    // set.
                    val alertDialog = AlertDialog.Builder(dialog.context ?: return)
                    alertDialog.setMessage(R.string.Timeout)
                    alertDialog.setPositiveButton(R.string.cancel) { _, _ -> }
                    alertDialog.create()
                    alertDialog.show()
                }
                // Unlike PageLoading, this branch leaves the adapter and loadNext untouched.
                AdapterState.Success -> {
                    val alertDialog = AlertDialog.Builder(dialog.context ?: return)
                    alertDialog.setMessage(R.string.Timeout)
                    alertDialog.setPositiveButton(R.string.cancel) { _,_ -> }
                    alertDialog.create()
                    alertDialog.show()
                }
                else -> {
                    dialog.adapter?.timeout(dialog.enableHeader())
                    (dialog.parentFragment as? KinoDialogFragment)?.binding?.scroll?.loadNext = true
                    (dialog.parentFragment as? RearFrontFragment)?.binding?.scroll?.loadNext = true
                    // GlobalScope ties this coroutine to no lifecycle, so the delayed expandFront
                    // runs whether or not the dialog is still shown.
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        (dialog.parentFragment as? RearFrontFragment)?.expandFront()
                    }
                }
            }
            // Reset to null so the signal is handled once; the resulting null callback does
            // nothing.
            viewModel.timeoutState.value = null
        }
    }

}
