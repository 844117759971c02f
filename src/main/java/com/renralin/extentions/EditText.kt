/*
 * Extension helpers set an EditText's input type, IME action, length cap and listeners, and can
 * set its text or show the keyboard. Each input-type helper replaces inputType as a whole, so only
 * the last one called takes effect. The same holds for the two IME-option helpers.
 */
package com.renralin.extentions

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

fun EditText.maxLength(maxLength: Int) {
    this.apply {
        // Assigns a one-element array, so any filters set earlier are dropped and only the length
        // cap remains.
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }
}

fun EditText.password() {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
}
fun EditText.textMultiLine() {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
}

fun EditText.email() {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
}

fun EditText.passwordNumber() {
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
}

fun EditText.data() {
    inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
}

fun EditText.time() {
    inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_TIME
}

fun EditText.dataTime() {
    inputType = InputType.TYPE_NULL
}

fun EditText.default() {
    inputType = InputType.TYPE_CLASS_TEXT
}

fun EditText.sendOptions() {
    imeOptions = EditorInfo.IME_ACTION_SEND
}

fun EditText.nextOptions() {
    imeOptions = EditorInfo.IME_ACTION_NEXT
}

/**
 * Only the after-change callback is forwarded, with the full current text as a String. Each call
 * adds one more listener.
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }
    })
}

fun EditText.onEditorAction(
        onEditorAction: (TextView, Int, KeyEvent?) -> Unit
) {
    // The listener returns true, so every editor action counts as handled and the keyboard's own
    // default for it does not run.
    this.setOnEditorActionListener { textView, actionId, keyEvent ->
        onEditorAction.invoke(textView, actionId, keyEvent)
        true
    }
}

fun EditText.showKeyboard() {
    (this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.apply {
        toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}

/** Sets the text and puts the cursor at its end. */
fun EditText.setTextEdit(text: String?) {
    setText(text)
    // A null text puts the cursor at 0; otherwise it goes after the last character, e.g. index 5
    // for "hello".
    setSelection(this.text?.length ?: 0)
}
