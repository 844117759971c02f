/*
 * Builds a Mars170ImageHolder over an ItemMarsImage170Binding taken from the BrowseItemHolder, and
 * passes the adapter's screenOn and openUrl to it unchanged.
 */
package com.renralin.adapters

import com.renralin.adapters.items.Mars170ImageHolder
import com.renralin.databinding.ItemMarsImage170Binding

class MarsImage170HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> Mars170ImageHolder {
    override fun invoke(): Mars170ImageHolder {
        // The cast throws ClassCastException if the holder's binding is any other type.
        return Mars170ImageHolder(
            holder.binding as ItemMarsImage170Binding,
            screenOn = adapter.screenOn,
            openUrl = adapter.openUrl
        )
    }
}
