/*
 * Builds a payment screen header with Anko: a single-line title, an optional rounded grabber bar
 * when isSwipe is set, and an icon button over the right end of the title that invokes click.
 * createView must run before any other method, because it fills the lateinit fields that
 * showCloseIcon, hideCloseIcon, enableCloseIcon, disableCloseIcon and setTitle use; calling them
 * earlier throws. The enabled flag is shared between the button's listener and the enable and
 * disable methods, so taps are dropped while it is false.
 */
package com.renralin.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import com.renralin.R
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.px
import com.renralin.extentions.setTint
import com.renralin.extentions.tintRes
import com.renralin.extentions.endEllipsize
import com.renralin.extentions.style_page_title
import com.renralin.extentions.gone
import com.renralin.extentions.visible
import com.renralin.extentions.getString

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.constraint.layout.constraintLayout

/**
 * isClose only sets the button's starting visibility; an iconTint of -1 is replaced during
 * createView.
 */
class PaymentHeaderUI(
    private val title: String,
    private val isClose: Boolean,
    private val isSwipe: Boolean,
    private val click: () -> Unit,
    private val icon: Int,
    private var iconTint: Int
) : AnkoComponent<Context> {

    private lateinit var titleView: TextView
    private lateinit var closeImage: ImageButton
    private lateinit var ankoContext: AnkoContext<Context>
    /**
     * Public, so callers can change it directly; doing so gates click but leaves the tint
     * unchanged, unlike the two methods below.
     */
    var enabled: Boolean = true

    override fun createView(ui: AnkoContext<Context>): View {
        ankoContext = ui
        // -1 means "use the theme accent color"
        iconTint = if (iconTint == -1) ankoContext.ctx.getColorAccent() else iconTint
        return with(ui) {
            verticalLayout {
                id = R.id.payment_header

                constraintLayout {
                    if (isSwipe) {
                        view {
                            backgroundResource = R.drawable.line_rounded_grey
                        }.lparams(dip(40), dip(5)) {
                            // In constraint layout params 0 is the parent id, so the 40x5 dp bar
                            // is pinned to the top and centred horizontally.
                            topMargin = 4.px
                            topToTop = 0
                            leftToLeft = 0
                            rightToRight = 0
                        }
                    }
                    textView {
                        id = R.id.title
                        horizontalPadding = dip(16)
                        gravity = Gravity.CENTER_VERTICAL
                        maxLines = 1
                        endEllipsize()
                        style_page_title()
                        text = title
                    }.lparams(matchParent, dip(56)).apply {
                        titleView = this
                    }
                    imageButton {
                        id = R.id.close
                        imageResource = icon
                        tintRes(iconTint)
                        backgroundColorResource = R.color.transparent
                        // The button is still created when hidden, so showCloseIcon can reveal it
                        // later.
                        if (!isClose) gone()
                        contentDescription = getString(R.string.cancel)
                        setOnClickListener {
                            // The flag is read at tap time, so disabling after creation takes
                            // effect without replacing the listener.
                            if (enabled) {
                                click()
                            }
                        }
                    }.lparams(dip(46), dip(56)) {
                        topToTop = R.id.title
                        rightToRight = R.id.title
                        bottomToBottom = R.id.title
                    }.apply {
                        closeImage = this
                    }
                }.lparams(matchParent, wrapContent)
            }
        }
    }

    fun showCloseIcon() {
        closeImage.visible()
    }

    fun disableCloseIcon() {
        enabled = false
        // The grey tint is only visual; the enabled flag is what blocks click.
        closeImage.setTint(R.color.iconGrayOpacity)
    }

    fun enableCloseIcon() {
        enabled = true
        // Restores the theme accent color, even if a different iconTint was passed to the
        // constructor.
        closeImage.tintRes(closeImage.context.getColorAccent())
    }

    fun hideCloseIcon() {
        closeImage.gone()
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
