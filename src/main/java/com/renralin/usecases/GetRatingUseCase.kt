/*
 * Fetches rating data for one movie, identified by a string id, from RatingRepo. A null Params
 * yields null.
 */
package com.renralin.usecases

import com.renralin.extentions.awaitResult
import com.renralin.model.EstimatedMovie
import com.renralin.repositories.RatingRepo

import javax.inject.Inject

class GetRatingUseCase @Inject constructor(
    private val ratingRepo: RatingRepo
) : AsyncUseCaseWithoutCorotuines<GetRatingUseCase.Params?, com.renralin.extentions.Result<EstimatedMovie>?>() {

    /**
     * The fully qualified name is needed here. Result is not imported in this file, so the plain
     * name would resolve to kotlin.Result.
     */
    override suspend fun execute(params: Params?): com.renralin.extentions.Result<EstimatedMovie>? {
        return params?.movieId?.let {
            ratingRepo.getRating(it).awaitResult()
        }
    }

    class Params(
            val movieId: String
    )
}
