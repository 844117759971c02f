/*
 * Version defaults to 0; the mutable asset list accepts in-place additions.
 */
package com.renralin.model

data class Assets(
    val version: Int = 0,
    val assets: MutableList<Asset> = mutableListOf()
)
