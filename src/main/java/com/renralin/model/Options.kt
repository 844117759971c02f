/*
 * Groups a url, a method string and a Json value, each null by default.
 */
package com.renralin.model

data class Options(
    val url: String? = null,
    val method: String? = null,
    val json: Json? = null

)
