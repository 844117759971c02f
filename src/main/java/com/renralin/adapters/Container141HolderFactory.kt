/*
 * Builds a FlexContainerHolder from an existing BrowseItemHolder. The class is itself a Kotlin
 * function type `() -> FlexContainerHolder`, so callers invoke an instance like a plain function.
 * Each call casts the holder's binding and passes the new holder the same nineteen adapter members
 * that DynamicContainer156HolderFactory passes.
 */
package com.renralin.adapters

import com.renralin.adapters.items.FlexContainerHolder
import com.renralin.databinding.ItemContainerFlexBinding

internal class Container141HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> FlexContainerHolder {
    override fun invoke(): FlexContainerHolder {
        // This is a plain `as` cast, so a binding of any other type throws ClassCastException
        // instead of yielding null.
        val binding = holder.binding as ItemContainerFlexBinding
        // Adapter properties are read at this point, not when the factory is constructed, so the
        // holder gets whatever the adapter holds at call time.
        return FlexContainerHolder(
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
