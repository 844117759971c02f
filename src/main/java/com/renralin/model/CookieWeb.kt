/*
 * Mutable cookie fields, all non-null strings, so `expires` is kept as text, not a date.
 */
package com.renralin.model

data class CookieWeb(
    var name: String = "",
    var value: String = "",
    var domain: String = "",
    var path: String = "",
    var expires: String = ""
)
