/*
 * Fetches a ComplexCommand from SuperRepo for a percent-encoded URL, which is UTF-8 decoded before
 * the request.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.ComplexCommand
import com.renralin.repositories.SuperRepo
import java.net.URLDecoder
import javax.inject.Inject

class GetComplexUrl @Inject constructor(
    private val superRepo: SuperRepo
) : AsyncUseCaseWithoutCorotuines<GetComplexUrl.Params, Result<ComplexCommand>>() {


    override suspend fun execute(param: Params?): Result<ComplexCommand>? {
        // A null Params or url returns null with no repository call, and a malformed escape such
        // as "%zz" makes URLDecoder throw IllegalArgumentException.
        return param?.url?.let {
            var unescapedUrl = URLDecoder.decode(it, "utf-8")
            superRepo.getComplexUrl(unescapedUrl).awaitResult()
        }
    }

    inner class Params(
        val url: String? = null
    )
}
