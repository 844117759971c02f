/*
 * Builds a FlexTabs149Holder from a BrowseItemHolder's binding when called as a no-argument
 * function, passing it the adapter's getData and openUrl.
 */
package com.renralin.adapters

import com.renralin.adapters.items.FlexTabs149Holder
import com.renralin.databinding.ItemFlextabs149Binding

class FlexTabs149HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> FlexTabs149Holder {
    override fun invoke(): FlexTabs149Holder {
        // The cast throws ClassCastException unless the binding is an ItemFlextabs149Binding.
        return FlexTabs149Holder(
            holder.binding as ItemFlextabs149Binding,
            getData = adapter.getData,
            openUrl = adapter.openUrl
        )
    }
}
