/*
 * Dialog click listener that does nothing when any button is pressed.
 */
package com.renralin.mvvm.main.payment

import android.content.DialogInterface

private object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = Unit
}
