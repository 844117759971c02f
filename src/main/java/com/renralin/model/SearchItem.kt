/*
 * One search entry; only Picture has a default, so callers must pass every other field, including
 * both flags and SavedPlace.
 */
package com.renralin.model

data class SearchItem(
    var Title: String,
    var Type: Int,
    var Picture: String = "",
    var PictureType: Int,
    var Entity: String,
    var Added: Boolean,
    var IsInCollection: Boolean,
    var ShowAddingButtons: Boolean,
    var SavedPlace: String
)
