/*
 * Cancel listener for the sort-and-filter sheet; it resets the owner's view model touch flag.
 */
package com.renralin.mvvm.main.custom

import android.content.DialogInterface

class SortFilterCancelListener(private val owner: CustomFragmentDialogSortObserver) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        owner.viewModel.touch = false
    }
}
