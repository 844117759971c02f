package com.renralin.mvvm.main.dxpayment

import android.content.DialogInterface

internal class ObserveApplyLambda1(
        private val observer: DxPaymentFragmentObserve2) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Cancelling also dismisses the sheet, so its dismiss listener navigates back.
        observer.fragment.dxPaymentFlowBottomDialog?.cancel()
    }
}
