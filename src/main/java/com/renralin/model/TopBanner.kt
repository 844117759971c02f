/*
 * Holds an optional title, subtitle and image, each null when omitted.
 */
package com.renralin.model

data class TopBanner(
    val Title: String? = null,
    val Subtitle: String? = null,
    val Image: String? = null
)
