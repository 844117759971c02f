/*
 * Holds a read-only progress float starting at zero, plus an optional target id and duration.
 */
package com.renralin.model

data class Type158ProgressTyped(
    val progress: Float = 0.0f,
    val targetId: String? = null,
    val duration: Int? = null,
) : Form()
