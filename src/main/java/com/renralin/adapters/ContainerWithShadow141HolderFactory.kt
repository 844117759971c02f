/*
 * Builds, on demand, the holder for a flex container drawn with a shadow, from an existing browse
 * item holder and the adapter that owns it. The constructor only keeps both references; invoke
 * does the cast and copies the adapter's current callbacks and settings into the new holder, so it
 * must run after those adapter properties are set.
 */
package com.renralin.adapters

import com.renralin.adapters.items.FlexContainerWithShadowHolder
import com.renralin.databinding.ItemContainerFlexWithShadowBinding

internal class ContainerWithShadow141HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> FlexContainerWithShadowHolder {
    /**
     * Every call creates a fresh holder around the same binding, so invoking twice gives two
     * holders that share one view tree.
     */
    override fun invoke(): FlexContainerWithShadowHolder {
        // Throws ClassCastException unless the binding is an ItemContainerFlexWithShadowBinding.
        val binding = holder.binding as ItemContainerFlexWithShadowBinding
        // Gets fewer callbacks than the plain flex container, plus isPerformanceEnable and the
        // adapter's _position, both read once when invoke runs.
        return FlexContainerWithShadowHolder(
            binding = binding,
            stopAllPlayers = adapter.stopAllPlayers,
            screenOn = adapter.screenOn,
            openUrl = adapter.openUrl,
            openBrowser = adapter.openBrowser,
            isPerformanceEnable = adapter.isPerformanceEnable,
            positionParent = adapter._position,
            hideKeyboard = adapter.hideKeyboard,
            openExistedPage = adapter.openExistedPage,
            added156DynamicContainerTyped = adapter.added156DynamicContainerTyped,
            goToNextStory = adapter.goToNextStory,
            isStoryTapEnabled = adapter.isStoryTapEnabled,
            skeletonLoader = adapter.skeletonLoader,
            loadNextPage = adapter.loadNextPage,
            loadReals = adapter.loadReals
        )
    }
}
