/*
 * Describes a user who saved an item; omitted values default to UserId -1, an empty avatar and not
 * followed.
 */
package com.renralin.model

data class TrendingItemWhoSaved(
    val UserId: Long = -1,
    val AvatarUrl: String = "",
    val IsFollowed: Boolean = false
)
