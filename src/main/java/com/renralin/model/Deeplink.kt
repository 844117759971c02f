/*
 * Mutable link target holding an entity type code, id, optional title, and showtimes date that
 * defaults to an empty string.
 */
package com.renralin.model

data class Deeplink(
    var EntityType: Int,
    var EntityId: String,
    var EntityTitle: String? = null,
    var ShowtimesDate: String? = ""
)
