/*
 * Loads a TrendingItem from SuperRepo's getData for a percent-encoded URL, decoding it and making
 * sure the URL carries a query marker.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.helpers.NetworkHelper
import com.renralin.model.TrendingItem
import com.renralin.repositories.SuperRepo
import java.net.URLDecoder
import javax.inject.Inject

class GetDataAfterDeepUseCase @Inject constructor(
    private val networkHelper: NetworkHelper,
    private val superRepo: SuperRepo
) : AsyncUseCaseWithoutCorotuines<GetDataAfterDeepUseCase.Params, Result<TrendingItem>>() {

    override suspend fun execute(param: Params?): Result<TrendingItem>? {
        return param?.url?.let {
            var unescapedUrl = URLDecoder.decode(it, "utf-8")
            // Adds a "?" so the URL always has a query part: "feed%2Flist" decodes to "feed/list"
            // and becomes "feed/list?", while "feed?p=1" stays as it is.
            if (!unescapedUrl.contains("?")) unescapedUrl += "?"
            superRepo.getData(unescapedUrl).awaitResult()
        }
    }

    inner class Params(
        val url: String? = null
    )
}
