/*
 * Hands a non-null sort string to the helper's saveSort. A null argument skips the call and
 * returns Unit.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class SaveSortUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<String?, Unit>() {
    override fun execute(param: String?) = param?.let {
        sharedPreferencesHelper.saveSort(it)
    } ?: Unit
}
