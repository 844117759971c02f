/*
 * Stateless object implementing Function1<String, Unit> with an empty invoke body.
 */
package com.renralin.adapters.items

import kotlin.jvm.functions.Function1

internal object UCardHolderNoOpOpenUrl : Function1<String, Unit> {
    override fun invoke(p1: String) {

    }
}
