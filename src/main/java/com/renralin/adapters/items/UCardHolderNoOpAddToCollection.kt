/*
 * Stateless singleton callback that accepts a TrendingItem, ignores it and does nothing.
 */
package com.renralin.adapters.items

import com.renralin.model.TrendingItem
import kotlin.jvm.functions.Function1

internal object UCardHolderNoOpAddToCollection : Function1<TrendingItem, Unit> {
    override fun invoke(p1: TrendingItem) {

    }
}
