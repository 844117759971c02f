/*
 * Singleton callback taking a TrendingItem and an Int, both ignored by its empty invoke.
 */
package com.renralin.adapters.items

import com.renralin.model.TrendingItem
import kotlin.jvm.functions.Function2

internal object UCardHolderNoOpSeenTrailer : Function2<TrendingItem, Int, Unit> {
    override fun invoke(p1: TrendingItem, p2: Int) {

    }
}
