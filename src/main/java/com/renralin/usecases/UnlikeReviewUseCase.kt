/*
 * Unlikes a review, passing the Long review id straight to the review repository and awaiting a
 * Result.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.ReviewRepo
import javax.inject.Inject

class UnlikeReviewUseCase @Inject constructor(private val reviewRepo: ReviewRepo) :
    AsyncUseCaseWithoutCorotuines<Long, Result<Void>>() {

    /**
     * A null id returns null without a call.
     */
    override suspend fun execute(params: Long?): Result<Void>? =
        params?.let {
            reviewRepo.unlikeReviewCall(it).awaitResult()
        }
}
