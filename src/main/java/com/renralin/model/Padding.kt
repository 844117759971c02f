/*
 * Four mutable side values for padding, each null until it is set.
 */
package com.renralin.model

data class Padding(
    var top: Int? = null,
    var bottom: Int? = null,
    var left: Int? = null,
    var right: Int? = null
)
