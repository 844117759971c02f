/*
 * Immutable nullable string fields default to null; only IsPressed (false) and Options can be
 * reassigned afterwards.
 */
package com.renralin.model

data class Action(
    val Type: String? = null,
    val Target: String? = null,
    val BusyLoaderId: String? = null,
    val HideTargetId: String? = null,
    val ShowTargetId: String? = null,
    val ReplaceGroupId: String? = null,
    val Url: String? = null,
    var IsPressed: Boolean = false,
    var Options: Options? = null,
)
