/*
 * One sort option: Name and Value plus separate IsSelected and IsDefault flags, all required.
 */
package com.renralin.model

data class SortingType(
    val Name: String,
    val Value: String,
    val IsSelected: Boolean,
    val IsDefault: Boolean
)
