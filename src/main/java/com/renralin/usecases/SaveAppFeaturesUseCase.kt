/*
 * Stores a given AppFeature through SharedPreferencesHelper, synchronously and with no result.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.AppFeature
import javax.inject.Inject

class SaveAppFeaturesUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) : SyncUseCase<AppFeature?, Unit>() {
    override fun execute(param: AppFeature?) {
        // When param is null, nothing is saved and the call returns quietly.
        param?.let{
            sharedPreferencesHelper.saveAppFeature(it)
        }

    }
}
