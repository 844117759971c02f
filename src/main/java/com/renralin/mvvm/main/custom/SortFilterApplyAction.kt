/*
 * Handles the result of the sort-and-filter sheet. It closes the sheet and saves the apply flag,
 * filter and sort for the dialog's url. If the choice differs from the current one, it also
 * updates the view model, logs the change and refreshes.
 */
package com.renralin.mvvm.main.custom

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.extentions.default
import com.renralin.model.Date
import com.renralin.model.Filter
import com.renralin.model.SortingType

class SortFilterApplyAction(private val dialog: BottomSheetDialog,
                            private val owner: CustomFragmentDialogSortObserver,
                            private val sortingValues: List<SortingType>,
                            private val filtersValues: List<Filter>,
                            private val context: Context): (SortingType?, Filter?, Boolean) -> Unit {
    override fun invoke(type: SortingType?, filter: Filter?, apply: Boolean) {
        dialog.cancel()
        // Saved sort and filter for this url hold the applied choice, or are cleared otherwise.
        owner.viewModel.saveFiltersFlagByUrl(owner.customFragmentDialog.url, apply)
        // When apply is false, the saved filter and sort are both set to empty strings.
        owner.viewModel.saveFilterByUrl(owner.customFragmentDialog.url, if (apply) filter?.Value.default("") else "")
        owner.viewModel.saveSortByUrl(owner.customFragmentDialog.url, if (apply) type?.Value.default("") else "")
        // Choosing the same sort and filter as now skips the update, logging and refresh, but the
        // saved values above have still been written.
        if (!(owner.viewModel.currentSortingType.value == type && owner.viewModel.currentFilter.value == filter)) {
            // A null type or filter leaves that current value unchanged.
            type?.let {
                if (apply) {
                    owner.viewModel.saveSortByUrl(owner.customFragmentDialog.url, it.Value)
                }
                owner.viewModel.currentSortingType.value = it
            }
            filter?.let {
                if (apply) {
                    owner.viewModel.saveFilterByUrl(owner.customFragmentDialog.url, it.Value)
                }
                owner.viewModel.currentFilter.value = it
            }
            owner.viewModel.mixpanelHelper.filters_changed(filter?.Value.default(""), type?.Value.default(""), (owner.viewModel.currentDate.value as? Date)?.Value.default(""), apply)
            owner.customFragmentDialog.refresh()
        }
    }
}
