/*
 * Groups EventAnalytic and UserAnalytic lists; both are null by default.
 */
package com.renralin.model

data class AnalyticsFirebase(
    var events: List<EventAnalytic>? = null,
    var user: List<UserAnalytic>? = null
)
