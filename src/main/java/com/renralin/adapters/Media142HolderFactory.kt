/*
 * Builds a Media142Holder from a BrowseItemHolder's binding and hands it four adapter values:
 * stopAllPlayers, screenOn, openUrl and onFullVideo.
 */
package com.renralin.adapters

import com.renralin.adapters.items.Media142Holder
import com.renralin.databinding.ItemMedia142Binding

class Media142HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> Media142Holder {
    override fun invoke(): Media142Holder {
        // MediaWithShadow142HolderFactory passes these same four values, so the two factories
        // differ only in their binding and holder types.
        return Media142Holder(
            holder.binding as ItemMedia142Binding,
            stopAllPlayers = adapter.stopAllPlayers,
            screenOn = adapter.screenOn,
            openUrl = adapter.openUrl,
            onFullVideo = adapter.onFullVideo
        )
    }
}
