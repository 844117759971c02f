/*
 * Pairs a Long collection id with a String movie id; SavedPlace may be omitted.
 */
package com.renralin.model

data class MovieToCollectionData(
    val CollectionId: Long,
    val MovieId: String,
    val SavedPlace: String? = null
)
