/*
 * A singleton cancel listener that does nothing when a dialog is cancelled.
 */
package com.renralin.mvvm.main.auth.login

import android.content.DialogInterface

object CancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface?) {}
}
