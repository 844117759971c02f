/*
 * Builds the parking-enable layout from a ParkingEnableUI component, lets the caller configure it,
 * then attaches it to the parent. The root view is returned, and the UI object reaches callers
 * only through init.
 */
package com.renralin.mvvm.main.payment.views

import android.view.View
import android.view.ViewManager
import com.renralin.model.AppFeature
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.parkingEnableView(theme: Int = 0,
                                         appFeature: AppFeature?,
                                         noinline parkingEnableCancel: () -> Unit = {},
                                         noinline parkingEnableConfirm: (String) -> Unit = {},
                                         noinline openLink: (String) -> Unit = {},
                                         init: (View, ParkingEnableUI) -> Unit): View {
    // The callbacks are noinline because they are stored in the UI object rather than invoked
    // here.
    val ui = ParkingEnableUI(appFeature, parkingEnableCancel, parkingEnableConfirm, openLink)
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = ui.createView(AnkoContext.create(ctx))
    init(view, ui)
    AnkoInternals.addView(this, view)
    return view
}
