/*
 * Form model for a rate control; maxValue defaults to 5, value to null.
 */
package com.renralin.model

data class Type162RateControl(
    var value: String? = null,
    val maxValue: Int = 5,
    val messages: MutableList<Message> = mutableListOf(),
    var items: List<TrendingItem> = mutableListOf(),
) : Form()
