/*
 * Singleton callback that takes one Int and does nothing with it.
 */
package com.renralin.adapters.items

import kotlin.jvm.functions.Function1

internal object UCardHolderNoOpOffAutorplayValue : Function1<Int, Unit> {
    override fun invoke(p1: Int) {

    }
}
