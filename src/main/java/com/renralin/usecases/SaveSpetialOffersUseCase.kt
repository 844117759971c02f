/*
 * Hands a non-null special offers string to the helper's saveSpecial. A null argument skips the
 * call and returns Unit.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class SaveSpetialOffersUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<String?, Unit>() {
    override fun execute(param: String?) = param?.let {
        sharedPreferencesHelper.saveSpecial(it)
    } ?: Unit
}
