/*
 * Retrofit declarations for paging a collection's items and adding or removing a movie in a
 * collection. Each endpoint returns a Boolean result.
 */
package com.renralin.api

import com.renralin.model.MovieToCollectionData
import com.renralin.model.TrendingItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface CollectionApi {
    /**
     * Offset paging: take is the page size and skip the number of items before it, so take=20,
     * skip=40 fetches the third page.
     */
    @GET("LoadData/GetPaging/Get")
    fun getPagingWithoutLive(
        @Query("Id") id: String,
        @Query("take") take: Int,
        @Query("skip") skip: Int
    ): Call<List<TrendingItem>>

    @PUT("CollectionItem/Put")
    fun collectionItem(
        @Body data: MovieToCollectionData
    ): Call<Boolean>

    /**
     * Maps to the same PUT request as collectionItem.
     */
    @PUT("CollectionItem/Put")
    fun collectionItemCall(
        @Body data: MovieToCollectionData
    ): Call<Boolean>

    /**
     * DELETE with no body, so both identifiers travel in the query string, e.g.
     * CollectionItem?CollectionId=5&MovieId=abc.
     */
    @DELETE("CollectionItem")
    fun removeFromCollection(
        @Query("CollectionId") collectionId: Long,
        @Query("MovieId") movieId: String
    ): Call<Boolean>

    /**
     * Identical request to removeFromCollection.
     */
    @DELETE("CollectionItem")
    fun removeFromCollectionCall(
        @Query("CollectionId") collectionId: Long,
        @Query("MovieId") movieId: String
    ): Call<Boolean>
}
