/*
 * Opens a bottom sheet for choosing sort order and filters when the view model signals it. The
 * sheet's buttons and its cancel, dismiss and show events go to helper actions that receive this
 * observer and the current lists. The trigger is reset afterwards, so each signal opens one sheet.
 */
package com.renralin.mvvm.main.custom

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.views.SortingBottomDialogUI
import org.jetbrains.anko.AnkoContext

internal class SortPopupObserver(
    private val customDialog: CustomFragmentDialog,
    private val viewModel: CustomViewModel
) : Observer<Boolean> {

    override fun onChanged(isOpening: Boolean?) {
        // Resetting openSortPopup below notifies again with null, which stops here; any non-null
        // value opens the sheet, false included.
        isOpening ?: return
        val context = customDialog.context ?: return
        val sort = viewModel.sorting.value ?: return
        val filters = viewModel.filters.value ?: return
        // The sheet opens when either list has entries; both empty means there is nothing to show.
        if (sort.isEmpty() && filters.isEmpty()) return
        customDialog.pauseVideo()
        val dialog = BottomSheetDialog(context, R.style.TopRoundDialogTheme)
        if (SDK_INT >= M) {
            // Drop the light status bar flag while the sheet is shown
            dialog.window?.decorView?.apply { systemUiVisibility = systemUiVisibility and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() }
        }
        // Filter flags come from the view model for the dialog's current url.
        dialog.setContentView(
            SortingBottomDialogUI(
                sort,
                filters,
                viewModel.getFiltersFlagByUrl(customDialog.url),
                SortDismissAction(dialog),
                SortApplyAction(dialog, this, sort, filters, context)
            ).createView(AnkoContext.create(context))
        )
        dialog.setOnCancelListener(SortCancelListener(this, sort, filters, context))
        dialog.setOnDismissListener(SortDismissListener(this, sort, filters, context))
        dialog.setOnShowListener(SortShowListener(dialog))
        dialog.show()
        viewModel.openSortPopup.value = null
    }
}
