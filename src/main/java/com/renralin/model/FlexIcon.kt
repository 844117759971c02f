package com.renralin.model

/**
 * Icon descriptor for Flex blocks.
 */
data class FlexIcon(
    var float: String? = null,
    var image: String? = null
)
