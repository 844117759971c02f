/*
 * Returns the avatar URL held by SharedPreferencesHelper synchronously. The parameter is ignored
 * and a null value is passed straight through.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetAvatarUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit, String?>() {

    override fun execute(param: Unit?): String? {
        return sharedPreferencesHelper.getAvatarUrl()
    }
}
