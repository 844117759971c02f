/*
 * Adapts a Kotlin function to DialogInterface.OnCancelListener and passes the cancelled dialog
 * straight to it.
 */
package com.renralin.mvvm.main.custom

import android.content.DialogInterface

class CustomFragmentDialogCancelListener(private val function: (DialogInterface) -> Unit) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        function(dialog)
    }
}
