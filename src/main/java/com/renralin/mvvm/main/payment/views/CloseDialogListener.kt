/*
 * Button listener with an empty body; the press relies solely on AlertDialog's own dismissal.
 */
package com.renralin.mvvm.main.payment.views

import android.content.DialogInterface

object CloseDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) { }
}
