/*
 * Singleton Boolean callback with an empty invoke, so the flag has no effect.
 */
package com.renralin.adapters.items

import kotlin.jvm.functions.Function1

internal object UCardHolderNoOpSetValumeHandler : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {

    }
}
