/*
 * Holds six flags for an item; only Watchlist has a default (false).
 */
package com.renralin.model

data class TrendingMovieInCollection(
    var Watchlist: Boolean = false,
    var Seen: Boolean,
    val Liked: Boolean,
    val Commented: Boolean,
    val Saved: Boolean,
    val Hidden: Boolean,
)
