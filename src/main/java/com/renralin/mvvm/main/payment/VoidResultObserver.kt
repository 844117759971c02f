/*
 * Observer for a payload-less Result that ignores every update it receives.
 */
package com.renralin.mvvm.main.payment

import androidx.lifecycle.Observer
import com.renralin.extentions.Result

internal object VoidResultObserver : Observer<Result<Void?>> {
    override fun onChanged(result: Result<Void?>) {
    }
}
