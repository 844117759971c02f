package com.renralin.adapters.items

import android.view.ViewGroup

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

/**
 * Ad row of the older lists: an empty full-width frame that an ad view is placed in. AdsHolder
 * only wraps it.
 */
class AdsUI : AnkoComponent<ViewGroup> {
    override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
        frameLayout {
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
        }
    }
}
