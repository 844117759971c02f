/*
 * Singleton callback accepting a Review, a TrendingItem and a Boolean; invoke has an empty body,
 * so calling it changes nothing.
 */
package com.renralin.adapters.items

import com.renralin.model.Review
import com.renralin.model.TrendingItem
import kotlin.jvm.functions.Function3

internal object UCardHolderNoOpLikedReview : Function3<Review, TrendingItem, Boolean, Unit> {
    override fun invoke(p1: Review, p2: TrendingItem, p3: Boolean) {

    }
}
