/*
 * Singleton dialog click listener; onClick does nothing with dialog or button index.
 */
package com.renralin.mvvm.main.payment

import android.content.DialogInterface

object NoOpClickListenerTwo : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        /* no-op */
    }
}
