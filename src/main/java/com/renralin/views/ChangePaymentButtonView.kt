/*
 * Builds a payment-change button as an Anko component, with an outer layout holding a background
 * layout, a row with optional left and right icons, and a full-size click overlay. The background
 * is the given drawable or, if that is null, the theme's button accent. The overlay carries the
 * accessibility description and the selectable feedback, and it forwards taps to onClick.
 * createView must run before any other method, because they all use lateinit views. The icon
 * methods also need a non-zero iconLeft, since only then is leftIcon created.
 */
package com.renralin.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.renralin.R
import com.renralin.extentions.getButtonAccent
import com.renralin.extentions.getString
import com.renralin.extentions.selectable
import com.renralin.extentions.setTint
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class ChangePaymentButtonView(
        val text: String,
        val iconLeft: Int,
        val iconRight: Int,
        var backG: Drawable?,
        val isTint: Boolean,
        val onClick: () -> Unit,
        val iconPosition: String
) : AnkoComponent<Context> {

    /**
     * Assigned only when iconLeft is non-zero, so any method touching it throws
     * UninitializedPropertyAccessException otherwise.
     */
    private lateinit var leftIcon: ImageView
    /**
     * Holds the background, so setBg and setBgResource change this layout rather than the outer
     * one.
     */
    private lateinit var button: RelativeLayout
    private lateinit var clickView: RelativeLayout
    private var ankoContext: AnkoContext<out Context>? = null

    override fun createView(ui: AnkoContext<out Context>): View {

        ankoContext = ui

        val netWorkView = ui.run {

            relativeLayout {

                // The outer relativeLayout is what createView returns, and this inner one is what
                // the setters restyle.
                button = relativeLayout {

                    // fall back to the theme's accent background when none was given
                    backG = backG ?: context.getButtonAccent()

                    // Set after the fallback, so backG keeps the drawable actually shown.
                    background = backG

                    relativeLayout {

                        gravity = Gravity.CENTER_VERTICAL

                        // Zero means no left icon: no ImageView is created and leftIcon stays
                        // uninitialized.
                        if (iconLeft != 0) {
                            // The tinted icon is 24dp and white; the untinted one is 18dp and
                            // keeps its own colours.
                            if(isTint){
                                leftIcon = imageView {
                                    id = R.id.change_payment_left_icon

                                    setTint(R.color.white)

                                    this.imageResource = iconLeft
                                }.lparams(dip(24), dip(24)) {
                                    leftMargin = dip(10)
                                }
                            } else {
                                leftIcon = imageView {
                                    this.imageResource = iconLeft
                                }.lparams(dip(18), dip(18)) {
                                    leftMargin = dip(10)
                                }
                            }
                        }

                        if (iconRight != 0) {
                            imageView {

                                setTint(R.color.white)

                                this.imageResource = iconRight
                            }.lparams(dip(24), dip(24)) {
                                // No RelativeLayout rules are set, so this 33dp is measured from
                                // the row's left edge, like the left icon's 10dp.
                                leftMargin = dip(33)
                            }
                        }

                    }.lparams(matchParent, matchParent)

                    // Added after the icon row, so it is drawn on top and receives the taps.
                    clickView = relativeLayout {

                        contentDescription = getString(R.string.va_desc_change_payment_method)

                        selectable()

                        setOnClickListener { onClick() }
                    }.lparams(matchParent, matchParent)
                }.lparams(matchParent, matchParent)
            }

        }
        return netWorkView

    }

    fun changePaymentIcon(icon: Int) {
        // Requires an iconLeft that was non-zero at creation.
        leftIcon.imageResource = icon
    }

    fun setBgResource(color: Int) {
        // Does not update backG, which keeps the drawable chosen at creation.
        button.setBackgroundResource(color)
    }

    fun setBg(color: Drawable?) {
        button.background = color
    }

    fun tint() {
        leftIcon.setTint(R.color.white)
    }

    /**
     * Tinting with transparent hides the icon's pixels but keeps its space in the row.
     */
    fun unTint() {
        leftIcon.setTint(R.color.transparent)
    }

    fun enable() {
        clickView.isEnabled = true
    }

    fun disable() {
        // Only the overlay is disabled, so the icons and background look unchanged.
        clickView.isEnabled = false
    }

    /**
     * This parameter shadows the constructor's isTint; true gives the same result as tint(), and
     * false the same as unTint().
     */
    fun setVippsIcon(isTint: Boolean){
        if(isTint){
            leftIcon.setTint(R.color.white)
        } else {
            leftIcon.setTint(R.color.transparent)
        }
    }

}
