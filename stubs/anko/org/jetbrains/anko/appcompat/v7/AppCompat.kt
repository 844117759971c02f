// Stand-in for Anko's appcompat-v7 module (org.jetbrains.anko.appcompat.v7), on androidx appcompat.
package org.jetbrains.anko.appcompat.v7

import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

open class _Toolbar(ctx: Context) : Toolbar(ctx) {
    inline fun <T : View> T.lparams(width: Int = wrapContent, height: Int = wrapContent, init: Toolbar.LayoutParams.() -> Unit = {}): T =
        apply { layoutParams = Toolbar.LayoutParams(width, height).apply(init) }
}

inline fun ViewManager.toolbar(init: _Toolbar.() -> Unit = {}): Toolbar = ankoView(::_Toolbar, 0, init)
inline fun ViewManager.switchCompat(init: SwitchCompat.() -> Unit = {}): SwitchCompat = ankoView(::SwitchCompat, 0, init)
