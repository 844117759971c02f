/*
 * Sends a POST with no body to a URL through SuperRepo and returns the JsonElement response in a
 * Result.
 */
package com.renralin.usecases

import com.google.gson.JsonElement
import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.SuperRepo
import javax.inject.Inject

class PostDataEmptyUseCase @Inject constructor(
    private val superRepo: SuperRepo
) :
    AsyncUseCaseWithoutCorotuines<PostDataEmptyUseCase.Params, com.renralin.extentions.Result<JsonElement>>() {

    inner class Params(val url: String? = null)

    override suspend fun execute(param: Params?): Result<JsonElement>? {
        /**
         * The url goes out exactly as given, without URL decoding; a null Params or url returns
         * null.
         */
        return param?.url?.let { url ->
            superRepo.postDataEmpty(url).awaitResult()
        }
    }
}
