/*
 * Carries one reassignable Long identifier, in a field spelled Id.
 */
package com.renralin.model

data class LikeUnlikeReviewRequest(
    var Id: Long
)
