/*
 * Holds a dynamic action, a state string and a list of DynamicState entries, each null by default.
 */
package com.renralin.model

data class Type156DynamicContainer(
    var dynamicAction: DynamicAction? = null,
    var state: String? = null,
    var states: List<DynamicState>? = null,
) : Form()
