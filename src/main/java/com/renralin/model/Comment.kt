/*
 * Immutable data class where only MoviePosterPath has a default, so callers may leave it out.
 */
package com.renralin.model

data class Comment(
        val Id: Long,
        val UserId: Long,
        val MovieId: Long,
        val MoviePosterPath: String = "",
        val Text: String,
        val UserName: String,
        val AddedAt: String,
        val Rating: Long,
        val IsLiked: Boolean
)
