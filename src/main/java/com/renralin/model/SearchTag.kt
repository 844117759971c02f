/*
 * Read-only tag record; only Name has a default, so DisplayName, IsGenre, Picture and Color must
 * be passed.
 */
package com.renralin.model

data class SearchTag(
    val Name: String = "",
    val DisplayName:String,
    val IsGenre: Boolean,
    val Picture: String,
    val Color: String
)
