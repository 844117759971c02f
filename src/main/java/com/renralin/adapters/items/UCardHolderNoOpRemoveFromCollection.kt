/*
 * Singleton callback taking a Long; invoke ignores the value and has no effect.
 */
package com.renralin.adapters.items

import kotlin.jvm.functions.Function1

internal object UCardHolderNoOpRemoveFromCollection : Function1<Long, Unit> {
    override fun invoke(p1: Long) {

    }
}
