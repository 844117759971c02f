/*
 * Requests an app route string from SuperRepo for a URL that arrives percent-encoded, decoding it
 * as UTF-8 before the call.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.SuperRepo
import java.net.URLDecoder
import javax.inject.Inject

class GetAppRoute @Inject constructor(
    private val superRepo: SuperRepo
) : AsyncUseCaseWithoutCorotuines<GetAppRoute.Params, Result<String>>() {

    override suspend fun execute(param: Params?): Result<String>? {
        return param?.url?.let {
            var unescapedUrl = URLDecoder.decode(it, "utf-8")
            superRepo.getDataAppRoute(unescapedUrl).awaitResult()
        }
    }

    /**
     * Because Params is inner, it must be built from a GetAppRoute instance, as
     * getAppRoute.Params(url).
     */
    inner class Params(val url: String? = null)
}
