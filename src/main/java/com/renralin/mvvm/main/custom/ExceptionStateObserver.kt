/*
 * Handles the exception signal from CustomViewModel for a CustomFragmentDialog. The branch is
 * chosen from the adapter's state, or None when there is no adapter. A failed page load is undone
 * and reported in an alert, and a list already showing data gets only the alert. Any other state
 * shows the error inside the adapter and later opens the front of a RearFrontFragment parent.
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

internal class ExceptionStateObserver<T>(private val dialog: CustomFragmentDialog, private val viewModel: CustomViewModel): Observer<Boolean> {

    /**
     * Any non-null value, true or false, is handled; the null written at the end calls this again
     * and is skipped by let.
     */
    override fun onChanged(value: Boolean?) {
        value?.let {
            val text = dialog.resources.getString(R.string.Something_went_wrong)
            when(dialog.adapter?.state ?: AdapterState.None) {
                AdapterState.PageLoading -> {
                    dialog.adapter?.unload()
                    (dialog.parentFragment as? KinoDialogFragment)?.binding?.scroll?.loadNext = true
                    (dialog.parentFragment as? RearFrontFragment)?.binding?.scroll?.loadNext = true
                    // With no context this returns from onChanged itself, so exceptionState keeps
                    // its value.
                    val alertDialog = AlertDialog.Builder(dialog.context ?: return)
                    alertDialog.setMessage(text)
                    alertDialog.setPositiveButton(R.string.cancel) { _, _ -> }
                    alertDialog.create()
                    alertDialog.show()
                }
                AdapterState.Success -> {
                    val alertDialog = AlertDialog.Builder(dialog.context ?: return)
                    alertDialog.setMessage(text)
                    alertDialog.setPositiveButton(R.string.cancel) { _,_ -> }
                    alertDialog.create()
                    alertDialog.show()
                }
                else -> {
                    dialog.adapter?.exception(dialog.enableHeader())
                    (dialog.parentFragment as? KinoDialogFragment)?.binding?.scroll?.loadNext = true
                    (dialog.parentFragment as? RearFrontFragment)?.binding?.scroll?.loadNext = true
                    // Runs on the main thread 500 ms after onChanged has returned, and the parent
                    // is cast again at that time.
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(500)
                        (dialog.parentFragment as? RearFrontFragment)?.expandFront()
                    }
                }
            }
            viewModel.exceptionState.value = null
        }
    }

}
