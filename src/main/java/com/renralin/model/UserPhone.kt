package com.renralin.model

/**
 * A user that a ticket is shared with, named by the phone number it was shared to.
 */
data class UserPhone(
    val Name: String? = null,
    val Phone: String? = null
)
