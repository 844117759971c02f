/*
 * Dialog button listener that clears the parking UI of the payment dialog, if it exists.
 */
package com.renralin.mvvm.main.bottom_nav

import android.content.DialogInterface

class ParkingCleanClickListener(private val ui: BottomNavFragmentUI) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ui.paymentFlowBottomDialogUI?.parkingEnableUI?.clean()
    }
}
