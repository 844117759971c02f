/*
 * Fetches raw string data from MarsRepo for a percent-encoded URL, decoding it and adding a
 * trailing "?" when it has no query part.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.MarsRepo
import java.net.URLDecoder
import javax.inject.Inject

class GetStringDataUseCase @Inject constructor(
    private val marsRepo: MarsRepo
) : AsyncUseCaseWithoutCorotuines<GetStringDataUseCase.Params, Result<String>>() {

    inner class Params(val url: String? = null)

    override suspend fun execute(param: Params?): Result<String>? {
        return param?.url?.let {
            var unescapedUrl = URLDecoder.decode(it, "utf-8")
            // For example, "a%2Fb" becomes "a/b?", while "a/b?x=1" is left alone.
            if (!unescapedUrl.contains("?")) unescapedUrl += "?"
            marsRepo.getStringData(unescapedUrl).awaitResult()
        }
    }
}
