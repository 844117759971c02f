/*
 * Passes a url and filter value pair to the helper's saveFilterByUrl. A null Params skips the call
 * and returns Unit.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class SaveFiltersByUrlUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<SaveFiltersByUrlUseCase.Params?, Unit>() {

    /**
     * Params is an inner class, so it can only be built from an instance of this use case, as in
     * useCase.Params(url, value).
     */
    inner class Params(val url: String, val value: String)

    override fun execute(param: Params?) {
        param?.let {
            param.url?.let {
                sharedPreferencesHelper.saveFilterByUrl(param.url, param.value)
            }
        }
    }
}
