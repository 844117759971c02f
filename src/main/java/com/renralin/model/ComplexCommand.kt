/*
 * Wraps a mutable, nullable list of URL strings, so null and empty lists stay distinct.
 */
package com.renralin.model

data class ComplexCommand (
    var urls: List<String>? = null
)
