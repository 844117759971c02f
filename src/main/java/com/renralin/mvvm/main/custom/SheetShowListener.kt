/*
 * When the dialog is shown, this finds the sheet container and forces it fully expanded. The peek
 * height becomes the sheet's current height. The collapsed state is skipped and the sheet cannot
 * be hidden.
 */
package com.renralin.mvvm.main.custom

import android.content.DialogInterface
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R

class SheetShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        behavior.peekHeight = bottomSheet.height
        behavior.skipCollapsed = true
        behavior.isHideable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
