/*
 * Maps the code-entry sheet's settled drag states to actions, reaching the fragment's view and
 * dialog through the show listener that owns this callback.
 */
package com.renralin.mvvm.main.payment

import android.util.Log
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class FirmaBileteSheetCallback(private val owner: ShowFirmaBileteDialogOnShowListener): BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Slide offsets are ignored; only state changes matter.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}

    /**
     * Expanding the sheet opens the keyboard. Swiping it hidden cancels the dialog so its cancel
     * handling runs.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        Log.d("BottomSheetDialog", newState.toString())
        // Other states, such as dragging, settling or collapsed, are only logged.
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                owner.fragment.firmaBileteView?.openKeyboard()
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                owner.fragment.firmaBileteDialog?.cancel()
            }
            else -> {}
        }
    }

}
