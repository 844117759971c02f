/*
 * Retrofit declarations for reading a movie's rating and submitting one. Here the movie id is
 * passed as a String.
 */
package com.renralin.api

import com.renralin.model.EstimatedMovie
import com.renralin.model.MovieRating
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RatingApi {
    @GET("Rating/GetRating/Get")
    fun getRating(
        @Query("movieId") movieId: String
    ): Call<EstimatedMovie>

    @POST("Rating/Rate/Post")
    fun rateMovie(
        @Body movieRating: MovieRating
    ): Call<Void>
}
