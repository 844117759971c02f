/*
 * Builds a ScrollList148Holder on demand. The browse item's binding is cast to
 * ItemScrolllist148Binding, and the holder receives the adapter's callbacks and loaders.
 */
package com.renralin.adapters

import com.renralin.adapters.items.ScrollList148Holder
import com.renralin.databinding.ItemScrolllist148Binding

internal class BrowseItemScrollList148Factory(private val holder: BaseUniversalAdapter.BrowseItemHolder, private val adapter: BaseUniversalAdapter) : () -> ScrollList148Holder {
    /**
     * The first four arguments are bound by position, so their order must match the holder
     * constructor. The rest are named.
     */
    override fun invoke(): ScrollList148Holder = ScrollList148Holder(holder.binding as ItemScrolllist148Binding, adapter.openUrl, adapter.openExistedPage, adapter.added156DynamicContainerTyped, onStoryTap = adapter.goToNextStory, storyTapEnabled = adapter.isStoryTapEnabled, skeletonLoader = adapter.skeletonLoader, loadNextPage = adapter.loadNextPage, loadReals = adapter.loadReals)
}
