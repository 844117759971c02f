package com.renralin.mvvm.main.ticket

import android.content.DialogInterface

object ObserveDialogOnClickListener4 : DialogInterface.OnClickListener {
    /**
     * Click handler with no effect; both arguments are left unused.
     */
    override fun onClick(p0: DialogInterface?, p1: Int) {

    }
}
