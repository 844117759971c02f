/*
 * Holds one user's review of a movie; id, rating, subtitle, text and link may be null, while the
 * other properties must be given.
 */
package com.renralin.model

data class Review(
        var Id: Long? = null,
        var Comment: String,
        var Rating: Float? = null,
        var AddedAt: String,
        var LikesCount: Long,
        var MovieId: Long,
        var UserId: Long,
        var Image: String,
        var UserName: String,
        var IsLiked: Boolean,
        var Subtitle: String? = null,
        var Text: String? = null,
        var Link: String? = null

)
