/*
 * Three optional colour strings in a mutable data class, each null until set.
 */
package com.renralin.model

data class Style(var Color: String?=null, var BorderColor: String?=null, var BackgroundColor: String?=null)
