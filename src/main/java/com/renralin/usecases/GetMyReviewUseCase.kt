/*
 * Fetches the current user's review of one movie from ReviewRepo and returns the result of
 * awaitResult. A null Params gives null, and no repository call is made.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Review
import com.renralin.repositories.ReviewRepo

import javax.inject.Inject

class GetMyReviewUseCase @Inject constructor(
    private val reviewRepo: ReviewRepo
) : AsyncUseCaseWithoutCorotuines<GetMyReviewUseCase.Params?, Result<Review>?>() {

    override suspend fun execute(params: Params?): Result<Review>? {
        return params?.movieId?.let {
            reviewRepo.getMyReview(it).awaitResult()
        }
    }

    class Params(val movieId: Long)
}
