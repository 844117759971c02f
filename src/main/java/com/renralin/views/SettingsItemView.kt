/*
 * Builds one 48dp settings row in Anko: a label on the left, a value on the right and a hidden
 * one-pixel-high divider at the bottom. Tapping the row calls the click callback only while
 * isActive is true. setValue and removeValue later switch the row between an active state (value
 * shown, dark label) and an inactive one (value hidden, grey label). createView must run before
 * getValue, setValue or removeValue, because those methods read lateinit views that createView
 * assigns.
 */
package com.renralin.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.renralin.R
import com.renralin.extentions.gone
import com.renralin.extentions.right
import com.renralin.extentions.selectable
import com.renralin.extentions.visible

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class SettingsItemView(val text: Int, val value: String, val isSelectable: Boolean, private var isActive: Boolean, private val click: () -> Unit) : AnkoComponent<Context> {
    private var ankoContext: AnkoContext<out Context>? = null
    /**
     * Assigned only when text is non-zero, so it exists only for rows that have a label.
     */
    private lateinit var textView: TextView
    private lateinit var root: RelativeLayout
    private lateinit var valueView: TextView

    /**
     * Reads the value view's current text, which is empty after removeValue or setValue("").
     */
    fun getValue(): CharSequence {
        return valueView.text
    }

    override fun createView(ui: AnkoContext<Context>): View {
        ankoContext = ui
        return with(ui) {
            linearLayout {
                root = relativeLayout {
                    if (isSelectable) {
                        selectable()
                    }
                    relativeLayout {
                        horizontalPadding = dip(16)
                        // text is a string resource id, and 0 means the row has no label.
                        if (text != 0) {
                            textView = textView {
                                // The starting colour follows the isActive flag passed to the
                                // constructor, before any setter has run.
                                textColorResource = if (isActive) R.color.primary_text else R.color.ad_gray
                                textSize = 16f
                                gravity = Gravity.CENTER_VERTICAL
                                bottomPadding = dip(3)
                                setText(this@SettingsItemView.text)
                            }.lparams(width = wrapContent, height = wrapContent) {
                                centerVertically()
                            }
                        }
                        valueView = textView {
                            textColorResource = R.color.ad_gray
                            textSize = 16f
                            gravity = Gravity.CENTER_VERTICAL
                            // An empty value marks the view gone, so it takes no space instead of
                            // showing blank text.
                            if (value.isEmpty()) {
                                gone()
                            } else {
                                text = value
                                visible()
                            }
                        }.lparams(width = wrapContent, height = wrapContent) {
                            right()
                            centerVertically()
                        }
                    }.lparams(width = matchParent, height = matchParent)
                    // The divider starts gone, and nothing in this class makes it visible.
                    view {
                        backgroundColorResource = R.color.decor
                        gone()
                    }.lparams(width = matchParent, height = dip(1)) {
                        alignParentBottom()
                    }
                    // This listener makes root clickable; removeValue turns that off, and a non-empty
                    // setValue turns it back on.
                    setOnClickListener {
                        // isActive is read on each tap, so the setters change what a tap does
                        // without replacing the listener.
                        if (isActive) {
                            click()
                        }
                    }
                }.lparams(width = matchParent, height = dip(48))
            }
        }
    }

    /**
     * A non-empty string activates the row. An empty one deactivates it but leaves root clickable,
     * so a tap still reaches the listener, which then skips click() because isActive is false.
     */
    fun setValue(v: String) {
        valueView.text = v
        if (v.isNotEmpty()) {
            isActive = true
            root.isClickable = true
            valueView.visible()
            textView.textColorResource = R.color.primary_text
        } else {
            isActive = false
            valueView.gone()
            textView.textColorResource = R.color.ad_gray
        }
    }

    /**
     * Gives the same grey, hidden-value state as setValue(""), but also turns off root clicking.
     */
    fun removeValue() {
        isActive = false
        textView.textColorResource = R.color.ad_gray
        valueView.text = ""
        valueView.gone()
        root.isClickable = false
    }
}
