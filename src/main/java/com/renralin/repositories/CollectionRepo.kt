/*
 * Adds and removes movies in a collection through CollectionApi. Each operation comes in two
 * variants, a plain one and one whose name ends in "Call". Both variants take the same arguments
 * and return Call<Boolean>, and the two add variants build the same MovieToCollectionData body.
 */
package com.renralin.repositories

import com.renralin.api.CollectionApi
import com.renralin.model.MovieToCollectionData

import javax.inject.Inject

import retrofit2.Call

class CollectionRepo @Inject constructor(private val collectionApi: CollectionApi) {

    /**
     * movieId is a String while collectionId is a Long. savedPlace defaults to null and is sent as
     * it is.
     */
    fun collectionItem(collectionId: Long, movieId: String, savedPlace: String? = null): Call<Boolean> {
        return collectionApi.collectionItem(
            MovieToCollectionData(
                MovieId = movieId,
                CollectionId = collectionId,
                SavedPlace = savedPlace
            )
        )
    }

    fun collectionItemCall(
        collectionId: Long,
        movieId: String,
        savedPlace: String? = null
    ): Call<Boolean> {
        return collectionApi.collectionItemCall(
            MovieToCollectionData(
                MovieId = movieId,
                CollectionId = collectionId,
                SavedPlace = savedPlace
            )
        )
    }

    /**
     * Removal passes both ids directly instead of wrapping them in a body.
     */
    fun removeFromCollection(collectionId: Long, movieId: String): Call<Boolean> {
        return collectionApi.removeFromCollection(collectionId, movieId)
    }

    fun removeFromCollectionCall(collectionId: Long, movieId: String): Call<Boolean> {
        return collectionApi.removeFromCollectionCall(collectionId, movieId)
    }
}
