/*
 * Reads the stored privacy version string from SharedPreferencesHelper synchronously. The Unit
 * parameter is ignored.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetPrivacyVersionUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit?, String>() {

    override fun execute(param: Unit?): String {
        return sharedPreferencesHelper.getPrivacyVersion()
    }
}
