/*
 * Gathers title, subtitle, items, dates, sorting types, filters and a continuation token in one
 * holder; every property is a nullable var defaulting to null, so it can be built with no
 * arguments.
 */
package com.renralin.model

data class SuperResponse(
    var Title: String? = null,
    var Subtitle: String? = null,
    var Items: List<TrendingItem>? = null,
    var ShareButton: ShareButton? = null,
    var Prompter: String? = null,
    var Dates: List<Date>? = null,
    var SortingTypes: List<SortingType>? = null,
    var Filters: List<Filter>? = null,
    var ContinuationToken: String? = null,
    var Advertisement: Advertisement? = null,
    var Analytics: AnalyticsMix? = null
)
