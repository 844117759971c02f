/*
 * Returns the user id stored in SharedPreferencesHelper, read synchronously, and never uses the
 * Unit param.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import javax.inject.Inject

class GetUserIdUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) : SyncUseCase<Unit, Long>() {
    override fun execute(param: Unit?): Long {
        return sharedPreferencesHelper.getUserId()
    }
}
