/*
 * Shared dialog dismiss listener whose onDismiss callback takes no action at all.
 */
package com.renralin.mvvm.main.auth.login

import android.content.DialogInterface

object LoginDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
