/*
 * Review request defaulting to movie 0, empty comment and rating 0f; nothing checks the rating's
 * range.
 */
package com.renralin.model

data class  PostReviewRequest(
    var MovieId: Long = 0,
    var Comment: String = "",
    var Rating: Float = 0f
)
