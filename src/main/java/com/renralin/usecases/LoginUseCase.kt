/*
 * Sends login details to AccountRepo and returns the awaited Result holding LoginInfo, or null
 * when no params are given.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.LoginInfo
import com.renralin.repositories.AccountRepo
import javax.inject.Inject

class LoginUseCase @Inject constructor(val accountRepo: AccountRepo) : AsyncUseCaseWithoutCorotuines<LoginUseCase.Params?, Result<LoginInfo>?>() {
    /**
     * Every field but specialOffers is optional and defaults to null, so one Params type covers
     * logins that fill in different fields. It is inner, so it is built from a use case instance.
     */
    inner class Params(val name: String? = null,
                       val email: String? = null,
                       val password: String? = null,
                       val tokenFb: String? = null,
                       val tokenGoogle: String? = null,
                       val phoneToken: String? = null,
                       val specialOffers: String)


    override suspend fun execute(params: Params?): Result<LoginInfo>? {
        /**
         * The fields are passed to login positionally, so their order here must match the
         * repository signature.
         */
        val loginCall = params?.let {
            accountRepo.login(it.name,
                    it.email,
                    it.password,
                    it.tokenFb,
                    it.tokenGoogle,
                    it.phoneToken,
                    it.specialOffers)
        }
        /**
         * When params is null, loginCall is null and this returns null instead of a Result.
         */
        return loginCall?.awaitResult()
    }
}
