/*
 * Data class extending Type143Content with a mutable isSelected flag that defaults to false.
 */
package com.renralin.model

data class Type147Switch(
    val onChange: String? = null,
    var isSelected: Boolean = false
) : Type143Content()
