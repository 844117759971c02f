/*
 * Returns the stored token from SharedPreferencesHelper, which may be null as the return type
 * allows. The parameter is ignored.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetTokenUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit, String?>() {

    override fun execute(param: Unit?): String? = sharedPreferencesHelper.getToken()
}
