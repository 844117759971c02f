package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.widget.LinearLayout

/**
 * The checkout step as a view of its own, beside DxView and FirmaBileteView: the owner of the
 * AnkoContext that the checkout's click listeners (PayByCardAction, PayByVippsAction,
 * ChangePaymentAction, UseGiftcardClickListener ...) are made in.
 */
class CheckoutBottomDialogView(context: Context) : LinearLayout(context)
