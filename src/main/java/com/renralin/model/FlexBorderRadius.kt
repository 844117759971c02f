package com.renralin.model

/**
 * Corner radii for a Flex block.
 */
data class FlexBorderRadius(
    var topLeft: Int? = null,
    var topRight: Int? = null,
    var bottomLeft: Int? = null,
    var bottomRight: Int? = null
)
