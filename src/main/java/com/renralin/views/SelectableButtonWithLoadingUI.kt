/*
 * Builds a full-size button whose label can be swapped for a spinner while work runs. createView
 * nests a background layout holding a centered row (optional icon, label, hidden progress bar,
 * optional icon) under a transparent overlay that takes the clicks. A click shows the spinner,
 * disables the overlay and then runs the callback, so the caller must later call unload and enable
 * to restore it. Every other method uses views assigned in createView and must only be called
 * after it.
 */
package com.renralin.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.renralin.R
import com.renralin.extentions.bold
import com.renralin.extentions.getButtonAccent
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.gone
import com.renralin.extentions.setTint
import com.renralin.extentions.visible

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class SelectableButtonWithLoadingUI(val text: String,
                                    val icon: Int,
                                    var bgResource: Drawable?,
                                    val isTint: Boolean,
                                    val onClick: () -> Unit,
                                    val iconPosition: String,
                                    val textColorResourceValue: Int) : AnkoComponent<Context> {

    /**
     * Assigned only inside createView; reading any of these before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var textView: TextView
    private lateinit var progress: ProgressBar
    private lateinit var button: RelativeLayout
    /**
     * Added after the icon-and-label row, so it sits on top and receives the button's clicks; its
     * enabled flag is what enable, disable and isEnable work on.
     */
    private lateinit var clickView: RelativeLayout
    private lateinit var ankoContext: AnkoContext<out Context>

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        ankoContext = ui
        relativeLayout {
            button = relativeLayout {
                // A null background falls back to the accent drawable, and the field keeps that
                // drawable afterwards.
                if(bgResource == null){
                    bgResource = context.getButtonAccent()
                }
                this.background = bgResource
                linearLayout {
                    gravity = Gravity.CENTER
                    when {
                        // The icon appears only when iconPosition is exactly "left" or "right" and
                        // icon is non-zero; any other position string shows no icon.
                        iconPosition == "left" && icon != 0 -> {
                            if (isTint) {
                                imageView {
                                    setTint(R.color.white)
                                    imageResource = icon
                                }
                            } else {
                                imageView {
                                    imageResource = icon
                                }.lparams(dip(18), dip(18))
                            }
                        }
                    }
                    textView = textView {
                        id = R.id.selectable
                        padding = dip(10)
                        textColorResource = textColorResourceValue
                        gravity = Gravity.CENTER
                        isClickable = true
                        textSize = 18F
                        bold()
                        text = this@SelectableButtonWithLoadingUI.text
                    }.lparams(wrapContent, wrapContent)
                    // Starts hidden and shares the row with the label; load and unload toggle the
                    // two so only one shows at a time.
                    progress = progressBar {
                        gone()
                        this.changeColorCompat(context.getColorAccent())
                    }.lparams(dip(30), dip(30))

                    when {
                        iconPosition == "right" && icon != 0 -> {
                            if (isTint) {
                                imageView {
                                    setTint(R.color.white)
                                    imageResource = icon
                                }.lparams {
                                    topMargin = dip(2)
                                }
                            } else {
                                imageView {
                                    imageResource = icon
                                }.lparams(dip(18), dip(18))
                            }
                        }
                    }
                }.lparams(width = matchParent, height = matchParent)

                // contentDescription takes the constructor text once here, so setText later
                // changes only the visible label.
                clickView = relativeLayout {
                    contentDescription = text
                    // The spinner and disabled state are set before onClick runs, so further taps
                    // on the disabled overlay do not reach this listener, and onClick may itself
                    // call unload and enable because it runs last.
                    setOnClickListener {
                        load()
                        disable()
                        onClick()
                    }
                }.lparams(width = matchParent, height = matchParent)
            }.lparams(width = matchParent, height = matchParent)
        }

    }


    fun setText(text: String) {
        textView.text = text
    }

    fun setBgResource(color: Int) {
        button.backgroundResource = color
    }

    fun setBg(color: Drawable) {
        button.background = color
    }

    fun load() {
        textView.gone()
        progress.visible()
    }

    /**
     * Restores the label but leaves the overlay disabled; enable must also be called before clicks
     * are accepted again.
     */
    fun unload() {
        textView.visible()
        progress.gone()
    }

    /**
     * The value is taken as scaled pixels, so 18 gives the same size createView sets by default.
     */
    fun setTextSize(size: Int) {
        textView.textSize = size.toFloat()
    }

    fun setTextColorResource(color: Int) {
        textView.textColorResource = color
    }

    fun enable() {
        clickView.isEnabled = true
    }

    fun disable() {
        clickView.isEnabled = false
    }

    /**
     * Reports the overlay's state, so it is false from a click until enable is called.
     */
    fun isEnable(): Boolean {
        return clickView.isEnabled
    }
}
