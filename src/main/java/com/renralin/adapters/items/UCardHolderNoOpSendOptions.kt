/*
 * Singleton six-argument callback taking Options, String, Int, Int, String and String; its invoke
 * body is empty, so it ignores every argument.
 */
package com.renralin.adapters.items

import com.renralin.model.Options
import kotlin.jvm.functions.Function6

internal object UCardHolderNoOpSendOptions : Function6<Options, String, Int, Int, String, String, Unit> {
    override fun invoke(
        p1: Options,
        p2: String,
        p3: Int,
        p4: Int,
        p5: String,
        p6: String
    ) {

    }
}
