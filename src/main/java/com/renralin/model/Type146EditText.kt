/*
 * Data class extending Form; its generated equality and copy cover every constructor property,
 * including the mutable ones.
 */
package com.renralin.model

/**
 * Every property has a default, so it can be built with no arguments; only value, isValid, icon,
 * tStyle and in_app_selectedItemPosition can be reassigned.
 */
data class Type146EditText(
    val onChange: String? = null,
    var value: String? = null,
    var isValid: Boolean = false,
    val hint: String? = null,
    val autoKeyboard: Boolean = false,
    val isClearButtonVisible: Boolean = false,
    val inputType: String? = null,
    val length: Length? = null,
    val lines: Int = 1,
    var icon: String? = null,
    var tStyle: Int = 0,
    val dateFormat: String? = null,
    val maxDate: String? = null,
    val minDate: String? = null,
    val options: List<Option> = ArrayList(),
    var in_app_selectedItemPosition: Int = 0 // Selected dropdown item position
) : Form()
