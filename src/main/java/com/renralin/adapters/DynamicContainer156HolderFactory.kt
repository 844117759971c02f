/*
 * Turns a BrowseItemHolder into a DynamicContainer156Holder whenever an instance is called, since
 * the class is itself a `() -> DynamicContainer156Holder` function. It forwards the same nineteen
 * adapter members as Container141HolderFactory. Nothing is cached: every call builds a new holder,
 * and the factory keeps only its two constructor references.
 */
package com.renralin.adapters

import com.renralin.adapters.items.DynamicContainer156Holder
import com.renralin.databinding.ItemDynamicContainer156Binding

internal class DynamicContainer156HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> DynamicContainer156Holder {
    override fun invoke(): DynamicContainer156Holder {
        // Throws ClassCastException if the holder was created for a different item layout, because
        // an `as` cast never falls back to null.
        val binding = holder.binding as ItemDynamicContainer156Binding
        // Adapter members are read here rather than in the constructor, so the holder receives the
        // values the adapter has at this call.
        return DynamicContainer156Holder(
            binding = binding,
            stopAllPlayers = adapter.stopAllPlayers,
            screenOn = adapter.screenOn,
            openUrl = adapter.openUrl,
            openBrowser = adapter.openBrowser,
            onFullVideo = adapter.onFullVideo,
            validateForm = adapter.validateForm,
            hideKeyboard = adapter.hideKeyboard,
            openFullVideoFromWebView = adapter.openFullVideoFromWebView,
            closeFullVideoFromWebView = adapter.closeFullVideoFromWebView,
            setLocked = adapter.setLocked,
            scrollStarted = adapter.scrollStarted,
            openExistedPage = adapter.openExistedPage,
            added156DynamicContainerTyped = adapter.added156DynamicContainerTyped,
            requestCameraPermissionFromWebView = adapter.requestCameraPermissionFromWebView,
            goToNextStory = adapter.goToNextStory,
            isStoryTapEnabled = adapter.isStoryTapEnabled,
            skeletonLoader = adapter.skeletonLoader,
            loadNextPage = adapter.loadNextPage,
            loadReals = adapter.loadReals
        )
    }
}
