/*
 * Custom LinearLayout that, from each of its three constructors, builds a header row with a title,
 * two icon buttons that start gone, and a 1 dp divider below that starts invisible. Callers
 * configure and reveal iconLeftView and iconRightView themselves, and assigning title writes the
 * text into titleView. Because every constructor calls init, titleView is set once construction
 * ends and the title setter can use it.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.renralin.R
import com.renralin.extentions.style_page_title
import com.renralin.extentions.endEllipsize
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.gone
import com.renralin.extentions.invisible

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.constraint.layout.constraintLayout

class PaymentHeaderView : LinearLayout {

    lateinit var iconLeftView: ImageButton
    lateinit var iconRightView: ImageButton
    /**
     * Reading returns the last assigned value, which can differ from the view's text if titleView
     * is changed directly.
     */
    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
        }

    lateinit var titleView: TextView

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * createDelegate adds the built constraint layout to this view as its child.
     */
    private fun init() = AnkoContext.createDelegate(this).apply {
        constraintLayout {
            textView {
                id = R.id.title
                horizontalPadding = dip(16)
                maxLines = 1
                endEllipsize()
                gravity = Gravity.CENTER_VERTICAL
                style_page_title()
            }.lparams(dip(0), dip(56)) {
                leftToLeft = 0
                rightToLeft = R.id.close
            }.apply {
                titleView = this
            }
            imageButton {
                id = R.id.close
                selectableBorderless()
                gone()
            }.lparams(dip(54), dip(56)) {
                // Shares the title's left edge and height, so it sits over the start of the title.
                leftToLeft = R.id.title
                topToTop = R.id.title
                bottomToBottom = R.id.title
            }.apply {
                iconLeftView = this
            }
            imageButton {
                id = R.id.close
                selectableBorderless()
                gone()
            }.lparams(dip(54), dip(56)) {
                // Pinned to the parent's right edge and aligned vertically with the title.
                rightToRight = 0
                topToTop = R.id.title
                bottomToBottom = R.id.title
            }.apply {
                iconRightView = this
            }
            view {
                backgroundColorResource = R.color.decor
                // Invisible rather than gone, so its 1 dp still takes space below the title.
                invisible()
            }.lparams(matchParent, dip(1)) {
                topToBottom = R.id.title
            }
        }
    }

}
