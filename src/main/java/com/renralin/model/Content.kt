/*
 * Immutable rows plus optional margin and action; each construction without rows gets a fresh
 * list.
 */
package com.renralin.model

data class Content(val strings: List<Row> = ArrayList(), val margin: Margin? = null, val action: Action? = null)
