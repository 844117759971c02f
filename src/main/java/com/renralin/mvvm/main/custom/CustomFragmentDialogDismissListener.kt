/*
 * Adapts a Kotlin function to DialogInterface.OnDismissListener and passes the dismissed dialog
 * straight to it.
 */
package com.renralin.mvvm.main.custom

import android.content.DialogInterface

class CustomFragmentDialogDismissListener(private val function: (DialogInterface) -> Unit) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        function(dialog)
    }
}
