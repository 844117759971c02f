/*
 * Builds a Media142WithShadowHolder from a BrowseItemHolder's binding and passes the same player,
 * screen, link and full-video values that Media142HolderFactory does.
 */
package com.renralin.adapters

import com.renralin.adapters.items.Media142WithShadowHolder
import com.renralin.databinding.ItemMedia142WithShadowBinding

class MediaWithShadow142HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> Media142WithShadowHolder {
    override fun invoke(): Media142WithShadowHolder {
        // The binding must be an ItemMedia142WithShadowBinding, not an ItemMedia142Binding, or the
        // cast throws ClassCastException. Each call gives a new holder.
        return Media142WithShadowHolder(
            holder.binding as ItemMedia142WithShadowBinding,
            stopAllPlayers = adapter.stopAllPlayers,
            screenOn = adapter.screenOn,
            openUrl = adapter.openUrl,
            onFullVideo = adapter.onFullVideo
        )
    }
}
