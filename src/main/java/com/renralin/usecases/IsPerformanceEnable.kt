/*
 * Returns the isPerformanceEnable flag from SharedPreferencesHelper synchronously and never reads
 * the Unit param.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import javax.inject.Inject

class IsPerformanceEnable @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) : SyncUseCase<Unit, Boolean>() {
    override fun execute(param: Unit?): Boolean {
        return sharedPreferencesHelper.isPerformanceEnable()
    }
}
