/*
 * Describes one media item; image, video, action and layout strings are all nullable.
 */
package com.renralin.model

data class Media(
    val image: MediaImage? = null,
    val position: String? = null,
    val shape: String? = null,
    val video: Video? = null,
    val action: Action? = null
)
