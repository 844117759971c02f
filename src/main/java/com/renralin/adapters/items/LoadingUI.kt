/*
 * Builds a loading row with Anko: a padded RelativeLayout holding a centered progress bar, tinted
 * through setProgressBarAccentColor. createView stores the bar, so it must run before bind or
 * hideProgress. bind records the item and makes the bar visible, and hideProgress hides it, so a
 * reused row shows the bar again each time it is bound.
 */
package com.renralin.adapters.items

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.renralin.extentions.gone
import com.renralin.extentions.visible
import com.renralin.model.TrendingItem
import com.renralin.mvvm.main.base.setProgressBarAccentColor

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.setHorizontalPadding
import org.jetbrains.anko.setVerticalPadding
import org.jetbrains.anko.wrapContent

class LoadingUI: AnkoComponent<ViewGroup> {
    private lateinit var ankoContext: AnkoContext<ViewGroup>
    private var trendingItem: TrendingItem? = null
    private lateinit var progressBar: ProgressBar

    override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
        ankoContext = ui
        relativeLayout {
            setHorizontalPadding(dip(16))
            setVerticalPadding(dip(12))
            progressBar = progressBar {
                setProgressBarAccentColor(this, true)
            }.lparams {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            // The root is not added through lparams, so its own params are set here: full width,
            // wrap-content height.
            layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
        }
    }

    fun bind(tItem: TrendingItem) {
        trendingItem = tItem
        progressBar.visible()
    }

    fun hideProgress() {
        progressBar.gone()
    }
}
