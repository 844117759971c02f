/*
 * Passes a url and sort value pair to the helper's saveSortByUrl. A null Params skips the call and
 * returns Unit.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class SaveSortByUrlUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<SaveSortByUrlUseCase.Params?, Unit>() {

    /**
     * Params is an inner class, so it can only be built from an instance of this use case, as in
     * useCase.Params(url, value), with both fields required.
     */
    inner class Params(val url: String, val value: String)

    override fun execute(param: Params?) {
        param?.let {
            param.url?.let {
                param.value?.let {
                    sharedPreferencesHelper.saveSortByUrl(param.url, param.value)
                }
            }
        }
    }
}
