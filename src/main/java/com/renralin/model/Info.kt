/*
 * Immutable Title and Subtitle pair, compared field by field like any data class.
 */
package com.renralin.model

data class Info(val Title: String, val Subtitle: String)
