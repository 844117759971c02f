/*
 * Same shape as Type148ScrollList, but items holds Type values instead of TrendingItem.
 */
package com.renralin.model

data class Type148ScrollListTyped(
    var items: List<Type> = ArrayList()
) : FlexType()
