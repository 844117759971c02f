/*
 * Groups a required list of Showtime entries under a required provider Name.
 */
package com.renralin.model

data class Provider(val Name: String, val Showtimes: List<Showtime>)
