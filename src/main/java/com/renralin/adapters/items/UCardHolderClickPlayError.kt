/*
 * Error callback taking a message: it passes the message to the player view, clears the holder's
 * prepare flag, then hides the player.
 */
package com.renralin.adapters.items

import com.renralin.views.KinoPlayerCustom2View
import kotlin.jvm.functions.Function1

internal class UCardHolderClickPlayError constructor(
    private val playerView: KinoPlayerCustom2View,
    private val holder: UCardHolder
) : Function1<String, Unit> {
    override fun invoke(error: String) {
        playerView.onPlayerError(error)
        holder.prepare = false
        holder.hidePlayer()
    }
}
