/*
 * Creates a View139Holder from the browse item's binding, cast to ItemView139Binding. Several
 * adapter members are passed under other parameter names.
 */
package com.renralin.adapters

import com.renralin.adapters.items.View139Holder
import com.renralin.databinding.ItemView139Binding

internal class BrowseItemView139Factory(private val holder: BaseUniversalAdapter.BrowseItemHolder, private val adapter: BaseUniversalAdapter) : () -> View139Holder {
    /**
     * Only the binding and openUrl are positional; everything else is named. The renamings are
     * scrollStarted to onEndOfScroll, hideKeyboard to hideSoftKeyboard,
     * added156DynamicContainerTyped to added156DynamicContainer,
     * requestCameraPermissionFromWebView to showPermissions, goToNextStory to onStoryTap, and
     * isStoryTapEnabled to storyTapEnabled.
     */
    override fun invoke(): View139Holder = View139Holder(holder.binding as ItemView139Binding, adapter.openUrl, setLocked = adapter.setLocked, onFullVideo = adapter.onFullVideo, openFullVideoFromWebView = adapter.openFullVideoFromWebView, closeFullVideoFromWebView = adapter.closeFullVideoFromWebView, validateForm = adapter.validateForm, onEndOfScroll = adapter.scrollStarted, ignoreStatusBar = adapter.ignoreStatusBar, hideSoftKeyboard = adapter.hideKeyboard, openExistedPage = adapter.openExistedPage, added156DynamicContainer = adapter.added156DynamicContainerTyped, showPermissions = adapter.requestCameraPermissionFromWebView, onStoryTap = adapter.goToNextStory, storyTapEnabled = adapter.isStoryTapEnabled, skeletonLoader = adapter.skeletonLoader, loadNextPage = adapter.loadNextPage, loadReals = adapter.loadReals)
}
