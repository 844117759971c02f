/*
 * Posts a text comment for a movie through ReviewRepo and returns the awaited Result holding a
 * Review, or null when execute gets no params.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Review
import com.renralin.repositories.ReviewRepo
import javax.inject.Inject

class PostCommentUseCase @Inject constructor(val reviewRepo: ReviewRepo) : AsyncUseCaseWithoutCorotuines<PostCommentUseCase.Params, Result<Review>>() {
    /**
     * Params is an inner class, so it must be built from an instance of this use case, for example
     * useCase.Params(42L, "Nice").
     */
    inner class Params(
        val movieId: Long,
        val comment: String
    )

    override suspend fun execute(params: Params?): Result<Review>? {
        val movieId = params?.movieId
        val comment = params?.comment

        /**
         * Both fields are non-null in Params, so the elvis returns fire only when params is null,
         * before postComment is called.
         */
        return reviewRepo.postComment(movieId ?: return null, comment ?: return null).awaitResult()
    }
}
