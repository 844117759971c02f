/*
 * Loads onboarding movies from MovieRepo, passing take and skip through unchanged, and returns the
 * result of awaitResult.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.OnboardingMovie
import com.renralin.repositories.MovieRepo

import javax.inject.Inject

class GetOnboardingUseCase @Inject constructor(
    val movieRepo: MovieRepo
) : AsyncUseCaseWithoutCorotuines<GetOnboardingUseCase.Params?, Result<List<OnboardingMovie>>?>() {
    override suspend fun execute(params: Params?): Result<List<OnboardingMovie>>? {
        // Only a null Params yields null here. Inside the lambda, it holds take, so skip is read
        // from the same params.
        return params?.take?.let {
            movieRepo.getOnboarding(it, params.skip).awaitResult()
        }
    }

    class Params(val take: Int, val skip: Int)
}
