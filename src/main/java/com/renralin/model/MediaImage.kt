/*
 * Image settings for media; cornerRadius defaults to 0 and isResize to false.
 */
package com.renralin.model

data class MediaImage(
    val url: String? = null,
    val margin: Margin? = null,
    val cornerRadius: Int = 0,
    val isResize: Boolean = false
)
