/*
 * Returns the AppFeature held by SharedPreferencesHelper synchronously, without suspending. The
 * Unit parameter is ignored and the result is nullable.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.AppFeature

import javax.inject.Inject

class GetAppFeaturesUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit, AppFeature?>() {

    override fun execute(param: Unit?): AppFeature? {
        return sharedPreferencesHelper.getAppFeature()
    }
}
