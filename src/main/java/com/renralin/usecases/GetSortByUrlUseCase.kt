/*
 * Looks up the sort value stored for a given URL in SharedPreferencesHelper.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetSortByUrlUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<GetSortByUrlUseCase.Params?, String?>() {

    override fun execute(param: Params?): String? {
        // This starts as an empty string, so a null Params and a missing stored value both return
        // "" rather than null, even though the return type allows null.
        var value = ""
        param?.let {
            sharedPreferencesHelper.getSortByUrl(it.url)?.let { answer ->
                value = answer
            }
        }
        return value
    }

    class Params(val url: String)
}
