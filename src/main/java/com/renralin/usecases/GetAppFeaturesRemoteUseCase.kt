/*
 * Fetches the VippsAndParking data from MovieRepo and returns the awaited Result. Params is
 * unused, so callers may pass null, and the declared return type is non-null.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.VippsAndParking
import com.renralin.repositories.MovieRepo

import javax.inject.Inject

class GetAppFeaturesRemoteUseCase @Inject constructor(
    val movieRepo: MovieRepo
) : AsyncUseCaseWithoutCorotuines<GetAppFeaturesRemoteUseCase.Params, Result<VippsAndParking>>() {

    override suspend fun execute(params: Params?): Result<VippsAndParking> {
        return movieRepo.getAppFeatures().awaitResult()
    }

    inner class Params
}
