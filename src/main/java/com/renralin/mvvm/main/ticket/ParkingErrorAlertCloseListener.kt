/*
 * A button listener for the parking error alert whose click does nothing itself.
 */
package com.renralin.mvvm.main.ticket

import android.content.DialogInterface

object ParkingErrorAlertCloseListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
