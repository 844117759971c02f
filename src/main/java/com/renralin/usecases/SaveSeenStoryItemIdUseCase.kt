/*
 * Hands a non-null story item id to the helper's saveSeenStoryItemId. A null argument skips the
 * call and returns Unit.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class SaveSeenStoryItemIdUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<String?, Unit>() {
    override fun execute(param: String?) = param?.let {
        sharedPreferencesHelper.saveSeenStoryItemId(it)
    } ?: Unit
}
