/*
 * Posts a JSON body to a percent-encoded URL through SuperRepo, decoding the URL as UTF-8 first,
 * and returns the ComplexCommand the repository yields.
 */
package com.renralin.usecases

import com.google.gson.JsonObject
import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.ComplexCommand
import com.renralin.repositories.SuperRepo
import java.net.URLDecoder
import javax.inject.Inject

class PostComplexUrl @Inject constructor(
    private val superRepo: SuperRepo
) : AsyncUseCaseWithoutCorotuines<PostComplexUrl.Params, Result<ComplexCommand>>() {


    override suspend fun execute(param: Params?): Result<ComplexCommand>? {
        // Decoding runs only when both url and body are present; if either is null, the whole call
        // returns null.
        return param?.url?.let { url ->
            param?.body?.let { body ->
                var unescapedUrl = URLDecoder.decode(url, "utf-8")
                superRepo.postComplexUrl(unescapedUrl, body).awaitResult()
            }

        }
    }

    inner class Params(
        val url: String? = null,
        val body: JsonObject? = null
    )
}
