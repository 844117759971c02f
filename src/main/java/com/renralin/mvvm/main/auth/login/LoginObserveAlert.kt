/*
 * Sets up the login progress alert with the loading view and makes it non-cancelable.
 */
package com.renralin.mvvm.main.auth.login

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.customView

internal object LoginObserveAlert : Function1<AlertBuilder<out DialogInterface>, Unit> {
     override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.customView(LoginObserveCustomView)
        // The back key cannot close this alert, so the code that shows it must dismiss it.
        builder.isCancelable = false
    }
}
