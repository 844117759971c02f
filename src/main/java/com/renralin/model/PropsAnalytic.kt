/*
 * Mutable name and value string pair, both defaulting to empty strings.
 */
package com.renralin.model

data class PropsAnalytic(
    var name: String = "",
    var value: String = ""
)
