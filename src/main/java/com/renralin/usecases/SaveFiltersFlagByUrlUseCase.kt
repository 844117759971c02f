/*
 * Passes a url and Boolean flag to the helper's saveFiltersFlagByUrl. A null Params skips the
 * call.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class SaveFiltersFlagByUrlUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<SaveFiltersFlagByUrlUseCase.Params?, Unit>() {

    /**
     * Params is an inner class, so it can only be built from an instance of this use case, as in
     * useCase.Params(url, true).
     */
    inner class Params(val url: String, val flag: Boolean)

    override fun execute(param: Params?) {
        param?.let {
            param.url?.let {
                sharedPreferencesHelper.saveFiltersFlagByUrl(param.url, param.flag)
            }
        }
    }
}
