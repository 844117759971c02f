/*
 * Sends edited profile data (email, name and an optional phone) through AccountRepo and returns
 * the awaited Result holding EditProfileInfo, or null when params is missing.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.EditProfileInfo
import com.renralin.repositories.AccountRepo
import javax.inject.Inject

class PostUserDataUseCase @Inject constructor(
    val accountRepo: AccountRepo
) : AsyncUseCaseWithoutCorotuines<PostUserDataUseCase.Params, Result<EditProfileInfo>>() {
    inner class Params(val email: String, val name: String, val phone: String? = null)

    override suspend fun execute(params: Params?): Result<EditProfileInfo>? {
        /**
         * email is non-null in Params, so this returns null only for missing params; after it,
         * name and phone are read without further checks.
         */
        val email = params?.email ?: return null
        val name = params.name
        val phone = params.phone

        return accountRepo.postUserData(email, name, phone).awaitResult()
    }

}
