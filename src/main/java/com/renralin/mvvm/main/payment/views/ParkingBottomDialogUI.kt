/*
 * Builds the layout for a parking bottom dialog in code and animates its parts in and out.
 * createView assembles a green car icon, a title, a message, an enable button and two clickable
 * text lines, and keeps references to six of these views in lateinit fields. Those same fields are
 * used by fadeOutAll and animate, so createView must run before either of them. Clicks are not
 * handled here: they go straight to the three callbacks passed in by the caller.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renralin.R
import com.renralin.extentions.fadeIn
import com.renralin.extentions.fadeOut
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getPx
import com.renralin.extentions.getString
import com.renralin.extentions.setTint
import com.renralin.extentions.style_page_title
import com.renralin.extentions.bold
import com.renralin.extentions.timeout
import com.renralin.views.SelectableButtonView

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textColor
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Each callback is called from exactly one view: the enable button, the "never ask again" text or
 * the "next time" text. Nothing in this class hides the dialog after a click.
 */
class ParkingBottomDialogUI(private val enableClick: () -> Unit,
                            private val neverAskAgainClick: () -> Unit,
                            private val nextTimeClick: () -> Unit
) : AnkoComponent<Context> {

    /**
     * These fields are lateinit, so calling fadeOutAll or animate before createView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var title: TextView
    private lateinit var message1TextView: TextView
    /**
     * Saved so that animate can reach the context later to schedule its delayed fade-ins.
     */
    private lateinit var parkingAnkoContext: AnkoContext<out Context>
    private lateinit var neverAskAgain: TextView
    private lateinit var nextTime: TextView
    private lateinit var viewBtnWrap: LinearLayout
    /**
     * Holds the outer wrapper around the green circle, which is the anchor that the text column is
     * placed below.
     */
    private lateinit var successIcon: RelativeLayout

    override fun createView(ui: AnkoContext<Context>) = with(ui) {
        parkingAnkoContext = ui
        frameLayout {

            // A local helper that makes a 36 dp image centred in its RelativeLayout parent, so it
            // sits in the middle of the 80 dp green circle.
            fun _RelativeLayout.getLocalTimeIcon() = imageView {}.lparams {
                width = dip(36)
                height = dip(36)
                centerInParent()
            }

            relativeLayout {
                horizontalPadding = dip(16)

                // A 40 by 5 dp rounded grey bar, centred horizontally at the top of the content.
                view {
                    setBackgroundResource(R.drawable.line_rounded_grey)
                }.lparams {
                    width = dip(40)
                    height = dip(5)
                    topMargin = getPx(4)
                    centerHorizontally()
                }

                successIcon = relativeLayout {
                    // RelativeLayout rules find their anchor by view id, so below(successIcon)
                    // further down only works because this view has an id.
                    id = R.id.failure_icon

                    relativeLayout {
                        backgroundResource = R.drawable.button_green

                        getLocalTimeIcon()
                            .apply {
                                setTint(R.color.white)
                                setImageResource(R.drawable.car)
                            }

                    }.lparams {
                        width = dip(80)
                        height = dip(80)
                        centerInParent()
                    }
                } .lparams {
                    width = matchParent
                    height = wrapContent
                    topMargin = dip(40)
                }

                verticalLayout {

                    title = textView {
                        style_page_title()
                        gravity = Gravity.CENTER_HORIZONTAL
                        setText(R.string.parking_title)
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        topMargin = dip(12)
                    }

                    message1TextView = textView {
                        textSize = 16f
                        textColorResource = R.color.black
                        gravity = Gravity.CENTER_HORIZONTAL
                        setText(R.string.parking_message)
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        topMargin = dip(12)
                    }

                    viewBtnWrap = linearLayout {

                        backgroundResource = R.color.white
                        verticalPadding = dip(12)
                        // SelectableButtonView is not an Anko DSL builder, so its view is built
                        // with its own AnkoContext, which wraps this LinearLayout's context.
                        val enableButton = SelectableButtonView(getString(R.string.parking_enable_btn_text), 0, null,
                                true, { enableClick() }, "left", ContextCompat.getColor(context, R.color.white))
                            .createView(AnkoContext.create(
                                    AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), 0)))
                        // The button view is added to this layout by hand, which makes it a child
                        // of the _LinearLayout so that the lparams call below applies LinearLayout
                        // parameters.
                        AnkoInternals.addView(this, enableButton)
                        enableButton.lparams {
                            width = matchParent
                            height = dip(51)
                        }

                    }.lparams {
                        width = matchParent
                        // The 75 dp height minus 12 dp of vertical padding on each side leaves 75
                        // - 24 = 51 dp, which matches the button's 51 dp height.
                        height = dip(75)
                        topMargin = dip(20)
                    }

                    // Styled as an accent-coloured bold text line instead of a button, but it
                    // still forwards its clicks to neverAskAgainClick.
                    neverAskAgain = textView {
                        gravity = Gravity.CENTER_HORIZONTAL
                        textColor = context.getColorAccent()
                        textSize = 18f
                        bold()

                        setOnClickListener {
                            neverAskAgainClick()
                        }

                        setText(R.string.parking_never_ask_again)
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        topMargin = dip(8)
                    }

                    nextTime = textView {
                        gravity = Gravity.CENTER_HORIZONTAL
                        textColor = context.getColorAccent()
                        textSize = 18f
                        bold()

                        setOnClickListener {
                            nextTimeClick()
                        }

                        setText(R.string.parking_next_time)
                    }.lparams {
                        width = matchParent
                        height = wrapContent
                        topMargin = dip(20)
                    }

                }.lparams {
                    height = wrapContent
                    width = wrapContent
                    // Places the whole text and button column under the icon block, whose top
                    // margin is 40 dp and whose height wraps the 80 dp circle.
                    below(successIcon)
                }
            }.lparams {
                height = matchParent
                width = matchParent
            }
        }
    }

    /**
     * Passes the same duration to all six views, so they fade out together instead of in the
     * staggered order that animate uses. The default of 0 is handed to fadeOut unchanged.
     */
    fun fadeOutAll(time: Long = 0) {
        successIcon.fadeOut(time)
        title.fadeOut(time)
        message1TextView.fadeOut(time)
        viewBtnWrap.fadeOut(time)
        neverAskAgain.fadeOut(time)
        nextTime.fadeOut(time)
    }

    /**
     * Schedules one fade-in per view with offsets that grow by 100 for each step, from 0 for the
     * icon to 500 for the last text line. This reveals the views from top to bottom. It is
     * normally paired with an earlier fadeOutAll so that the views start out hidden.
     */
    fun animate() {
        // The icon gets an offset of 0, so it goes through timeout like the others instead of
        // fading in directly.
        parkingAnkoContext.ctx.timeout({
            successIcon.fadeIn()
        }, 0)
        parkingAnkoContext.ctx.timeout({
            title.fadeIn()
        }, 100)
        parkingAnkoContext.ctx.timeout({
            message1TextView.fadeIn()
        }, 200)
        parkingAnkoContext.ctx.timeout({
            viewBtnWrap.fadeIn()
        }, 300)
        parkingAnkoContext.ctx.timeout({
            neverAskAgain.fadeIn()
        }, 400)
        // The last text line is at offset 500, five steps of 100 after the icon.
        parkingAnkoContext.ctx.timeout({
            nextTime.fadeIn()
        }, 500)
    }
}
