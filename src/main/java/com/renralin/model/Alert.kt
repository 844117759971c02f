package com.renralin.model

/**
 * An alert for the screen to show: its title and text.
 */
data class Alert(val title: String, val subtitle: String)
