/*
 * Pairs a Long movie id with a Float rating; both are required but mutable.
 */
package com.renralin.model

data class MovieRating(
    var MovieId: Long,
    var Rating: Float
)
