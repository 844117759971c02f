/*
 * One named option whose nullable isSelected lets unset differ from false.
 */
package com.renralin.model

data class Option(
    val name: String? = null,
    val value: String? = null,
    val isSelected: Boolean? = null
)
