/*
 * Describes one advertisement slot; every field has a default, so Advertisement() gives zero sizes
 * and empty strings.
 */
package com.renralin.model

data class Advertisement(val Type: Int = 0,
                         val Service: String = "",
                         val ExternalId: String = "",
                         val Width: Int = 0,
                         val Height: Int = 0,
                         val Place: String = "")
