/*
 * Creates a SkeletonLoader159ContainerHolder from the browse item's binding, cast to
 * ItemSkeletonLoaderContainer159Binding. The holder also receives the adapter's callbacks, flags
 * and loaders, read afresh on each invoke.
 */
package com.renralin.adapters

import com.renralin.adapters.items.SkeletonLoader159ContainerHolder
import com.renralin.databinding.ItemSkeletonLoaderContainer159Binding

internal class BrowseItemSkeletonLoader159Factory(private val holder: BaseUniversalAdapter.BrowseItemHolder, private val adapter: BaseUniversalAdapter) : () -> SkeletonLoader159ContainerHolder {
    /**
     * Every argument is positional, so each adapter member must sit in the same slot as the
     * constructor parameter it feeds. Two members that share a function type would still compile
     * if swapped.
     */
    override fun invoke(): SkeletonLoader159ContainerHolder = SkeletonLoader159ContainerHolder(holder.binding as ItemSkeletonLoaderContainer159Binding, adapter.stopAllPlayers, adapter.screenOn, adapter.openUrl, adapter.openBrowser, adapter.onFullVideo, adapter.validateForm, adapter.hideKeyboard, adapter.openFullVideoFromWebView, adapter.closeFullVideoFromWebView, adapter.setLocked, adapter.scrollStarted, adapter.openExistedPage, adapter.added156DynamicContainerTyped, adapter.requestCameraPermissionFromWebView, adapter.goToNextStory, adapter.isStoryTapEnabled, adapter.skeletonLoader, adapter.loadNextPage, adapter.loadReals)
}
