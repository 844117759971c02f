package com.renralin.model

/**
 * Stack Container
 */

data class Type169ContainerTyped(
    var url: String? = null,
    var index: Int? = null,
    var stack: Type? = null,
): Form()
