/*
 * Anko-style builder that makes a ChooseTicketsBottomDialogUI from the close and button callbacks
 * and creates its view in this manager's context, wrapped with the optional theme.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import android.view.ViewManager
import com.renralin.model.PostTicket
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

fun ViewManager.chooseTicketsView(theme: Int = 0,
                                  closeClick: () -> Unit,
                                  btnClick :(PostTicket, Int)->Unit,
                                  init: (View, ChooseTicketsBottomDialogUI)->Unit): View {
    val ui = ChooseTicketsBottomDialogUI(closeClick, btnClick)
    return ui.createView(AnkoContext.create(AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme))).apply {
        // The caller's init receives both the view and its UI object and runs before the view is
        // added to this manager.
        init(this, ui)
        AnkoInternals.addView(this@chooseTicketsView, this)
    }
}
