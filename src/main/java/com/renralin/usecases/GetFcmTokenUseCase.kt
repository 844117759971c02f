/*
 * Sends a UTF-8 decoded URL to SuperRepo's FCM call and returns its Boolean outcome wrapped in a
 * Result.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.SuperRepo
import java.net.URLDecoder
import javax.inject.Inject

class GetFcmTokenUseCase @Inject constructor(
    private val superRepo: SuperRepo
) : AsyncUseCaseWithoutCorotuines<GetFcmTokenUseCase.Params, Result<Boolean>>() {

    override suspend fun execute(param: Params?): Result<Boolean>? {
        // Without Params or a url, nothing is sent and the result is null rather than a failed
        // Result.
        return param?.url?.let {
            val unescapedUrl = URLDecoder.decode(it, "utf-8")
            superRepo.getDataFcm(unescapedUrl).awaitResult()
        }
    }

    inner class Params(
        val url: String? = null
    )
}
