/*
 * Anko-style builder that makes a ContactInfoBottomDialogUI and creates its view in this manager's
 * context, wrapped with the optional theme, then hands it to init and adds it to this manager.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.contactInfoView(theme: Int = 0,
                                closeClick: () -> Unit,
                                btnClick :(sell_id: String,
                                           movie_str: String,
                                           is_air_phone: Boolean,
                                           air_phone: String)->Unit,
                                init: (View, ContactInfoBottomDialogUI)->Unit): View {
    // The UI constructor takes the submit callback first and the close callback second, the
    // reverse of this function's parameter order.
    val ui = ContactInfoBottomDialogUI(btnClick, closeClick)
    return ui.createView(AnkoContext.create(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme))).apply {
        init(this, ui)
        // Adding happens last, so the caller's configuration in init is applied before the view is
        // attached.
        AnkoInternals.addView(this@contactInfoView, this)
    }
}
