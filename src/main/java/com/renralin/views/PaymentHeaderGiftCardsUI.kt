/*
 * Builds a 56dp header in a ConstraintLayout: a single-line title that ellipsizes at the end, a
 * 54dp image button at each of its horizontal edges and a 4dp shadow strip under it. createView
 * has to run before any other method, because it assigns the lateinit leftIcon, rightIcon and
 * titleView fields. Calling showLeftIcon, setTitle or the other methods earlier throws
 * UninitializedPropertyAccessException. The public enabled flag gates both click callbacks.
 */
package com.renralin.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.renralin.R
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.endEllipsize
import com.renralin.extentions.style_page_title
import com.renralin.extentions.setTint
import com.renralin.extentions.tintRes
import com.renralin.extentions.show
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.px

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.view
import org.jetbrains.anko.constraint.layout.constraintLayout

class PaymentHeaderGiftCardsUI(
    private val title: String,
    private val iconLeft: Int,
    private var iconLeftTint: Int = -1,
    private val iconLeftClick: () -> Unit,
    private val iconRight: Int,
    private val iconRightTintResource: Int,
    private val iconRightClick: () -> Unit
) :
    AnkoComponent<Context> {
    private lateinit var leftIcon: ImageButton
    private lateinit var rightIcon: ImageButton
    private lateinit var titleView: TextView
    private lateinit var ankoContext: AnkoContext<out Context>
    /**
     * Read on each click, so changing it takes effect right away without touching the listeners.
     */
    var enabled = true


    override fun createView(ui: AnkoContext<Context>): View {
        ankoContext = ui
        // -1 means no tint was given: fall back to the theme accent colour
        if (iconLeftTint == -1) iconLeftTint = ui.ctx.getColorAccent()
        return with(ui) {
            constraintLayout {
                textView(title) {
                    id = R.id.title
                    // This sets 16dp on both sides; the leftPadding below then overrides only the
                    // left side to 72dp, leaving room for the 54dp left button. Swapping the two
                    // lines would reset the left side back to 16dp.
                    horizontalPadding = dip(16)
                    gravity = Gravity.CENTER_VERTICAL
                    leftPadding = dip(72)
                    maxLines = 1
                    endEllipsize()
                    style_page_title()
                }.lparams(width = matchParent, height = dip(56))
                    .apply { titleView = this }
                imageButton {
                    id = R.id.close
                    imageResource = iconLeft
                    tintRes(iconLeftTint)
                    selectableBorderless()
                    setOnClickListener {
                        if (enabled) iconLeftClick.invoke()
                    }
                }.lparams(width = dip(54), height = dip(56)){
                    // Pinned to the title's left, top and bottom, so the button sits over the
                    // title's start and is centred within its 56dp height.
                    leftToLeft = R.id.title
                    topToTop =R.id.title
                    bottomToBottom =R.id.title
                }.apply { leftIcon = this }
                imageButton {
                    id = R.id.close
                    imageResource = iconRight
                    setTint(iconRightTintResource)
                    selectableBorderless()
                    setOnClickListener {
                        if (enabled) iconRightClick.invoke()
                    }
                }.lparams(width = dip(54), height = dip(56)){
                    // Mirrors the left button: it sits over the title's right end, inside the
                    // title's 16dp right padding.
                    rightToRight = R.id.title
                    topToTop = R.id.title
                    bottomToBottom = R.id.title
                }.apply { rightIcon = this }

                view {
                    backgroundResource = R.drawable.updown_shadow_light
                }.lparams(width = matchParent, height = dip(4)) {
                    // Starts directly under the title's 56dp row.
                    topToBottom = R.id.title
                }
            }
        }
    }

    fun showLeftIcon(show: Boolean) {
        leftIcon.show(show)
    }

    fun showRightIcon(show: Boolean) {
        rightIcon.show(show)
    }

    /**
     * Swaps only the tint between two colour resources; clicks still depend on the enabled field
     * alone.
     */
    fun enableRightIcon(enabled: Boolean) {
       rightIcon.setTint(if (enabled) {
            R.color.ticketThirdTest
        } else R.color.iconGrayOpacity)
    }

    fun enableLeftIcon(enabled: Boolean) {
        leftIcon.setTint(if (enabled) {
            R.color.ticketThirdTest
        } else R.color.iconGrayOpacity)
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setTitleWithLeftIcon(enabled: Boolean) {
        // Pass false after hiding the left icon so the title moves from its 72 start padding to
        // 16; true restores the room for the button.
        titleView.leftPadding = if(enabled){ 72.px }else 16.px
    }
}
