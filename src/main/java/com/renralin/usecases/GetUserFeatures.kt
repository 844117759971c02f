/*
 * Loads the user's feature set from AboutRepo and turns the repository call into a Result through
 * awaitResult, ignoring the Unit param.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.UserFeatures
import com.renralin.repositories.AboutRepo
import javax.inject.Inject

class GetUserFeatures @Inject constructor(private val aboutRepo: AboutRepo) : AsyncUseCaseWithoutCorotuines<Unit, Result<UserFeatures>>() {
    override suspend fun execute(params: Unit?): Result<UserFeatures> {
        // Passes false here, while GetUserFeaturesAfterRefand makes the same call with true.
        val userFeatures = aboutRepo.getUserFeatures(false)
        return userFeatures.awaitResult()
    }
}
