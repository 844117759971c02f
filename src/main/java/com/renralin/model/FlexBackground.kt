/*
 * Holds an optional color string and image string, both null by default.
 */
package com.renralin.model

data class FlexBackground(
    var color: String? = null,
    var image: String? = null
)
