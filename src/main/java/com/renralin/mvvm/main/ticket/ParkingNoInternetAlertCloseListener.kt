/*
 * A button listener for the parking no-internet alert whose click does nothing itself.
 */
package com.renralin.mvvm.main.ticket

import android.content.DialogInterface

object ParkingNoInternetAlertCloseListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
