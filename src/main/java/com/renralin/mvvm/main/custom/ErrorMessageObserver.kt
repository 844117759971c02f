/*
 * Reacts to error messages from the view model by picking, from the adapter's state, how to show
 * them. Over loaded content it shows an alert. During a page load it unloads the pending page and
 * then shows an alert. Otherwise it puts the error inline in the adapter and expands the front
 * panel after a delay. The observed value is cleared afterwards, so each message is handled once.
 */
package com.renralin.mvvm.main.custom

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.renralin.R
import com.renralin.adapters.AdapterState
import com.renralin.extentions.default__2
import com.renralin.mvvm.main.dialog.KinoDialogFragment
import com.renralin.mvvm.main.rearfront.RearFrontFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class ErrorMessageObserver(
    private val customDialog: CustomFragmentDialog,
    private val viewModel: CustomViewModel
) : Observer<String> {
    override fun onChanged(msg: String?) {
        // Clearing errorState at the end notifies this observer again with null, and that call
        // stops here.
        msg ?: return
        val errorMessage = msg.default__2(customDialog.resources.getString(R.string.Something_went_wrong))
        // A missing adapter counts as None, so it falls to the inline error branch.
        when (customDialog.adapter?.state ?: AdapterState.None) {
            AdapterState.Success -> {
                val context = customDialog.context ?: return
                AlertDialog.Builder(context).apply {
                    setMessage(errorMessage)
                    setPositiveButton(R.string.cancel, SuccessAlertOkListener)
                    create()
                    show()
                }
            }
            AdapterState.PageLoading -> {
                // Both parent casts are tried, and a parent of neither type skips both scroll
                // updates.
                customDialog.adapter?.unload()
                (customDialog.parentFragment as? KinoDialogFragment)?.binding?.scroll?.setLoadNext(true)
                (customDialog.parentFragment as? RearFrontFragment)?.binding?.scroll?.setLoadNext(true)
                val context = customDialog.context ?: return
                AlertDialog.Builder(context).apply {
                    setMessage(errorMessage)
                    setPositiveButton(R.string.cancel, PageLoadingAlertOkListener)
                    create()
                    show()
                }
            }
            else -> {
                customDialog.adapter?.error(errorMessage, customDialog.enableHeader())
                (customDialog.parentFragment as? KinoDialogFragment)?.binding?.scroll?.setLoadNext(true)
                (customDialog.parentFragment as? RearFrontFragment)?.binding?.scroll?.setLoadNext(true)
                // Launched on the main thread because expandFrontAfterDelay touches a fragment
                // once its 500 ms wait ends.
                GlobalScope.launch(Dispatchers.Main) { expandFrontAfterDelay(customDialog) }
            }
        }
        viewModel.errorState.value = null
    }
}
