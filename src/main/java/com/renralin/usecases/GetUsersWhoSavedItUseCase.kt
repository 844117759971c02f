/*
 * Asks MovieRepo for the items tied to one id over a skip/take window and returns the awaited
 * Result.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.TrendingItem
import com.renralin.repositories.MovieRepo
import javax.inject.Inject

class GetUsersWhoSavedItUseCase @Inject constructor(val movieRepo: MovieRepo) : AsyncUseCaseWithoutCorotuines<GetUsersWhoSavedItUseCase.Params?, Result<List<TrendingItem>>?>() {
    /**
     * Params is inner, so it must be created through a use case instance, as useCase.Params(id,
     * skip, take).
     */
    inner class Params(val id: Long, val skip: Long, val take: Long)

    override suspend fun execute(params: Params?): Result<List<TrendingItem>>? {
        /**
         * Null params returns null without calling the repository, and skip and take are passed on
         * unchanged.
         */
        return params?.let {
            movieRepo.getUsersWhoSavedIt(it.id, it.skip, it.take).awaitResult()
        }
    }
}
