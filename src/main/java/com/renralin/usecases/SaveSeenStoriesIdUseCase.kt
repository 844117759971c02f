/*
 * Hands a non-null stories id string to the helper's saveSeenStoriesId. A null argument skips the
 * call and returns Unit.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class SaveSeenStoriesIdUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<String?, Unit>() {
    override fun execute(param: String?) = param?.let {
        sharedPreferencesHelper.saveSeenStoriesId(it)
    } ?: Unit
}
