/*
 * Bundles a Provider list with a DateString list; neither list may be null.
 */
package com.renralin.model

data class ShowtimeResponse(
    val Providers: List<Provider>,
    val Dates: List<DateString>
)
