/*
 * Calls the helper's saveHiddenPermission no matter what argument is given. Any String, including
 * null, triggers the same save.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class SaveHiddenPermissionUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<String?, Unit>() {
    override fun execute(param: String?) = sharedPreferencesHelper.saveHiddenPermission()
}
