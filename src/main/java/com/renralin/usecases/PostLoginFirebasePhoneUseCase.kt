/*
 * Logs in through AccountRepo with a Firebase phone token and a specialOffers value, returning the
 * awaited Result holding LoginInfo, or null without a token.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.LoginInfo
import com.renralin.repositories.AccountRepo
import javax.inject.Inject

class PostLoginFirebasePhoneUseCase @Inject constructor(
    val accountRepo: AccountRepo
) : AsyncUseCaseWithoutCorotuines<PostLoginFirebasePhoneUseCase.Params, Result<LoginInfo>>() {
    /**
     * The token defaults to null and specialOffers has no default, so a Params built with only
     * specialOffers makes execute return null.
     */
    inner class Params(val firebasePhoneToken: String? = null, val specialOffers: String)

    override suspend fun execute(params: Params?): Result<LoginInfo>? {
        val firebasePhoneToken = params?.firebasePhoneToken ?: return null
        /**
         * The token is passed under the firebasePhoneToken name, unlike PostLoginUseCase, which
         * passes its token to login under phoneToken.
         */
        return accountRepo.login(
            firebasePhoneToken = firebasePhoneToken,
            specialOffers = params.specialOffers
        ).awaitResult()
    }

}
