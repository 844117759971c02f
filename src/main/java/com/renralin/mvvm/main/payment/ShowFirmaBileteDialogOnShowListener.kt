/*
 * Configures the payment bottom sheet each time it is shown. It attaches the sheet callback, opens
 * the sheet fully expanded, and makes the dialog non-cancelable. It then logs an analytics event
 * with the category name.
 */
package com.renralin.mvvm.main.payment

import android.content.DialogInterface
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.model.Category

internal class ShowFirmaBileteDialogOnShowListener(internal val fragment: PaymentFragment, private val dialog: BottomSheetDialog, private val viewModel: PaymentViewModel, private val category: Category) :
    DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // The cast throws ClassCastException if this listener is set on a dialog that is not a
        // BottomSheetDialog.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog

        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<*>
        // The `!!` throws if the dialog has no design_bottom_sheet frame.
        behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.setBottomSheetCallback(FirmaBileteSheetCallback(this))
        // With collapse skipped and the state set to expanded, a downward drag moves the sheet
        // from expanded straight to hidden.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = 2800
        // Back presses and outside taps no longer dismiss the dialog, so it must be closed from
        // code.
        dialog.setCancelable(false)

        // Log event
        viewModel.mixpanelHelper.ticket_code_view_appeared( category.Name)
    }
}
