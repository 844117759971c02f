/*
 * Looks up the filter stored for a URL in SharedPreferencesHelper. When param is null, the helper
 * is not called and an empty string is returned instead.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetFiltersByUrlUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<GetFiltersByUrlUseCase.Params, String>() {
    override fun execute(param: Params?): String {
        return param?.url?.let {
            sharedPreferencesHelper.getFilterByUrl(it)
        } ?: ""
    }

    inner class Params(val url: String)
}
