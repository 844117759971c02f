/*
 * Fetches showtimes for a movie from MovieRepo, choosing the repository overload by whether a date
 * was given, and returns the result of awaitResult. A null Params yields null.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.ShowtimeResponse
import com.renralin.repositories.MovieRepo

import javax.inject.Inject

class GetShowtimesUseCase @Inject constructor(
    val movieRepo: MovieRepo
) : AsyncUseCaseWithoutCorotuines<GetShowtimesUseCase.Params?, Result<ShowtimeResponse>?>() {

    override suspend fun execute(params: Params?): Result<ShowtimeResponse>? {
        return params?.let { movie ->
            movie.movieId.let { movieId ->
                if (movie.date.isEmpty()) {
                    movieRepo.getShowtimes(movieId)
                } else {
                    movieRepo.getShowtimes(movieId, movie.date)
                }.awaitResult()
            }
        }
    }

    class Params(val movieId: Long, val date: String)
}
