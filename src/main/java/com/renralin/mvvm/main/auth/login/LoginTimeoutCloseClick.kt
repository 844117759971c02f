/*
 * Button listener for the login timeout dialog; clicking it runs no code.
 */
package com.renralin.mvvm.main.auth.login

import android.content.DialogInterface

internal object LoginTimeoutCloseClick : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
