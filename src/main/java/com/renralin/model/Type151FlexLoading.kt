/*
 * Pairs a url with two flags, starting as not loading and first showing.
 */
package com.renralin.model

data class Type151FlexLoading(
    var url: String? = null,
    var isLoading: Boolean = false,
    var isFirstShowing: Boolean = true,
) : FlexType()
