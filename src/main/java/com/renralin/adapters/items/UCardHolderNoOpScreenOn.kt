/*
 * Singleton Boolean callback; invoke ignores the flag and does nothing.
 */
package com.renralin.adapters.items

import kotlin.jvm.functions.Function1

internal object UCardHolderNoOpScreenOn : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {

    }
}
