/*
 * Singleton callback taking an Int and a String; its invoke does nothing.
 */
package com.renralin.adapters.items

import kotlin.jvm.functions.Function2

internal object UCardHolderNoOpClickPlay : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {

    }
}
