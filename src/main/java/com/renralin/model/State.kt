/*
 * A Form subclass holding a title, an icon, success and failure texts, and a dynamic state.
 */
package com.renralin.model

data class State(
    var icon: FlexIcon? = null,
    val title: String? = null,
    val successState: String? = null,
    val failureState: String? = null,
    var dynamicState: DynamicState? = null
) : Form()
