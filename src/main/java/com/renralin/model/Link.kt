/*
 * Holds a single read-only link string, which may be null.
 */
package com.renralin.model

data class Link(
    val Link: String?
)
