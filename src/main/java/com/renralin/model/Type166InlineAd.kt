/*
 * FlexType holding an image string plus width and height, both 0 by default.
 */
package com.renralin.model

data class Type166InlineAd(
    var width: Int = 0,
    var height: Int = 0,
    var image: String? = null,
) : FlexType()
