/*
 * Carries one list of Type values as a Form, empty by default.
 */
package com.renralin.model

data class Type157ZStackContainerTyped(
    var items: List<Type> = mutableListOf()
): Form()
