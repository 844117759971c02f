/*
 * Builds a settings row as an Anko component: a title and a subtitle stacked on the left of a
 * ConstraintLayout, with a SwitchCompat on the right, all nested in a RelativeLayout inside a
 * LinearLayout. createView must run before any of the lateinit view fields are read. After it
 * runs, every checked change of the switch is passed to onChange.
 */
package com.renralin.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID

import com.renralin.R
import com.renralin.extentions.selectableBorderless
import com.renralin.mvvm.main.base.isColorAccent

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.appcompat.v7.switchCompat
import org.jetbrains.anko.constraint.layout.constraintLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * title and subtitle are string resource ids handed to textResource, and isEnable sets the
 * switch's starting checked state.
 */
class SettingsSwitchItemWithSubtitleView(val title: Int, val subtitle: Int, val isEnable: Boolean, val isSelectable: Boolean,
                                         private var isActive: Boolean,
                                         private val onChange: (Boolean) -> Unit) : AnkoComponent<Context> {

    /**
     * These views are assigned only inside createView, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleVaie: TextView
    private lateinit var subtitleView: TextView
    private lateinit var switchView: SwitchCompat
    private lateinit var root: RelativeLayout
    /**
     * Holds the AnkoContext that was passed to createView.
     */
    private lateinit var ankoContext: AnkoContext<out Context>

    override fun createView(ui: AnkoContext<Context>): View {
        this.ankoContext = ui
        with(ui) {
            return linearLayout {
                root = relativeLayout {
                    constraintLayout {

                        titleVaie = textView {
                            id = R.id.title
                            textResource = title
                            textColorResource = R.color.primary_text
                            textSize = 16f
                            gravity = Gravity.START
                            horizontalPadding = context.dip(16)
                        }.lparams(width = dip(0), height = wrapContent) {
                            topMargin = context.dip(12)
                            topToTop = PARENT_ID
                            leftToLeft = PARENT_ID
                            rightToLeft = R.id.switch_view
                            rightMargin = context.dip(16)
                        }

                        subtitleView = textView {
                            id = R.id.subtitle
                            textResource = subtitle
                            textColorResource = R.color.ad_gray
                            textSize = 14f
                            gravity = Gravity.START
                            horizontalPadding = context.dip(16)
                        }.lparams(width = dip(0), height = wrapContent) {
                            // The subtitle hangs below R.id.title. Its bottom constraint and 12dp
                            // margin give the ConstraintLayout its wrap_content height, matching
                            // the title's 12dp top margin.
                            topToBottom = R.id.title
                            leftToLeft = PARENT_ID
                            rightToLeft = R.id.switch_view
                            bottomToBottom = PARENT_ID
                            bottomMargin = context.dip(12)
                            rightMargin = context.dip(16)
                        }

                        // The text views refer to R.id.switch_view before this container is
                        // declared; ConstraintLayout resolves ids at layout time, so declaration
                        // order does not matter here.
                        linearLayout {
                            id = R.id.switch_view
                            gravity = Gravity.CENTER_VERTICAL
                            switchView = switchCompat {
                                selectableBorderless()
                                isColorAccent(this, true)
                                // isChecked is set before the listener is attached, so applying
                                // the starting state from isEnable does not call onChange.
                                isChecked = isEnable
                                setOnCheckedChangeListener { compoundButton: CompoundButton, isChecked: Boolean ->
                                    onChange(isChecked)
                                }
                            }
                        }.lparams(width = wrapContent, height = dip(0)) {
                            // A 0dp height with top and bottom tied to the parent stretches this
                            // container to the row's full height, and its CENTER_VERTICAL gravity
                            // centres the switch within it.
                            rightToRight = PARENT_ID
                            topToTop = PARENT_ID
                            bottomToBottom = PARENT_ID
                            rightMargin = context.dip(14)
                        }
                    }.lparams(width = matchParent, height = wrapContent)
                }.lparams(width = matchParent)
            }
        }
    }
}
