/*
 * Mutable event record whose four fields, including the date and duration, stay non-null strings.
 */
package com.renralin.model

data class CalendarEvent(
    var title: String = "",
    var startDate: String = "",
    var duration: String = "",
    var notes: String = ""
)
