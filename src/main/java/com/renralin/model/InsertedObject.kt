/*
 * Groups deep, group, a TrendingItem, a TrendingItem list and a Mapper, all required.
 */
package com.renralin.model

import com.renralin.mappers.Mapper

data class InsertedObject(
    val deep: String,
    val item: TrendingItem,
    val items: List<TrendingItem>,
    val group: String,
    val mapper: Mapper
)
