/*
 * Holds a mutable list of TrendingItem that stays empty until data is assigned.
 */
package com.renralin.stores

import com.renralin.model.TrendingItem

class StoriesStore(var data: List<TrendingItem> = listOf()) {
}
