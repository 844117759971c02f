/*
 * Posts a star rating for a movie through ReviewRepo and returns the awaited Result holding a
 * Review, or null when execute gets no params.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Review
import com.renralin.repositories.ReviewRepo
import javax.inject.Inject

class PostRatingUseCase @Inject constructor(val reviewRepo: ReviewRepo): AsyncUseCaseWithoutCorotuines<PostRatingUseCase.Params, Result<Review>>() {
    /**
     * Params is inner, so it is built from a use case instance, for example useCase.Params(42L,
     * 4.5f).
     */
    inner class Params(
        val movieId: Long,
        val rating: Float
    )

    override suspend fun execute(params: Params?): Result<Review>? {
        val movieId = params?.movieId
        val rating = params?.rating

        /**
         * movieId and rating are non-null in Params, so both elvis returns trigger only when
         * params is null.
         */
        return reviewRepo.postRating(movieId ?: return null, rating ?: return null).awaitResult()
    }
}
