/*
 * Open base class with an overridable mutable integer type that defaults to zero.
 */
package com.renralin.model

open class Type(
    open var type: Int = 0
)
