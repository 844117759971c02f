/*
 * Dismiss listener for the sort-and-filter sheet; it resets the owner's view model touch flag.
 */
package com.renralin.mvvm.main.custom

import android.content.DialogInterface

class SortFilterDismissListener(private val owner: CustomFragmentDialogSortObserver) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        owner.viewModel.touch = false
    }
}
