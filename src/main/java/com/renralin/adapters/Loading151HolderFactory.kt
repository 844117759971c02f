/*
 * Builds a Loading151Holder from a BrowseItemHolder's binding, giving it the adapter's setLocked
 * as its only adapter value.
 */
package com.renralin.adapters

import com.renralin.adapters.items.Loading151Holder
import com.renralin.databinding.ItemLoading151Binding

class Loading151HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> Loading151Holder {
    /**
     * Each call makes a new holder, and setLocked is read from the adapter at that moment.
     */
    override fun invoke(): Loading151Holder {
        return Loading151Holder(
            holder.binding as ItemLoading151Binding,
            setLocked = adapter.setLocked
        )
    }
}
