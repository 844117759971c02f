/*
 * Builds one row of a bottom dialog: a 48dp tappable strip with an optional tinted icon, a label,
 * a number shown right after the label, and a 1dp divider along its bottom edge. createView
 * creates the row and keeps references to the two text views. setText, setNumber, check and
 * uncheck then change those views. They must be called only after createView, because the lateinit
 * views are assigned there and reading them earlier throws. check and uncheck recolor only the
 * label, never the number.
 */
package com.renralin.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.renralin.R
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.selectable
import com.renralin.extentions.setTint

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * An icon of 0 means the row has no icon. The click callback runs on any tap of the row, whatever
 * isSelectable is.
 */
class BottomDialogItemView (val icon: Int, val text: String, val isSelectable : Boolean, private val click: () -> Unit) : AnkoComponent<Context> {
    private lateinit var numberView: TextView
    private lateinit var keyView: TextView
    private var ankoContext: AnkoContext<Context>? = null

    override fun createView(ui: AnkoContext<Context>): View {

        return with(ui) {

            ankoContext = this

            linearLayout {

                relativeLayout relativeLaciment@ {

                    // Only the touch feedback depends on isSelectable, because the click listener
                    // below is always attached.
                    if (isSelectable){
                        selectable()
                    }

                    relativeLayout dialog@ {

                        gravity = Gravity.CENTER_VERTICAL

                        // With icon 0 no image view is created, so the label's rules below find no
                        // sibling with that id to align to.
                        if (icon != 0) {
                            imageView {
                                // The label container's alignment rules refer to this id, so the
                                // id has to be set on the image.
                                id = R.id.ticket_bottom_dialog_image
                                setTint(R.color.menu_grey_color)
                                imageResource = icon
                            }.layoutParams = RelativeLayout.LayoutParams(dip(24), dip(24)).apply {
                                horizontalMargin = dip(16)
                            }
                        }

                        linearLayout keyLaciment@{

                            textView {
                                textSize = 16f
                                gravity = Gravity.CENTER_VERTICAL
                                // The reference is kept so that setText, check and uncheck can
                                // reach the label after the view is built.
                                keyView = this
                                text = this@BottomDialogItemView.text
                            }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                                leftMargin = dip(16)
                            }

                            textView {
                                textSize = 16f
                                gravity = Gravity.CENTER_VERTICAL
                                // This view shows nothing until setNumber is called.
                                numberView = this
                            }.layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                                    .apply {
                                        leftMargin = dip(5)
                                        rightMargin = dip(16)
                                    }

                        }.lparams(width = wrapContent, height = wrapContent) {
                            // Together these rules center the label block vertically against the
                            // 24dp icon and place it to the icon's right.
                            addRule(RelativeLayout.ALIGN_TOP, R.id.ticket_bottom_dialog_image)
                            addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ticket_bottom_dialog_image)
                            addRule(RelativeLayout.RIGHT_OF, R.id.ticket_bottom_dialog_image)
                        }

                    }.layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

                    // This view is added after the content, so the divider is drawn over the
                    // content's bottom 1dp.
                    view {
                        backgroundColorResource = R.color.decor

                    }.layoutParams = RelativeLayout.LayoutParams(matchParent, dip(1)).apply {
                        addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }

                    setOnClickListener { click() }

                }.layoutParams = LinearLayout.LayoutParams(matchParent, dip(48))
            }
        }
    }

    fun setNumber(text: String) {
        numberView.text = text
    }

    fun setText(text: String) {
        keyView.text = text
    }

    fun check() {
        // The accent color is read from the label's own context, so it follows that context's
        // theme.
        keyView.textColor = keyView.context.getColorAccent()
    }

    fun uncheck() {
        // This restores the plain text color that marks an unselected row.
        keyView.textColorResource = R.color.primary_text
    }
}
