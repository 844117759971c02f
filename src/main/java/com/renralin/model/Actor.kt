/*
 * Holds a user's id, avatar and name; only Link may be null.
 */
package com.renralin.model

data class Actor(
        val UserId: Int,
        val Avatar: String,
        val Name: String,
        val Link: String? = null
)
