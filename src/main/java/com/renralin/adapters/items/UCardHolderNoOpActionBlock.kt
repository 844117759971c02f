/*
 * Shared singleton zero-argument callback whose invoke does nothing when called.
 */
package com.renralin.adapters.items

import kotlin.jvm.functions.Function0

internal object UCardHolderNoOpActionBlock : Function0<Unit> {
    override fun invoke() {

    }
}
