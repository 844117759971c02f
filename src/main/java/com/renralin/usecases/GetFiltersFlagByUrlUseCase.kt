/*
 * Looks up the filters flag stored for a URL in SharedPreferencesHelper. A null param skips the
 * lookup and yields true rather than false.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetFiltersFlagByUrlUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<GetFiltersFlagByUrlUseCase.Params, Boolean>() {
    override fun execute(param: Params?): Boolean {
        return param?.url?.let {
            sharedPreferencesHelper.getFiltersFlagByUrl(it)
        } ?: true
    }

    inner class Params(val url: String)
}
