/*
 * Like Type139View without isBright: TrendingItem entries plus nullable status-bar and safe-area
 * settings.
 */
package com.renralin.model

data class Type140ScrollView(
    var items: List<TrendingItem> = mutableListOf(),
    var ignoreStatusBar: Boolean? = null,
    var ignoreSafeArea: Boolean? = null,
    var statusBar: String? = null,
) : Form()
