/*
 * Unfollows a user by passing the id from an inner Params to the account repository and awaiting
 * its Boolean Result.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.AccountRepo
import javax.inject.Inject

class UnFollowUserUseCase @Inject constructor(
    @Suppress("CanBePrimaryConstructorProperty") val accountRepo: AccountRepo
) :
    AsyncUseCaseWithoutCorotuines<UnFollowUserUseCase.Params, Result<Boolean>>() {
    inner class Params(val id: Long)

    /**
     * A null params yields null and makes no repository call.
     */
    override suspend fun execute(params: Params?): Result<Boolean>? = params?.id?.let {
        accountRepo.unfollowUser(it).awaitResult()
    }
}
