/*
 * Five nullable tab slots defaulting to null; only Program and Culture can be reassigned.
 */
package com.renralin.model

data class Tabs(
    val Home: Tab? = null,
    var Program: Tab? = null,
    var Culture: Tab? = null,
    val Tickets: Tab? = null,
    val More: Tab? = null
)
