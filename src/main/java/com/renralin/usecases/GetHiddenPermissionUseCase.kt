/*
 * Returns the hidden-permission string from SharedPreferencesHelper synchronously. The Unit
 * parameter is ignored and the result is non-null.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetHiddenPermissionUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit, String>() {

    override fun execute(param: Unit?): String {
        return sharedPreferencesHelper.getHiddenPermission()
    }
}
