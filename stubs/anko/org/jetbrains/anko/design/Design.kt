// Stand-in for Anko's design module (org.jetbrains.anko.design), on the material text input views.
package org.jetbrains.anko.design

import android.content.Context
import android.view.View
import android.view.ViewManager
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

open class _TextInputLayout(ctx: Context) : TextInputLayout(ctx) {
    inline fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: LinearLayout.LayoutParams.() -> Unit = {}): T =
        apply { layoutParams = LinearLayout.LayoutParams(width, height).apply(init) }
}

inline fun ViewManager.textInputLayout(init: _TextInputLayout.() -> Unit = {}): TextInputLayout = ankoView(::_TextInputLayout, 0, init)
inline fun ViewManager.textInputEditText(theme: Int = 0, init: TextInputEditText.() -> Unit = {}): TextInputEditText =
    ankoView(::TextInputEditText, theme, init)
inline fun ViewManager.themedTextInputEditText(theme: Int, init: TextInputEditText.() -> Unit = {}): TextInputEditText =
    ankoView(::TextInputEditText, theme, init)
