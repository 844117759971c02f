/*
 * Immutable value type pairing a filter's Name and Value with Selected and Default flags.
 */
package com.renralin.model

data class Filter (val Name:String, val Value:String, val IsSelected:Boolean, val IsDefault:Boolean)
