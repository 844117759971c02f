/*
 * Holds a refund URL and whether a refund is allowed, which defaults to false.
 */
package com.renralin.model

data class Refund(
        val RefundUrl: String = "",
        val IsAllowed: Boolean = false

)
