/*
 * Mutable pairing of a movie id with comment text; both must be given.
 */
package com.renralin.model

data class PostComment(
    var MovieId: Long,
    var Text: String
)
