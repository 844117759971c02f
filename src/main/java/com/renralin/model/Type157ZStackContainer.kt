/*
 * Carries one list of TrendingItem values, which starts empty when omitted.
 */
package com.renralin.model

data class Type157ZStackContainer(
    var items: List<TrendingItem> = mutableListOf()
): Form()
