/*
 * Tells whether a given fullscreen ad URL differs from the one stored in SharedPreferencesHelper.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import javax.inject.Inject

class IsChangeFullscreenAdsUrl @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) : SyncUseCase<String?, Boolean>() {
    override fun execute(param: String?): Boolean {
        // A null URL gives false, and any non-null URL unequal to the stored value gives true.
        return param?.let {
            it != sharedPreferencesHelper.getFullscreenAdsUrl()
        } ?: false
    }
}
