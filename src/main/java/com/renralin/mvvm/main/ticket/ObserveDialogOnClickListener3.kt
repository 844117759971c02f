package com.renralin.mvvm.main.ticket

import android.content.DialogInterface

object ObserveDialogOnClickListener3 : DialogInterface.OnClickListener {
    /**
     * Does nothing on click, whatever dialog or button index arrives.
     */
    override fun onClick(p0: DialogInterface?, p1: Int) {

    }
}
