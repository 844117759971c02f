/*
 * Retrofit declaration for the paged home feed, keyed by a continuation token.
 */
package com.renralin.api

import com.renralin.model.TrendingSearchResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeApi {
    /**
     * The token is a non-null String, so every request carries it.
     */
    @GET("Home/Get")
    fun getHome(
        @Query("continuationToken") continuationToken: String
    ): Call<TrendingSearchResult>
}
