/*
 * Singleton zero-argument callback whose empty invoke has no effect when called.
 */
package com.renralin.adapters.items

import kotlin.jvm.functions.Function0

internal object UCardHolderNoOpStopAllPlayers : Function0<Unit> {
    override fun invoke() {

    }
}
