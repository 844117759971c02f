/*
 * Form model adding an Int currentValue, default 0, and mutable Type163RateItem entries.
 */
package com.renralin.model

data class Type162RateControlTyped(
    var value: String? = null,
    var currentValue: Int = 0,
    var maxValue: Int = 5,
    var messages: MutableList<Message> = mutableListOf(),
    var items: MutableList<Type163RateItem> = mutableListOf(),
): Form()
