/*
 * Hands a non-null filter string to the helper's saveFilter. A null argument skips the call and
 * returns Unit.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class SaveFilterUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<String?, Unit>() {
    override fun execute(param: String?) = param?.let {
        sharedPreferencesHelper.saveFilter(it)
    } ?: Unit
}
