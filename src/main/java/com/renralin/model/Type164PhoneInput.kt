package com.renralin.model

/**
 * As a data class, equals and copy include the mutable isValid flag.
 */
data class Type164PhoneInput(
    val onChange: String? = null,
    // Номер телефона с кодом
    var value: String? = null,
    // Номер телефона без кода
    var valueWithoutCode: String = "",
    val autoKeyboard: Boolean = false,
    val lines: Int = 1,
    var isValid: Boolean = false,
) : Form()
