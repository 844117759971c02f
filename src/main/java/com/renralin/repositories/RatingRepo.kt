/*
 * Reads a movie's rating by String id and submits a new rating by Long id. rateMovie wraps the id
 * and the Float rating in MovieRating.
 */
package com.renralin.repositories

import com.renralin.api.RatingApi
import com.renralin.model.EstimatedMovie
import com.renralin.model.MovieRating

import javax.inject.Inject

import retrofit2.Call

class RatingRepo @Inject constructor(private val ratingApi: RatingApi) {

    fun getRating(movieId: String): Call<EstimatedMovie> {
        return ratingApi.getRating(movieId)
    }

    fun rateMovie(movieId: Long, rating: Float): Call<Void> {
        return ratingApi.rateMovie(MovieRating(movieId, rating))
    }
}
