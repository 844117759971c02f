/*
 * Uses var properties so tabStyle and the TypeTabItemTyped list can be reassigned after
 * construction.
 */
package com.renralin.model

data class Type152TabFlexTyped(
    var tabStyle: TabStyleState? = null,
    var tabs: List<TypeTabItemTyped> = ArrayList()
) : FlexType()
