/*
 * Returns the cinema value string from SharedPreferencesHelper synchronously. The parameter is
 * ignored and the declared result is non-null.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetCinemaValueUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit, String>() {

    override fun execute(param: Unit?): String {
        return sharedPreferencesHelper.getCinemaValue()
    }
}
