/*
 * Hands a non-null Boolean to the helper's saveValume. False is still saved; only null skips the
 * call and returns Unit.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class SaveValumeUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<Boolean?, Unit>() {
    override fun execute(param: Boolean?) = param?.let {
        sharedPreferencesHelper.saveValume(it)
    } ?: Unit
}
