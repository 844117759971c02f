/*
 * Returns the current filter string from SharedPreferencesHelper synchronously. The Unit parameter
 * is ignored.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetFilterUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit, String>() {

    override fun execute(param: Unit?): String {
        return sharedPreferencesHelper.getFilter()
    }
}
