/*
 * The parking discount next-step callback only dismisses the fragment's payment flow bottom
 * dialog.
 */
package com.renralin.mvvm.main.ticket

class PaymentFlowDialogParkingDiscountNext(private val owner: PaymentFlowBottomDialogHandler) : () -> Unit {
    override fun invoke() {
        owner.fragment.paymentFlowBottomDialog?.dismiss()
    }
}
