/*
 * Retrofit declarations for reviews: the caller's own review, a paged list, deletion, likes,
 * comments and ratings. Likes exist in two forms aimed at the same paths, one with a JSON request
 * body and one with a form field id.
 */
package com.renralin.api

import com.renralin.model.LikeUnlikeReviewRequest
import com.renralin.model.Review
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ReviewApi {
    @GET("Reviews/GetMyReview/Get")
    fun getMyReview(
        @Query("id") movieId: Long
    ): Call<Review>

    /**
     * take is the page size and skip the offset, e.g. take=10, skip=10 returns the second page.
     */
    @GET("Reviews/GetReviews/Get")
    fun getReviews(
        @Query("id") movieId: Long,
        @Query("take") take: Int,
        @Query("skip") skip: Int
    ): Call<List<Review>>

    /**
     * A DELETE with the movie id in the query string, so only the caller's review can be addressed
     * this way.
     */
    @DELETE("Reviews/Delete/Delete")
    fun deleteReview(
        @Query("id") movieId: Long
    ): Call<Void>

    @POST("Reviews/Unlike/Post")
    fun unlikeReview(
        @Body unlikeReviewRequest: LikeUnlikeReviewRequest
    ): Call<Void>

    @POST("Reviews/Like/Post")
    fun likeReview(
        @Body likeReviewRequest: LikeUnlikeReviewRequest
    ): Call<Void>

    /**
     * Both fields are non-null, and the updated Review is returned.
     */
    @FormUrlEncoded
    @POST("Reviews/Comment/Post")
    fun postComment(
        @Field("MovieId") movieId: Long,
        @Field("Comment") comment: String
    ): Call<Review>

    /**
     * The rating is sent as a Float form value, e.g. Rating=4.5.
     */
    @FormUrlEncoded
    @POST("Reviews/Rating/Post")
    fun postRating(
        @Field("MovieId") movieId: Long,
        @Field("Rating") rating: Float
    ): Call<Review>

    /**
     * Form variant of unlikeReview, posting id as a field.
     */
    @FormUrlEncoded
    @POST("Reviews/Unlike/Post")
    fun unlikeReviewCall(
        @Field("id") id: Long
    ): Call<Void>

    @FormUrlEncoded
    @POST("Reviews/Like/Post")
    fun likeReviewCall(
        @Field("id") id: Long
    ): Call<Void>
}
