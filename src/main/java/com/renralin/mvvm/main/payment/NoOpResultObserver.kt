/*
 * Observer for Void results that ignores every value it receives.
 */
package com.renralin.mvvm.main.payment

import androidx.lifecycle.Observer

import com.renralin.extentions.Result

internal object NoOpResultObserver : Observer<Result<Void>> {
    override fun onChanged(result: Result<Void>) = Unit
}
