/*
 * Reports a trailer id as seen to the movie repository and awaits the outcome as a Result with no
 * body.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.MovieRepo

import javax.inject.Inject

class SeenTrailerUseCase @Inject constructor(val repo: MovieRepo)
    : AsyncUseCaseWithoutCorotuines<SeenTrailerUseCase.Params?, Result<Void>?>() {

    inner class Params(val id: Long)

    /**
     * When params is null, the repository is never called and the result is null rather than a
     * Result.
     */
    override suspend fun execute(params: Params?) =
        params?.id?.let { repo.seenTrailer(it).awaitResult() }

}
