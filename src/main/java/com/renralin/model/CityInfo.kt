/*
 * Data class whose five properties are all var, so callers can reassign each one after
 * construction.
 */
package com.renralin.model

data class CityInfo(var City: String,
                    var Country: String,
                    var UserId: Long,
                    var Cinema: String,
                    var CinemaName: String)
