/*
 * Loads the user through UserRepo.getUserWithCall and returns the awaited Result. Params is never
 * read, so null and any Params instance make the same call.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.User
import com.renralin.repositories.UserRepo

import javax.inject.Inject

class GeUserUseCase @Inject constructor(
    private val userRepo: UserRepo
) : AsyncUseCaseWithoutCorotuines<GeUserUseCase.Params, Result<User>>() {

    override suspend fun execute(params: Params?): Result<User>? {
        return userRepo.getUserWithCall().awaitResult()
    }

    inner class Params
}
