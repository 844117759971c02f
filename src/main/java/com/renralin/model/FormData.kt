/*
 * Form field record in which only isButton and isAutoSubmit have defaults, both false.
 */
package com.renralin.model

data class FormData(
    val formGroupId: String,
    val name: String,
    val isRequired: Boolean,
    val isButton: Boolean = false,
    val isAutoSubmit: Boolean = false
)
