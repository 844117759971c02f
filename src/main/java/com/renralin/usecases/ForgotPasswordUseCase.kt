/*
 * Sends a forgot-password request for an email through AccountRepo and returns the awaited Result.
 * With null params nothing is sent and null is returned.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.AccountRepo

import javax.inject.Inject

class ForgotPasswordUseCase @Inject constructor(
    val accountRepo: AccountRepo
) : AsyncUseCaseWithoutCorotuines<ForgotPasswordUseCase.Params, Result<Void>>() {

    override suspend fun execute(params: Params?): Result<Void>? {
        return params?.let {
            it.email?.let { email ->
                accountRepo.forgotPassword(email).awaitResult()
            }
        }
    }

    inner class Params(val email: String)
}
