/*
 * Dialog button listener that cancels the payment flow bottom sheet held by the observer's
 * fragment, when one is present.
 */
package com.renralin.mvvm.main.dxpayment

import android.content.DialogInterface

internal class DxErrorCancelListener(
        private val text: String,
        private val observer: DxUrlObserver) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        observer.fragment.dxPaymentFlowBottomDialog?.cancel()
    }
}
