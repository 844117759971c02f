/*
 * Loads the user's feature set from AboutRepo with the flag set to true and returns the awaited
 * Result.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.UserFeatures
import com.renralin.repositories.AboutRepo
import javax.inject.Inject

class GetUserFeaturesAfterRefand @Inject constructor(private val aboutRepo: AboutRepo) : AsyncUseCaseWithoutCorotuines<Unit, Result<UserFeatures>>() {
    override suspend fun execute(params: Unit?): Result<UserFeatures> {
        // The only difference from GetUserFeatures is this true argument.
        val userFeatures = aboutRepo.getUserFeatures(true)
        return userFeatures.awaitResult()
    }
}
