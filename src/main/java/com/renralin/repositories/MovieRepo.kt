/*
 * Covers movie details, showtimes, ticket categories, transactions, onboarding, trailer views and
 * the users who saved a movie. It uses two MovieApi instances bound as "movie" and "moviePayment".
 * Only completeTransaction uses the payment instance; startTransaction and deleteTransaction still
 * go through the regular one. Every method returns the Call without running it.
 */
package com.renralin.repositories

import com.renralin.api.MovieApi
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

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Call

class MovieRepo @Inject constructor(
    @Named("movie") private val movieApi: MovieApi,
    @Named("moviePayment") private val movieApiForPayment: MovieApi
) {

    fun getMovie(id: String): Call<TrendingMovie> {
        return movieApi.getMovie(id)
    }

    /**
     * This overload sends a date string whose format is left to MovieApi; the overload below
     * leaves out the date.
     */
    fun getShowtimes(id: Long, date: String): Call<ShowtimeResponse> {
        return movieApi.getShowtimes(id, date)
    }

    fun getShowtimes(id: Long): Call<ShowtimeResponse> {
        return movieApi.getShowtimes(id)
    }

    fun getTicketsCategories(id: Long): Call<TicketsCategoriesPurchase> {
        return movieApi.getTicketsCategories(id)
    }

    fun startTransaction(postTicket: PostTicket): Call<CheckoutTransaction> {
        return movieApi.startTransaction(postTicket)
    }

    fun deleteTransaction(transactionId: String): Call<Void> {
        return movieApi.deleteTransaction(transactionId)
    }

    /**
     * It has the same name as AboutRepo.getAppFeatures but returns VippsAndParking from MovieApi,
     * so the two are not interchangeable.
     */
    fun getAppFeatures(): Call<VippsAndParking> {
        return movieApi.getAppFeatures()
    }

    fun completeTransaction(transaction: Transaction): Call<CompleteTransaction> {
        return movieApiForPayment.completeTransaction(transaction)
    }

    /**
     * Note the argument order: take comes before skip here as Int, while getUsersWhoSavedIt takes
     * skip before take as Long.
     */
    fun getOnboarding(take: Int, skip: Int): Call<List<OnboardingMovie>> {
        return movieApi.getOnboarding(take, skip)
    }

    /**
     * seenTrailer sends the id inside a SeenTrailerRequest body, while seenTrailerWithCall passes
     * the bare id to a separate API method.
     */
    fun seenTrailer(id: Long): Call<Void> {
        return movieApi.seenTrailer(SeenTrailerRequest(id))
    }

    fun seenTrailerWithCall(id: Long): Call<Void> {
        return movieApi.seenTrailerWithCall(id)
    }

    fun getUsersWhoSavedIt(id: Long, skip: Long, take: Long): Call<List<TrendingItem>> {
        return movieApi.getUsersWhoSavedIt(id, skip, take)
    }
}
