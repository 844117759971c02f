/*
 * Callback taking a TrendingItem, Long and Int that ignores all three.
 */
package com.renralin.adapters.items

import com.renralin.model.TrendingItem

object CardUINoOpOnPlayerClick : (TrendingItem, Long, Int) -> Unit {
    override fun invoke(p1: TrendingItem, p2: Long, p3: Int) {}
}
