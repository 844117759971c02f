/*
 * Asks AccountRepo to follow the user with the given id and returns the awaited Result<Boolean>. A
 * null params returns null without calling the repository.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.AccountRepo

import javax.inject.Inject

class FollowUserUseCase @Inject constructor(
    val accountRepo: AccountRepo
) : AsyncUseCaseWithoutCorotuines<FollowUserUseCase.Params, Result<Boolean>>() {

    override suspend fun execute(params: Params?): Result<Boolean>? {
        return params?.let {
            accountRepo.followUser(it.id).awaitResult()
        }
    }

    inner class Params(val id: Long)
}
