/*
 * Click listener for an external-cards timeout dialog whose click does nothing.
 */
package com.renralin.mvvm.main.payment

import android.content.DialogInterface

internal object ExternalCardsTimeoutCloseListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
