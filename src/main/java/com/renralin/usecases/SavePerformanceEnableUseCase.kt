/*
 * Hands a non-null Boolean to the helper's savePerformanceEnable. False is still saved; only null
 * skips the call and returns Unit.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class SavePerformanceEnableUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<Boolean?, Unit>() {
    override fun execute(params: Boolean?) = params?.let {
        sharedPreferencesHelper.savePerformanceEnable(it)
    } ?: Unit
}
