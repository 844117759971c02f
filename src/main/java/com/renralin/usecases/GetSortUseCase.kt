/*
 * Returns the stored sort string from SharedPreferencesHelper synchronously. The parameter is
 * ignored.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetSortUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit, String>() {

    override fun execute(param: Unit?): String = sharedPreferencesHelper.getSort()
}
