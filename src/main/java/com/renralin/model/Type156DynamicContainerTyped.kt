/*
 * Holds an optional action, a nullable state string, a list of states and an integer defaulting to
 * zero.
 */
package com.renralin.model

data class Type156DynamicContainerTyped(
    var dynamicAction: DynamicActionTyped? = null,
    var state: String? = null,
    var states: List<DynamicStateTyped>? = null,
    var displayFullWidth: Int = 0,
) : Form()
