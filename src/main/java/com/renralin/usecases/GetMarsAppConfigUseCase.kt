/*
 * Fetches the MarsAppConfig from MarsRepo for the given URL.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.MarsAppConfig
import com.renralin.repositories.MarsRepo
import javax.inject.Inject

class GetMarsAppConfigUseCase @Inject constructor(
    private val marsRepo: MarsRepo
) : AsyncUseCaseWithoutCorotuines<GetMarsAppConfigUseCase.Params, Result<MarsAppConfig>>() {

    inner class Params(val url: String? = null)

    override suspend fun execute(param: Params?): Result<MarsAppConfig>? {
        /**
         * Unlike the SuperRepo use cases, this one passes the url through without URL decoding; a
         * null Params or url returns null.
         */
        return param?.url?.let {
            marsRepo.getAppConfig(it).awaitResult()
        }
    }
}
