/*
 * Handles the giftcard error dialog's button by closing the saved-giftcards sheet or the giftcard
 * dialog, whichever viewModel.isSavedCard selects.
 */
package com.renralin.mvvm.main.payment

import android.content.DialogInterface

internal class GiftcardErrorClickListener(
    private val owner: GiftcardResultObserver,
    private val errorMessage: String?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (owner.viewModel.isSavedCard) {
            // The saved sheet's loading state is cleared before it is dismissed.
            owner.fragment.savedGiftcardsBottomDialogUI?.hideLoading()
            owner.fragment.savedGiftcardsBottomDialogUI?.isLoad = false
            owner.fragment.savedGiftcardsBottomDialog?.dismiss()
        } else {
            owner.fragment.giftcardDialogUI?.clean()
            owner.fragment.giftcardDialog?.dismiss()
        }
        // Cleared after either branch, so later dialogs take the non-saved path unless it is set
        // again.
        owner.viewModel.isSavedCard = false
    }
}
