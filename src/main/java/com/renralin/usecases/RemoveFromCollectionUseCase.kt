/*
 * Removes a movie, identified by a String id, from a collection through CollectionRepo and returns
 * the awaited Result holding a Boolean, or null without params.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.CollectionRepo
import javax.inject.Inject

class RemoveFromCollectionUseCase @Inject constructor(private val collectionRepo: CollectionRepo) : AsyncUseCaseWithoutCorotuines<RemoveFromCollectionUseCase.Params, Result<Boolean>>() {

    inner class Params(val movieId: String)

    override suspend fun execute(params: Params?): Result<Boolean>? {
        val movieId = params?.movieId ?: return null
        /**
         * The first argument is always 0L; only movieId changes from call to call.
         */
        return collectionRepo.removeFromCollectionCall(0L, movieId).awaitResult()
    }
}
