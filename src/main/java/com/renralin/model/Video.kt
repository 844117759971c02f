/*
 * Holds an optional video URL and autoplay flag, both null unless set.
 */
package com.renralin.model

data class Video(
    val autoPlay: Boolean? = null,
    val videoUrl: String? = null
)
