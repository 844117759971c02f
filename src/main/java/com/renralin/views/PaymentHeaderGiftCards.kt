/*
 * Builds a PaymentHeaderGiftCardsUI from a title and left and right icon, tint and click settings.
 * It creates the view in a theme-wrapped context and lets init configure it with the header object
 * before adding it to the parent and returning it.
 */
package com.renralin.views

import android.content.Context
import android.view.View
import android.view.ViewManager
import com.renralin.R
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

/**
 * The left tint defaults to -1, while the right tint defaults to a color resource. All values pass
 * through to the UI unchanged.
 */
inline fun ViewManager.paymentHeaderGiftCards(theme: Int = 0, title: String, iconLeft: Int = R.drawable.ic_close, iconLeftTint: Int = -1,
                                              noinline iconLeftClick: () -> Unit = {}, iconRight: Int = R.drawable.ic_close, iconRightTintResource: Int = R.color.ticketThirdTest,
                                              noinline iconRightClick: () -> Unit = {}, init: View.(PaymentHeaderGiftCardsUI) -> Unit): View {
    val headerUi = PaymentHeaderGiftCardsUI(title, iconLeft, iconLeftTint, iconLeftClick, iconRight, iconRightTintResource, iconRightClick)
    val context: Context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = headerUi.createView(AnkoContext.create(context))
    view.init(headerUi)
    AnkoInternals.addView(this, view)
    return view
}
