/*
 * Hands a non-null LoginInfo to the helper's saveLoginInfo. A null argument skips the call and
 * returns Unit without touching the helper.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.LoginInfo

import javax.inject.Inject

class SaveLoginInfoUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<LoginInfo?, Unit>() {
    override fun execute(param: LoginInfo?) = param?.let {
        sharedPreferencesHelper.saveLoginInfo(it)
    } ?: Unit
}
