/*
 * Each invoke casts the holder's binding to ItemContentBinding and wraps it in a new ContentHolder
 * that gets only openUrl and hideKeyboard; a mismatched binding throws ClassCastException.
 */
package com.renralin.adapters

import com.renralin.adapters.items.ContentHolder
import com.renralin.databinding.ItemContentBinding

internal class Content143HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> ContentHolder {
    override fun invoke(): ContentHolder {
        val binding = holder.binding as ItemContentBinding
        return ContentHolder(
            binding = binding,
            openUrl = adapter.openUrl,
            hideKeyboard = adapter.hideKeyboard
        )
    }
}
