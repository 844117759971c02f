/*
 * Retrofit declarations for movie details, onboarding lists, showtimes, the ticket purchase
 * transaction and trailer tracking. Purchase runs through startTransaction, which yields a
 * CheckoutTransaction, completeTransaction, and deleteTransaction, each addressed by the caller's
 * ids. Some endpoints are declared twice, once taking a JSON body and once taking form fields.
 */
package com.renralin.api

import com.renralin.model.CheckoutTransaction
import com.renralin.model.CompleteTransaction
import com.renralin.model.OnboardingMovie
import com.renralin.model.PostTicket
import com.renralin.model.SeenTrailerRequest
import com.renralin.model.ShowtimeResponse
import com.renralin.model.TicketsCategoriesPurchase
import com.renralin.model.Transaction
import com.renralin.model.TrendingItem
import com.renralin.model.TrendingMovie
import com.renralin.model.VippsAndParking
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MovieApi {
    @GET("Movies/Get")
    fun getMovie(
        @Query("id") id: String
    ): Call<TrendingMovie>

    /**
     * Paging uses Long skip and take, e.g. skip=0, take=10 returns the first ten entries.
     */
    @GET("Movies/GetUsersWhoSavedIt/Get")
    fun getUsersWhoSavedIt(
        @Query("id") id: Long,
        @Query("skip") skip: Long,
        @Query("take") take: Long
    ): Call<List<TrendingItem>>

    @GET("Movies/GetOnboarding/Get")
    fun getOnboarding(
        @Query("take") skip: Int,
        @Query("skip") take: Int
    ): Call<List<OnboardingMovie>>

    @GET("Showtimes/GetShowtimes")
    fun getShowtimes(
        @Query("movieid") movieId: Long
    ): Call<ShowtimeResponse>

    /**
     * Overload of getShowtimes that adds a Date query parameter to the same endpoint.
     */
    @GET("Showtimes/GetShowtimes")
    fun getShowtimes(
        @Query("movieid") movieId: Long,
        @Query("Date") date: String
    ): Call<ShowtimeResponse>

    /**
     * showId is substituted into the path, so 42 becomes Tickets/GetTicketsCategories/42.
     */
    @GET("Tickets/GetTicketsCategories/{showId}")
    fun getTicketsCategories(
        @Path("showId") showId: Long
    ): Call<TicketsCategoriesPurchase>

    @POST("Tickets/StartTransaction/Post")
    fun startTransaction(
        @Body ticket: PostTicket
    ): Call<CheckoutTransaction>

    @POST("Tickets/CompleteTransaction/Post")
    fun completeTransaction(
        @Body transaction: Transaction
    ): Call<CompleteTransaction>

    /**
     * Calls the same endpoint as AboutApi.getAppFeatures but parses the response as
     * VippsAndParking.
     */
    @GET("About/GetAppFeatures/Get")
    fun getAppFeatures(): Call<VippsAndParking>

    /**
     * Retrofit URL-encodes the id before placing it in the path.
     */
    @DELETE("Tickets/DeleteTransaction/{transactionId}")
    fun deleteTransaction(
        @Path("transactionId") id: String
    ): Call<Void>

    @POST("Movies/SeenTrailer/Post")
    fun seenTrailer(
        @Body seenTrailerRequest: SeenTrailerRequest
    ): Call<Void>

    /**
     * Same endpoint as seenTrailer, but sends Id as a form field instead of a JSON body.
     */
    @FormUrlEncoded
    @POST("Movies/SeenTrailer/Post")
    fun seenTrailerWithCall(
        @Field("Id") id: Long
    ): Call<Void>
}
