/*
 * Returns the string from SharedPreferencesHelper.getSpecial synchronously. The parameter is not
 * used.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetSpecialOffersUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit, String>() {

    override fun execute(param: Unit?): String = sharedPreferencesHelper.getSpecial()
}
