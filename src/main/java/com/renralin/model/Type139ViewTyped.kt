/*
 * Same settings as Type139View, but the items are Type values instead of TrendingItem.
 */
package com.renralin.model

data class Type139ViewTyped(
    var items: List<Type> = mutableListOf(),
    var ignoreStatusBar: Boolean? = null,
    var ignoreSafeArea: Boolean? = null,
    var statusBar: String? = null,
    var isBright: Boolean? = null,
) : Form()
