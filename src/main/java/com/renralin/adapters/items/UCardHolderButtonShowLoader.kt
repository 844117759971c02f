/*
 * Zero-argument callback that looks up two views by string tag inside the holder's btnWrap, hiding
 * one with gone() and showing the other.
 */
package com.renralin.adapters.items

import android.content.Context
import android.view.View
import com.renralin.extentions.gone
import com.renralin.extentions.visible
import kotlin.jvm.functions.Function0

internal class UCardHolderButtonShowLoader constructor(
    private val hideTargetId: String,
    private val busyLoaderId: String,
    private val holder: UCardHolder,
    private val ctx: Context
) : Function0<Unit> {
    override fun invoke() {
        // If no view has the tag, the lookup is null and this step is skipped.
        holder.binding.btnWrap.findViewWithTag<View>(hideTargetId)?.gone()
        holder.binding.btnWrap.findViewWithTag<View>(busyLoaderId)?.visible()
    }
}
