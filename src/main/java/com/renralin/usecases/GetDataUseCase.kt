/*
 * Loads a TrendingItem from SuperRepo's getData using the decoded form of a percent-encoded URL;
 * url is the only Params field that execute reads.
 */
package com.renralin.usecases

import com.google.gson.Gson
import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.helpers.NetworkHelper
import com.renralin.model.TrendingItem
import com.renralin.repositories.SuperRepo
import java.net.URLDecoder
import javax.inject.Inject

class GetDataUseCase @Inject constructor(
    private val networkHelper: NetworkHelper,
    private val superRepo: SuperRepo,
    val gson: Gson
) : AsyncUseCaseWithoutCorotuines<GetDataUseCase.Params, Result<TrendingItem>>() {


    override suspend fun execute(param: Params?): Result<TrendingItem>? {
        // The decoded URL goes to getData unchanged, and a "+" in the input decodes to a space; a
        // null Params or url returns null.
        return param?.url?.let {
            var unescapedUrl = URLDecoder.decode(it, "utf-8")
            // Unlike GetDataAfterDeepUseCase, this one does not append "?" to the decoded url.
            superRepo.getData(unescapedUrl).awaitResult()
        }
    }

    inner class Params(
        val url: String? = null,
        val date: String? = null
    )
}
