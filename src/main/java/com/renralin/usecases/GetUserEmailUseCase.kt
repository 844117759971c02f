/*
 * Reads the stored user email from SharedPreferencesHelper synchronously and returns it, ignoring
 * the Unit param entirely.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import javax.inject.Inject

class GetUserEmailUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) : SyncUseCase<Unit, String?>() {
    override fun execute(param: Unit?): String {
        return sharedPreferencesHelper.getUserEmail()
    }
}
