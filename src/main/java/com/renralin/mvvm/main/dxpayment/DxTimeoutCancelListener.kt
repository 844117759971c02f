/*
 * Dialog button listener that cancels the fragment's payment flow bottom sheet, if one exists,
 * through the observer.
 */
package com.renralin.mvvm.main.dxpayment

import android.content.DialogInterface

internal class DxTimeoutCancelListener(
        private val observer: DxUrlObserver) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        observer.fragment.dxPaymentFlowBottomDialog?.cancel()
    }
}
