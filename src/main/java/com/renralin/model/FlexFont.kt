package com.renralin.model

/**
 * Typography descriptor for a Flex text block.
 */
data class FlexFont(
    var size: Float? = null,
    var weight: String? = null,
    var color: String? = null
)
