/*
 * The url argument is required but may be null; items default to empty and needRender to false.
 */
package com.renralin.model

data class Type159SkeletonContainerTyped(
    var url: String?,
    var items: List<Type> = mutableListOf(),
    var needRender: Boolean = false,
) : Form()
