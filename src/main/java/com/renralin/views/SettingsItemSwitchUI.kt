/*
 * Builds a 48dp settings row with an optional label, a trailing switch and a grey value text
 * placed before the switch. It keeps handles to these views so the row can be updated after it is
 * built. createView must run first, because every other method uses views assigned there. Label
 * colour follows isActive, and setValue and removeValue change both together. Each switch toggle
 * reports the new state to change.
 */
package com.renralin.views

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.renralin.R
import com.renralin.extentions.gone
import com.renralin.extentions.right
import com.renralin.extentions.selectable
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.visible
import com.renralin.mvvm.main.base.isColorAccent

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.appcompat.v7.switchCompat
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * isActive sets the label colour and isEnable sets the switch's checked state at build time.
 */
class SettingsItemSwitchUI(val text: Int,
                           val value: String,
                           val isSelectable: Boolean,
                           var isActive: Boolean,
                           var isEnable: Boolean,
                           val change: (Boolean) -> Unit) : AnkoComponent<Context> {

    /**
     * Assigned only when text is nonzero, and setValue and removeValue read it, so they need a row
     * built with a label.
     */
    private lateinit var textView: TextView
    private lateinit var valueView: TextView
    private lateinit var switchView: SwitchCompat
    private lateinit var ankoContext: AnkoContext<Context>

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        ankoContext = ui
        linearLayout {
            relativeLayout {
                if (isSelectable) selectable()
                relativeLayout {
                    gravity = Gravity.CENTER_VERTICAL
                    horizontalPadding = dip(16)
                    if (text != 0) {
                        textView = textView {
                            textColorResource = if (isActive) R.color.primary_text else R.color.ad_gray
                            textSize = 16f
                            setGravity(Gravity.CENTER_VERTICAL)
                            setText(this@SettingsItemSwitchUI.text)
                        }.lparams(wrapContent, wrapContent)
                    }
                    switchView = switchCompat {
                        // A generated id lets valueView be placed with START_OF against the
                        // switch.
                        id = View.generateViewId()
                        selectableBorderless()
                        isColorAccent(this, true)
                        // The checked state is set before the listener is attached, so this
                        // initial value does not reach change.
                        isChecked = isEnable
                        setOnCheckedChangeListener { _, isChecked -> change(isChecked) }
                    }.lparams(wrapContent, wrapContent) {
                        right()
                        rightMargin = dip(-2)
                    }
                    valueView = textView {
                        textColorResource = R.color.ad_gray
                        textSize = 16f
                        setGravity(Gravity.CENTER_VERTICAL)
                        setText(value)
                        // An empty value keeps the value text hidden until setValue gives it text.
                        if (value.isEmpty()) gone()
                    }.lparams(wrapContent, wrapContent) {
                        addRule(RelativeLayout.START_OF, switchView.id)
                    }
                }.lparams(matchParent, matchParent)
                view {
                    backgroundColorResource = R.color.decor
                    // The bottom divider starts hidden, and nothing here shows it.
                    gone()
                }.lparams(matchParent, dip(1)) {
                    alignParentBottom()
                }
            }.lparams(matchParent, dip(48))
        }
    }

    /**
     * Non-empty text shows the value and marks the row active. For example, setValue("") hides the
     * value and greys the label, like removeValue.
     */
    fun setValue(v: String) {
        valueView.text = v
        if (v.isNotEmpty()) {
            isActive = true
            valueView.visible()
            textView.textColorResource = R.color.primary_text
        } else {
            isActive = false
            valueView.gone()
            textView.textColorResource = R.color.ad_gray
        }
    }

    /**
     * Leaves the row in the same state as setValue with an empty string.
     */
    fun removeValue() {
        isActive = false
        textView.textColorResource = R.color.ad_gray
        valueView.text = ""
        valueView.gone()
    }

    /**
     * Returns the text last set, which is empty after removeValue or when the row was built with
     * an empty value.
     */
    fun getValueText(): CharSequence = valueView.text

    /**
     * Setting isChecked fires the listener, so change receives true if the switch was off.
     */
    fun check() {
        switchView.isChecked = true
    }
    fun uncheck() {
        switchView.isChecked = false
    }
}
