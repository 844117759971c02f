/*
 * Immutable pair of Float values, YourRating and Rating, both required with no defaults.
 */
package com.renralin.model

data class EstimatedMovie(
    val YourRating: Float,
    val Rating: Float
)
