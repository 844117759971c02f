/*
 * LinearLayout holding a Material text input with a ticket-code hint, built through Anko inside
 * every constructor. Each edit is forwarded to the onChange callback. setEditorAction and
 * setMaxLength adjust the inner field afterwards.
 */
package com.renralin.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputLayout
import com.renralin.R
import com.renralin.extentions.afterTextChanged
import com.renralin.extentions.getString
import com.renralin.extentions.nextOptions
import com.renralin.extentions.onEditorAction
import com.renralin.extentions.maxLength
import com.renralin.mvvm.main.base.isHintColorAccent
import com.renralin.mvvm.main.base.setHandlesColor

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.design.textInputEditText
import org.jetbrains.anko.design.textInputLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

class EditTextWithHintView : LinearLayout {

    /**
     * Stays null only until init assigns it, which happens in every constructor.
     */
    var text: EditText? = null
    var numberTextInputLayout: TextInputLayout? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * createDelegate makes the Anko builders add the relative layout directly to this
     * LinearLayout.
     */
    private fun init() = AnkoContext.createDelegate(this).apply {
        relativeLayout {
            gravity = Gravity.CENTER_VERTICAL
            numberTextInputLayout = textInputLayout {
                setHintTextAppearance(R.style.TextLabel)
                isHintColorAccent(this, true)
                text = textInputEditText(R.style.MaterialTextInputEditTextTheme) {
                    setHandlesColor(this, true)
                    bottomPadding = dip(10)
                    layoutParams = LinearLayout.LayoutParams(matchParent, dip(50))
                    hint = getString(R.string.Card_Ticketcode)
                    inputType = InputType.TYPE_CLASS_TEXT
                    nextOptions()
                    setHandlesColor(this, true)
                    isHintColorAccent(this, true)
                    // onChange is read at each edit, so assigning a new callback later still takes
                    // effect. Its initializer runs after the super call and before init, so it is
                    // never null here.
                    afterTextChanged({ number -> onChange.invoke(number) })
                }
            }.lparams(matchParent, wrapContent)
        }
    }

    var onChange: (String) -> Unit = {}

    /**
     * Does nothing if the field is missing. The lambda ignores the view, action id and key event.
     */
    fun setEditorAction(action: () -> Unit = {}) {
        text?.onEditorAction { _, _, _ -> action.invoke() }
    }

    /**
     * Limits the inner field to length characters.
     */
    fun setMaxLength(length: Int) {
        text?.maxLength(length)
    }

}
