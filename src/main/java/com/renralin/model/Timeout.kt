/*
 * Holds two timeouts: payment defaults to 300 (5 * 60), common to 20.
 */
package com.renralin.model

data class Timeout(
    val payment: Long = 5 * 60,
    val common: Long = 20,
)
