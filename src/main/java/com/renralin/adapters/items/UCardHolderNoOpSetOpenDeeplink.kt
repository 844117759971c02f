/*
 * Singleton zero-argument callback; calling invoke does nothing and returns Unit.
 */
package com.renralin.adapters.items

import kotlin.jvm.functions.Function0

internal object UCardHolderNoOpSetOpenDeeplink : Function0<Unit> {
    override fun invoke() {

    }
}
