/*
 * Builds the parking bottom-dialog layout from ParkingBottomDialogUI, passes both view and
 * component to init, then attaches the view.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.parkingView(theme: Int = 0,
                                   noinline enableClick: () -> Unit,
                                   noinline neverAskAgainClick: () -> Unit,
                                   noinline nextTimeClick: () -> Unit,
                                   init: (View, ParkingBottomDialogUI) -> Unit): View {
    // The three click handlers have no defaults and must be noinline because the UI object keeps
    // them.
    val ui = ParkingBottomDialogUI(enableClick, neverAskAgainClick, nextTimeClick)
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = ui.createView(AnkoContext.create(ctx))
    init(view, ui)
    AnkoInternals.addView(this, view)
    return view
}
