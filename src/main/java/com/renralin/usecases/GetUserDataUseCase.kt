/*
 * Fetches the user's profile data from AccountRepo and turns the repository call into a Result
 * through awaitResult.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.EditProfileInfo
import com.renralin.repositories.AccountRepo
import javax.inject.Inject

class GetUserDataUseCase @Inject constructor(val accountRepo: AccountRepo) : AsyncUseCaseWithoutCorotuines<GetUserDataUseCase.Params, Result<EditProfileInfo>>() {
    /**
     * Params is an inner class with no fields, so it is built from a use case instance and carries
     * nothing.
     */
    inner class Params()

    override suspend fun execute(params: Params?): Result<EditProfileInfo> {
        val userData = accountRepo.getUserData()
        return userData.awaitResult()
    }
}
