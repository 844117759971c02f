/*
 * Holds a nullable tab mode and a mutable list of FlexTabTyped items as a Form.
 */
package com.renralin.model

data class Type149FlexTabsTyped(
    var tabMode: String? = null,
    var items: MutableList<FlexTabTyped> = mutableListOf()
) : Form()
