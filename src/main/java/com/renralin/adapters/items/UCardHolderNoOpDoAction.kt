/*
 * Singleton callback taking a String, a Boolean and an Int; it ignores all three and returns.
 */
package com.renralin.adapters.items

import kotlin.jvm.functions.Function3

internal object UCardHolderNoOpDoAction : Function3<String, Boolean, Int, Unit> {
    override fun invoke(p1: String, p2: Boolean, p3: Int) {

    }
}
