/*
 * Deletes the review for a movie id through ReviewRepo and suspends until awaitResult gives the
 * Result. A null params skips the repository call and returns null.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.ReviewRepo

import javax.inject.Inject

class DeleteReviewUseCase @Inject constructor(
    val reviewRepo: ReviewRepo
) : AsyncUseCaseWithoutCorotuines<DeleteReviewUseCase.Params, Result<Void>>() {

    override suspend fun execute(params: Params?): Result<Void>? {
        return params?.let {
            reviewRepo.deleteReview(it.movieId).awaitResult()
        }
    }

    inner class Params(val movieId: Long)
}
