/*
 * Carries a single long identifier that can be reassigned after construction.
 */
package com.renralin.model

data class SeenTrailerRequest (
    var Id:Long
)
