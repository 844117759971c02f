/*
 * Holds a search result in which Items and Tickets default to null, unlike every other field,
 * which must be supplied.
 */
package com.renralin.model

data class TrendingSearchResult(
    val Items: List<TrendingItem>? = null,
    val Tickets: List<TrendingItem>? = null,
    val Dates: List<Date>,
    val SortingTypes: List<SortingType>,
    val Filters: List<Filter>,
    val Total: Int,
    val Title: String,
    val ContinuationToken: String,
    val Advertisement: Advertisement
)
