/*
 * Holds six required, read-only values, including the Long ids EntityId and MovieId and an Int
 * Type.
 */
package com.renralin.model

data class OldReason(val Title: String, val Subtitle: String, val ImageLink: String, val EntityId: Long, val Type: Int, val MovieId: Long)
