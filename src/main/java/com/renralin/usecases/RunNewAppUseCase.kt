/*
 * Runs SharedPreferencesHelper.runNewApp synchronously; the Unit param is ignored and nothing is
 * returned.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import javax.inject.Inject

class RunNewAppUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) : SyncUseCase<Unit, Unit>() {
    override fun execute(param: Unit?) {
        sharedPreferencesHelper.runNewApp()
    }
}
