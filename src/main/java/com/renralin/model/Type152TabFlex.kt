/*
 * Pairs an optional tab style with a tab list, both read-only properties defaulting to empty.
 */
package com.renralin.model

data class Type152TabFlex(
    val tabStyle: TabStyleState? = null,
    val tabs: List<TypeTabItem> = ArrayList(),
) : FlexType()
