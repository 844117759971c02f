/*
 * Immutable name/value string pair, where two Headers are equal only when both fields match.
 */
package com.renralin.model

data class Header(val name:String, val value:String)
