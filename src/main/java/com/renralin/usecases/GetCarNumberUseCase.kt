/*
 * Returns the car number held by SharedPreferencesHelper without suspending. The Unit parameter is
 * ignored and the result may be null.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetCarNumberUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit, String?>() {

    override fun execute(param: Unit?): String? {
        return sharedPreferencesHelper.getCarNumber()
    }
}
