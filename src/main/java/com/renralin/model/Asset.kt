/*
 * Pairs a non-null id with an optional url, which defaults to null.
 */
package com.renralin.model

data class Asset(
    val id: String = "",
    val url: String? = null
)
