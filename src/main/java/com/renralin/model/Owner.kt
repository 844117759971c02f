/*
 * Owner record; only Id may be null, Name and Avatar default to empty strings.
 */
package com.renralin.model

data class Owner(
    val Id: Long? = null,
    val Name: String = "",
    val Avatar: String = ""
)
