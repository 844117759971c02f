/*
 * Form model for a code input; value and hint default to null, lines to 1, autoSubmit off.
 */
package com.renralin.model

data class Type165PhoneCodeInput(
    val onChange: String? = null,
    var value: String? = null,
    val hint: String? = null,
    val autoKeyboard: Boolean = false,
    val length: Length? = null,
    val lines: Int = 1,
    var tStyle: Int = 0,
    var autoSubmit: Boolean = false,
) : Form()
