/*
 * Mutable form, name and value strings, all nullable and null by default.
 */
package com.renralin.model

data class InputAction(
    var form: String? = null,
    var name: String? = null,
    var value: String? = null
)
