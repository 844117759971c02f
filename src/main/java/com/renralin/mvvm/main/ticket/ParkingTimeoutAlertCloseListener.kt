/*
 * A button listener for the parking timeout alert whose click does nothing itself.
 */
package com.renralin.mvvm.main.ticket

import android.content.DialogInterface

object ParkingTimeoutAlertCloseListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
