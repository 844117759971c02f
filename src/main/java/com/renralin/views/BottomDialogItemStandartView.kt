/*
 * Anko component for one 48dp bottom-dialog row: an optional 24dp icon, a label, a trailing number
 * text and a 1dp divider along the bottom. createView builds the tree and stores the icon and text
 * views in lateinit fields. setNumber, setText, check and uncheck then change those views, so they
 * may only be called after createView has run.
 */
package com.renralin.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.renralin.R
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.selectable
import com.renralin.extentions.setTint
import com.renralin.extentions.tintRes

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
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

class BottomDialogItemStandartView(
    val icon: Int,
    val text: String,
    val isSelectable: Boolean,
    private val click: () -> Unit
) : AnkoComponent<Context> {

    private var ankoContext: AnkoContext<out Context>? = null
    /**
     * Assigned only when icon is nonzero, so check and uncheck need a row built with an icon.
     */
    private lateinit var iconView: ImageView
    private lateinit var keyView: TextView
    private lateinit var numberView: TextView

    override fun createView(ui: AnkoContext<out Context>): View = with(ui) {
        ankoContext = ui
        linearLayout {
            relativeLayout {
                if (isSelectable) selectable()
                relativeLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    if (icon != 0) {
                        imageView {
                            // This id lets the text row below align to the icon through
                            // RelativeLayout rules. With icon 0 no view in this layout carries the
                            // id.
                            id = R.id.ticket_bottom_dialog_image
                            setTint(R.color.black)
                            imageResource = icon
                        }.lparams(dip(24), dip(24)) {
                            leftMargin = dip(16)
                        }.let { iconView = it }
                    }
                    linearLayout {
                        textView(text) {
                            textSize = 16f
                            gravity = Gravity.CENTER_VERTICAL
                            textColorResource = R.color.black
                        }.lparams(wrapContent, wrapContent) {
                            leftMargin = dip(16)
                        }.let { keyView = it }

                        // The number text starts empty and is filled by setNumber. It has a 5dp
                        // gap after the label and 16dp before the right edge.
                        textView {
                            textSize = 16f
                            gravity = Gravity.CENTER_VERTICAL
                            textColorResource = R.color.black
                        }.lparams(wrapContent, wrapContent) {
                            leftMargin = dip(5)
                            rightMargin = dip(16)
                        }.let { numberView = it }

                    }.lparams {
                        // Top and bottom alignment give the text row the icon's 24dp height, so
                        // gravity centers the texts against the icon. RIGHT_OF places the row
                        // after the icon.
                        addRule(RelativeLayout.ALIGN_TOP, R.id.ticket_bottom_dialog_image)
                        addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ticket_bottom_dialog_image)
                        addRule(RelativeLayout.RIGHT_OF, R.id.ticket_bottom_dialog_image)
                    }
                }.lparams(matchParent, matchParent)

                view {
                    backgroundColorResource = R.color.decor
                }.lparams(matchParent, dip(1)) {
                    // Keeps the divider on the bottom edge of the 48dp row.
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }

                // The listener is on the 48dp row itself, so a tap anywhere in the row calls
                // click.
                setOnClickListener {
                    click.invoke()
                }

            }.lparams(matchParent, dip(48))
        }
    }

    fun setNumber(text: String) {
        numberView.text = text
    }

    fun setText(text: String) {
        keyView.text = text
    }

    /**
     * Highlights the row by tinting the icon and coloring the label with the accent color read
     * from the views' context.
     */
    fun check() {
        val color = iconView.context.getColorAccent()
        iconView.tintRes(color)
        keyView.textColor = keyView.context.getColorAccent()
    }

    /**
     * Restores the black tint and black label color that createView sets. Neither check nor
     * uncheck changes the number text's color.
     */
    fun uncheck() {
        iconView.setTint(R.color.black)
        keyView.textColorResource = R.color.black
    }
}
