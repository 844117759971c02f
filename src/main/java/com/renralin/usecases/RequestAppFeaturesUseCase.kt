/*
 * Fetches the app feature settings from AboutRepo and returns the awaited Result holding an
 * AppFeature.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.AppFeature
import com.renralin.repositories.AboutRepo
import javax.inject.Inject

class RequestAppFeaturesUseCase @Inject constructor(private val aboutRepo: AboutRepo) :
    AsyncUseCaseWithoutCorotuines<String, Result<AppFeature>>() {
    /**
     * params is ignored, and the return type is non-null, so this never returns null, unlike most
     * other use cases here.
     */
    override suspend fun execute(params: String?): Result<AppFeature> {
        return aboutRepo.getAppFeatures().awaitResult()
    }
}
