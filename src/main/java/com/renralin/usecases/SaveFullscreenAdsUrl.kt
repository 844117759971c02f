/*
 * Hands a non-null fullscreen ads url to the helper's saveFullscreenAdsUrl. A null argument skips
 * the call and returns Unit.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class SaveFullscreenAdsUrl @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<String?, Unit>() {
    override fun execute(param: String?) = param?.let {
        sharedPreferencesHelper.saveFullscreenAdsUrl(it)
    } ?: Unit
}
