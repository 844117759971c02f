/*
 * Flags availability on Tv, Cinema and Streaming; all three must be supplied.
 */
package com.renralin.model

data class TrendingMovieAvailableOn(
    val Tv: Boolean,
    val Cinema: Boolean,
    val Streaming: Boolean
)
