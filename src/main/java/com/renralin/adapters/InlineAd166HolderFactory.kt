/*
 * Builds an InlineAd166Holder from a BrowseItemHolder's binding alone, with no adapter callbacks.
 */
package com.renralin.adapters

import com.renralin.adapters.items.InlineAd166Holder
import com.renralin.databinding.ItemInlineAd166Binding

class InlineAd166HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder
) : () -> InlineAd166Holder {
    override fun invoke(): InlineAd166Holder {
        // The cast throws ClassCastException unless the binding is an ItemInlineAd166Binding.
        return InlineAd166Holder(holder.binding as ItemInlineAd166Binding)
    }
}
