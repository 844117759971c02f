/*
 * Cancels the fragment's payment flow bottom dialog, if any, when a no-internet dialog button is
 * clicked.
 */
package com.renralin.mvvm.main.payment

import android.content.DialogInterface

class CategoriesNoInternetCancelListener(val observer: TicketCategoriesObserveHandler) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        observer.paymentFragment.paymentFlowBottomDialog?.cancel()
    }
}
