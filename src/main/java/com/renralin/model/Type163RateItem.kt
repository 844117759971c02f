/*
 * FlexType entry carrying one image string, empty unless given.
 */
package com.renralin.model

data class Type163RateItem(
    val image: String = "",
) : FlexType()
