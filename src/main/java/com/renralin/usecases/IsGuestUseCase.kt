/*
 * Returns true when the token stored in SharedPreferencesHelper is empty, and false for any
 * non-empty token.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import javax.inject.Inject

class IsGuestUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) : SyncUseCase<Unit, Boolean>() {
    override fun execute(param: Unit?): Boolean {
        return sharedPreferencesHelper.getToken().isEmpty()
    }
}
