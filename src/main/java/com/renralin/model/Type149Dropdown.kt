/*
 * Content extending Type143Content; unlike Type146EditText, options here is nullable and defaults
 * to null.
 */
package com.renralin.model

data class Type149Dropdown(
    val options: List<Option>? = null,
    val onChange: String? = null
) : Type143Content()
