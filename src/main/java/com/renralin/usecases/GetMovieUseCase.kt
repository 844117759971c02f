/*
 * Fetches a TrendingMovie from MovieRepo, passing the plain String params as the argument, and
 * returns the awaited Result. A null string returns null without a request.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.TrendingMovie
import com.renralin.repositories.MovieRepo

import javax.inject.Inject

class GetMovieUseCase @Inject constructor(
    val movieRepo: MovieRepo
) : AsyncUseCaseWithoutCorotuines<String, Result<TrendingMovie>>() {

    override suspend fun execute(params: String?): Result<TrendingMovie>? {
        return params?.let {
            movieRepo.getMovie(it).awaitResult()
        }
    }
}
