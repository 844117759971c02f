/*
 * Returns the LoginInfo held by SharedPreferencesHelper synchronously. The Unit parameter is
 * ignored and the declared result is non-null, so callers need no null check.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.LoginInfo

import javax.inject.Inject

class GetLoginInfoUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit, LoginInfo>() {

    override fun execute(param: Unit?): LoginInfo {
        return sharedPreferencesHelper.getLoginInfo()
    }
}
