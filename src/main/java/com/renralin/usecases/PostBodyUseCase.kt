/*
 * Posts a JSON body to a URL through MarsRepo and returns the response string in a Result.
 */
package com.renralin.usecases

import com.google.gson.JsonObject
import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.MarsRepo
import javax.inject.Inject

class PostBodyUseCase @Inject constructor(
    private val marsRepo: MarsRepo
) : AsyncUseCaseWithoutCorotuines<PostBodyUseCase.Params, Result<String>>() {

    inner class Params(val url: String? = null, val body: JsonObject? = null)

    override suspend fun execute(param: Params?): Result<String>? {
        /**
         * Both url and body must be non-null or nothing is posted and null is returned; the url is
         * sent without decoding.
         */
        return param?.url?.let { url ->
            param?.body?.let { body ->
                marsRepo.postData(url, body).awaitResult()
            }

        }
    }
}
