/*
 * Callback taking a TrendingItem and an Int that ignores both.
 */
package com.renralin.adapters.items

import com.renralin.model.TrendingItem

object CardUINoOpSeenTrailer : (TrendingItem, Int) -> Unit {
    override fun invoke(p1: TrendingItem, p2: Int) {}
}
