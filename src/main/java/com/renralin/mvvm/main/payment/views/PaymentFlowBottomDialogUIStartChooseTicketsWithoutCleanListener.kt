/*
 * An Animator listener whose four callbacks are all empty, so it ignores start, end, cancel and
 * repeat events; its internal constructor limits creation to this module.
 */
package com.renralin.mvvm.main.payment.views

import android.animation.Animator

class PaymentFlowBottomDialogUIStartChooseTicketsWithoutCleanListener internal constructor() : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
