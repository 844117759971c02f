/*
 * Returns the contact phone held by SharedPreferencesHelper synchronously. The Unit parameter is
 * ignored and the result may be null.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetContactPhoneUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit, String?>() {

    override fun execute(param: Unit?): String? {
        return sharedPreferencesHelper.getContactPhone()
    }
}
