/*
 * Builds a list header view with Anko: a bold, two-line, end-ellipsized title and a subtitle
 * constrained beneath it, then fills both from a TrendingItem. createView must run before bind,
 * because bind writes to the lateinit TextViews that createView stores through the also blocks.
 * bind chooses between a centered "profile" layout, which shows the subtitle text in the title
 * view, and a top-start title-plus-subtitle layout. It also trims the title's top padding for the
 * first position.
 */
package com.renralin.adapters.items

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renralin.R
import com.renralin.extentions.getPx
import com.renralin.extentions.bold
import com.renralin.extentions.center
import com.renralin.extentions.endEllipsize
import com.renralin.extentions.show
import com.renralin.model.TrendingItem

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.setHorizontalPadding
import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.setTopPadding
import org.jetbrains.anko.setVerticalPadding
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.constraintLayout

class HeaderUI: AnkoComponent<ViewGroup> {
    private lateinit var ankoContext: AnkoContext<ViewGroup>
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var trendingItem: TrendingItem

    /**
     * Returns the ConstraintLayout built inside ui; each lparams block sets layout rules, and the
     * following also keeps a reference to that TextView for bind.
     */
    override fun createView(ui: AnkoContext<ViewGroup>) = with(ui) {
        ankoContext = ui
        constraintLayout {
            textView {
                id = R.id.mixed_title
                maxLines = 2
                endEllipsize()
                textSize = 24f
                setTextColorResource(R.color.black)
                bold()
                setHorizontalPadding(dip(16))
                setVerticalPadding(dip(12))
            }.lparams(matchParent, wrapContent) {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            }.also {
                titleView = it
            }
            textView {
                id = R.id.mixed_subtitle
                textSize = 16f
                setTextColorResource(R.color.primaryTextGray)
                setHorizontalPadding(dip(16))
            }.lparams(matchParent, wrapContent) {
                // The subtitle sits below the title by id, so the title's id must stay
                // R.id.mixed_title.
                topToBottom = R.id.mixed_title
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            }.also { subtitleView = it }
        }
    }

    fun bind(tItem: TrendingItem, position: Int) {
        trendingItem = tItem
        with(tItem) {
            // Profile items put the subtitle text in the title view at 16f and hide the subtitle
            // row; other items use the title at 19f.
            if (from == "profile") {
                titleView.text = subtitle
                titleView.textSize = 16f
                titleView.center()
                subtitleView.show(false)
            } else {
                titleView.text = title
                titleView.textSize = 19f
                titleView.gravity = Gravity.TOP or Gravity.START
                // A null or empty subtitle hides the row, and the text falls back to "" so a
                // reused view does not keep the previous subtitle.
                subtitleView.show(!subtitle.isNullOrEmpty())
                subtitleView.text = subtitle ?: ""
            }
        }
        // This replaces the top padding set by setVerticalPadding at creation: position 0 gets
        // none, and every other position gets 12.getPx().
        if (position == 0)
            titleView.setTopPadding(0)
        else
            titleView.setTopPadding(12.getPx())
    }
}
