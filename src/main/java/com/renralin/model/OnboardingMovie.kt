/*
 * Mutable movie record whose fields all default, so `OnboardingMovie()` builds with nothing set
 * and isWatchlist false.
 */
package com.renralin.model

data class OnboardingMovie(
    var MovieId: Long? = null,
    var Posters: List<TrendingImage>? = null,
    var isWatchlist: Boolean = false,
    var Title: String? = null,
    var Poster: String? = null,
    var Type: Int? = null,
    var PosterAverageColor: String? = null
)
