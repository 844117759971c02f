/*
 * Logs in through AccountRepo with a phone token and a specialOffers value, returning the awaited
 * Result holding LoginInfo, or null when the token is missing.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.LoginInfo
import com.renralin.repositories.AccountRepo
import javax.inject.Inject

class PostLoginUseCase @Inject constructor(
    val accountRepo: AccountRepo
) : AsyncUseCaseWithoutCorotuines<PostLoginUseCase.Params, Result<LoginInfo>>() {
    inner class Params(val phoneToken: String? = null, val specialOffers: String)

    override suspend fun execute(params: Params?): Result<LoginInfo>? {
        /**
         * Returns null when params is null or phoneToken is null; in both cases login is never
         * reached.
         */
        val phoneToken = params?.phoneToken ?: return null
        /**
         * specialOffers is non-null in Params and is read after the smart cast, so it needs no
         * check of its own.
         */
        return accountRepo.login(phoneToken = phoneToken, specialOffers = params.specialOffers)
            .awaitResult()
    }

}
