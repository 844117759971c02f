/*
 * Adds a movie to a collection by calling collectionRepo.collectionItemCall with a fixed first
 * argument of 0L, the movie id and the optional saved place. It returns that Call's awaitResult
 * outcome, or null when params is null.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.CollectionRepo

import javax.inject.Inject

class AddToCollectionUseCase @Inject constructor(private val collectionRepo: CollectionRepo) :
    AsyncUseCaseWithoutCorotuines<AddToCollectionUseCase.Params, Result<Boolean>>() {

    /**
     * Params is an inner class, so it is built from a use-case instance, e.g.
     * useCase.Params(movieId). savedPlace defaults to null and is forwarded as null.
     */
    inner class Params(val movieId: String, val savedPlace: String? = null)


    override suspend fun execute(params: Params?): Result<Boolean>? {
        params?.let { param ->
            val movieId = param.movieId
            val savedPlace = param.savedPlace
            movieId?.let {
                return collectionRepo.collectionItemCall(
                    0L,
                    movieId,
                    savedPlace
                ).awaitResult()
            } ?: return null
        } ?: return null
    }
}
