/*
 * Holds TrendingItem entries plus optional status-bar and safe-area settings, each defaulting to
 * null.
 */
package com.renralin.model

data class Type139View(
    var items: List<TrendingItem> = mutableListOf(),
    var ignoreStatusBar: Boolean? = null,
    var ignoreSafeArea: Boolean? = null,
    var statusBar: String? = null,
    var isBright: Boolean? = null,
) : Form()
