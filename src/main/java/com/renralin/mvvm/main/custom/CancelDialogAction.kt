/*
 * A no-argument callback that cancels the given bottom sheet dialog when invoked.
 */
package com.renralin.mvvm.main.custom

import com.google.android.material.bottomsheet.BottomSheetDialog

class CancelDialogAction(private val dialog: BottomSheetDialog) : () -> Unit {
    override fun invoke() {
        dialog.cancel()
    }
}
