/*
 * Returns the Boolean flag stored under getValume in SharedPreferencesHelper and ignores the Unit
 * param.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import javax.inject.Inject

class GetValumeUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) : SyncUseCase<Unit, Boolean>() {
    override fun execute(param: Unit?): Boolean {
        return sharedPreferencesHelper.getValume()
    }
}
