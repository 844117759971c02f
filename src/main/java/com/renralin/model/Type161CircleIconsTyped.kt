/*
 * Wraps only a list of Type values as a Form, which stays empty unless supplied.
 */
package com.renralin.model

data class Type161CircleIconsTyped(
    var items: List<Type> = mutableListOf()
): Form()
