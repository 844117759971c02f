/*
 * Dialog button listener that reopens ticket selection through startChooseTicketsWithoutClean on
 * the payment dialog.
 */
package com.renralin.mvvm.main.bottom_nav

import android.content.DialogInterface

class ChooseTicketsClickListener(private val ui: BottomNavFragmentUI) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ui.paymentFlowBottomDialogUI?.startChooseTicketsWithoutClean()
    }
}
