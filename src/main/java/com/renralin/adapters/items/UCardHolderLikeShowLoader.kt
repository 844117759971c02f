/*
 * Zero-argument callback that looks up two views by string tag inside the holder's actionWrap,
 * making one invisible and the other visible.
 */
package com.renralin.adapters.items

import android.content.Context
import android.view.View
import com.renralin.extentions.invisible
import com.renralin.extentions.visible
import kotlin.jvm.functions.Function0

internal class UCardHolderLikeShowLoader constructor(
    private val hideTargetId: String,
    private val busyLoaderId: String,
    private val holder: UCardHolder,
    private val ctx: Context
) : Function0<Unit> {
    override fun invoke() {
        // This uses invisible() where the btnWrap loader uses gone(); a null lookup skips the
        // step.
        holder.binding.actionWrap.findViewWithTag<View>(hideTargetId)?.invisible()
        holder.binding.actionWrap.findViewWithTag<View>(busyLoaderId)?.visible()
    }
}
