/*
 * Follows the plain content factory, but for ItemContentWithShadowBinding. Each invoke casts the
 * holder's binding, which fails with ClassCastException on a mismatch, and builds a fresh
 * ContentWithShadowHolder with the adapter's openUrl and hideKeyboard.
 */
package com.renralin.adapters

import com.renralin.adapters.items.ContentWithShadowHolder
import com.renralin.databinding.ItemContentWithShadowBinding

internal class ContentWithShadow143HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> ContentWithShadowHolder {
    override fun invoke(): ContentWithShadowHolder {
        val binding = holder.binding as ItemContentWithShadowBinding
        return ContentWithShadowHolder(
            binding = binding,
            openUrl = adapter.openUrl,
            hideKeyboard = adapter.hideKeyboard
        )
    }
}
