package com.renralin.mvvm.main.ticket

import android.content.DialogInterface

object ObserveDialogOnClickListener2 : DialogInterface.OnClickListener {
    /**
     * Ignores both the dialog and which button was pressed here.
     */
    override fun onClick(p0: DialogInterface?, p1: Int) {

    }
}
