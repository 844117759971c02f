/*
 * Sends a movie rating through RatingRepo and returns the awaited Result with no body, or null
 * when execute is called without params.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.RatingRepo
import javax.inject.Inject

class RateMovieUseCase @Inject constructor(
    val ratingRepo: RatingRepo
) : AsyncUseCaseWithoutCorotuines<RateMovieUseCase.Params, Result<Void>>(){

    inner class Params(val movieId: Long, val rating: Float)

    override suspend fun execute(params: Params?): Result<Void>? {
        /**
         * movieId is a non-null Long, so the elvis return fires only when params is null; rating
         * then needs no check.
         */
        val movieId = params?.movieId ?: return null
        val rating = params.rating
        return ratingRepo.rateMovie(movieId, rating).awaitResult()
    }

}
