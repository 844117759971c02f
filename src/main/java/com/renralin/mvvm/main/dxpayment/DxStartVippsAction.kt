/*
 * Launches the app whose package name getVippsPackegeName returns, through the fragment's activity
 * with request code 2000; the string argument is not used.
 */
package com.renralin.mvvm.main.dxpayment

import android.content.Context
import com.renralin.RenraLin
import com.renralin.helpers.RemoteConfigHelper

internal class DxStartVippsAction(
    private val initializer: DxPaymentFlowBottomDialogInitializer,
    private val ctx: Context
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // getLaunchIntentForPackage returns null when that package is not installed, so the action
        // then does nothing.
        val intent = ctx.packageManager
            .getLaunchIntentForPackage(
                RemoteConfigHelper(
                    ctx.applicationContext as RenraLin
                ).getVippsPackegeName()
            ) ?: return
        initializer.fragment.activity?.startActivityForResult(intent, 2000)
    }
}
