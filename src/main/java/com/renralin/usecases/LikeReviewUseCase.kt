/*
 * Sends a like for the review with the given id through ReviewRepo and returns the awaited Result.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.ReviewRepo
import javax.inject.Inject

class LikeReviewUseCase @Inject constructor(private val reviewRepo: ReviewRepo) : AsyncUseCaseWithoutCorotuines<Long?, Result<Void>?>() {
    override suspend fun execute(params: Long?): Result<Void>? {
        // A null id returns null, and in that case no call is made.
        return params?.let {
            reviewRepo.likeReviewCall(it).awaitResult()
        }
    }
}
