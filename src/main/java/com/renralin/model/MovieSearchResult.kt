/*
 * Groups found movies with a separate Total count and a required SearchTag, all read-only.
 */
package com.renralin.model

data class MovieSearchResult(
    val Items: List<Movie>,
    val Total: Int,
    val ShortCates: SearchTag
)
