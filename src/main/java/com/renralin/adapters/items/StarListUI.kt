/*
 * Builds a list row as a relative layout holding one text view with a fixed label, and keeps the
 * Anko context given to createView. bind stores the given TrendingItem in a lateinit field, so
 * reading that field before bind throws.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup

import com.renralin.model.TrendingItem

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView

class StarListUI : AnkoComponent<ViewGroup> {

    private lateinit var ankoContext: AnkoContext<ViewGroup>
    private lateinit var trendingItem: TrendingItem

    override fun createView(ui: AnkoContext<ViewGroup>): View {
        ankoContext = ui
        with(ui) {
            relativeLayout {
                textView("StarListUI")
            }
        }
        return ui.view
    }

    fun bind(tItem: TrendingItem) {
        trendingItem = tItem
    }
}
