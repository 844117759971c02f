/*
 * Carries one reassignable Long identifier, in a lowercase field named id.
 */
package com.renralin.model

data class LikeUnlikeComment(
    var id:Long
)
