/*
 * Returns the user name stored in SharedPreferencesHelper, read synchronously, and never uses the
 * Unit param.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import javax.inject.Inject

class GetUserNameUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) : SyncUseCase<Unit, String>() {
    override fun execute(param: Unit?): String {
        return sharedPreferencesHelper.getUserName()
    }
}
