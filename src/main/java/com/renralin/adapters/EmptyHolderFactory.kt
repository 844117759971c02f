/*
 * Casts the holder's binding to ItemEmptyBinding and wraps it in a new EmptyHolder; unlike the
 * other factories here, it needs no adapter.
 */
package com.renralin.adapters

import com.renralin.adapters.items.EmptyHolder
import com.renralin.databinding.ItemEmptyBinding

internal class EmptyHolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder
) : () -> EmptyHolder {
    override fun invoke(): EmptyHolder {
        val binding = holder.binding as ItemEmptyBinding
        return EmptyHolder(binding)
    }
}
