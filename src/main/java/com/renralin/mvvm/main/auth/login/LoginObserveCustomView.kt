/*
 * Builds the loading content for the login progress alert. It is a horizontal row, vertically
 * centered and padded, holding an accent-tinted progress spinner followed by the Loading text.
 */
package com.renralin.mvvm.main.auth.login

import android.view.Gravity
import android.view.ViewManager
import com.renralin.R
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.px
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.padding
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.textView

internal object LoginObserveCustomView : Function1<ViewManager, Unit> {
     override fun invoke(manager: ViewManager) {
        manager.linearLayout {
            gravity = Gravity.CENTER_VERTICAL
            padding = 10.px
            progressBar {
                changeColorCompat(context.getColorAccent())
            }
            textView(R.string.Loading) {
            }.lparams {
                // The margin keeps the text 10.px away from the spinner, the same amount used for
                // the row padding.
                leftMargin = 10.px
            }
        }
    }
}
