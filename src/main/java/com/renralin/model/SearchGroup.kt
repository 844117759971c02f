/*
 * Mutable group of search items under a name; every field has a default, so it can be built with
 * no arguments.
 */
package com.renralin.model

data class SearchGroup(
    var GroupName: String = "",
    var Items: MutableList<SearchItem> = mutableListOf(),
    var ShowItemsCount: Int = 0,
    var AddConfigureButton: Boolean = false,
    var TYPE: Int = 1
)
