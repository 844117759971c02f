/*
 * Holds the settings for one action button, with a default for every field.
 */
package com.renralin.model

/**
 * Unless set otherwise, a button is hidden and sits at "left".
 */
data class ActionButton(
        val Id: String? = null,
        val State: String? = null,
        val Type: String? = null,
        val IsFullWidth: Boolean = false,
        val CornerRadius: Int = 0,
        val Position: String = "left",
        val Icon: Icon? = null,
        val Text: String? = null,
        val Hidden: Boolean = true,
        val Action: Action? = null,
        val Margin: Margin? = null,
        val IsIcon: Boolean = false
)
