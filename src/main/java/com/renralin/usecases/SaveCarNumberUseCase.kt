/*
 * Hands a non-null car number to the helper's saveCarNumber. A null argument skips the call and
 * returns Unit.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class SaveCarNumberUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<String?, Unit>() {
    override fun execute(param: String?) = param?.let {
        sharedPreferencesHelper.saveCarNumber(it)
    } ?: Unit
}
