/*
 * Ignores the click, so the alert button only closes the dialog.
 */
package com.renralin.mvvm.main.custom

import android.content.DialogInterface

internal object SuccessAlertOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
