/*
 * Dialog button listener that clears the parking UI of the payment dialog when clicked, if that UI
 * exists.
 */
package com.renralin.mvvm.main.bottom_nav

import android.content.DialogInterface

class ParkingCleanErrorClickListener(
    private val ui: BottomNavFragmentUI,
    private val errorMessage: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ui.paymentFlowBottomDialogUI?.parkingEnableUI?.clean()
    }
}
