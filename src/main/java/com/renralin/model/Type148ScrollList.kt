/*
 * Data class extending FlexType whose reassignable items list defaults to an empty ArrayList.
 */
package com.renralin.model

data class Type148ScrollList(
    var items: List<TrendingItem> = ArrayList()
) : FlexType()
