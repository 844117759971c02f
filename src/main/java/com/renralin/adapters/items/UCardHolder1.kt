package com.renralin.adapters.items

import kotlin.jvm.functions.Function0

/**
 * No-op callback; one shared instance suffices since it holds no state.
 */
internal object UCardHolder1 : Function0<Unit> {
    override fun invoke() {

    }
}
