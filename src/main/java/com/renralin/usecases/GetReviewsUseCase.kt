/*
 * Fetches one page of reviews for a movie from ReviewRepo, forwarding movieId, take and skip as
 * named arguments, and returns the result of awaitResult.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Review
import com.renralin.repositories.ReviewRepo

import javax.inject.Inject

class GetReviewsUseCase @Inject constructor(
    private val reviewRepo: ReviewRepo
) : AsyncUseCaseWithoutCorotuines<GetReviewsUseCase.Params?, Result<List<Review>>?>() {

    override suspend fun execute(params: Params?): Result<List<Review>>? {
        // A null Params returns null and skips the request. The outer it still refers to Params,
        // which is why take and skip are read from it.
        return params?.let {
            it.movieId?.let { movieId ->
                reviewRepo.getReviews(movieId = movieId, take = it.take, skip = it.skip).awaitResult()
            }
        }
    }

    class Params(val movieId: Long, val take: Int, val skip: Int)
}
