/*
 * Immutable data class of two strings and one Boolean flag.
 */
package com.renralin.model

data class DateString(val Name: String, val Value: String, val IsSelected: Boolean)
