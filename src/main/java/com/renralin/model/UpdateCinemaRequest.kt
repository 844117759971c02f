/*
 * Holds a single mutable string, Value, as this request's only field.
 */
package com.renralin.model

data class UpdateCinemaRequest(
    var Value: String,
)
