/*
 * Supplies ScrollView140Holder instances. Each invoke wraps the browse item's binding, cast to
 * ItemScrollview140Binding, together with the adapter's callbacks, flags and loaders as they are
 * at that moment.
 */
package com.renralin.adapters

import com.renralin.adapters.items.ScrollView140Holder
import com.renralin.databinding.ItemScrollview140Binding

internal class BrowseItemScrollView140Factory(private val holder: BaseUniversalAdapter.BrowseItemHolder, private val adapter: BaseUniversalAdapter) : () -> ScrollView140Holder {
    /**
     * Only the first four arguments are positional; the rest are named, so their order does not
     * matter. The cast throws ClassCastException if the item holds another binding type.
     * positionParent gets the adapter's _position as it stands when invoke runs.
     */
    override fun invoke(): ScrollView140Holder = ScrollView140Holder(holder.binding as ItemScrollview140Binding, adapter.stopAllPlayers, adapter.screenOn, adapter.openUrl, openBrowser = adapter.openBrowser, onFullVideo = adapter.onFullVideo, openFullVideoFromWebView = adapter.openFullVideoFromWebView, closeFullVideoFromWebView = adapter.closeFullVideoFromWebView, positionParent = adapter._position, validateForm = adapter.validateForm, loadNextPage = adapter.loadNextPage, scrollStarted = adapter.scrollStarted, ignoreStatusBar = adapter.ignoreStatusBar, loadTabItem = adapter.loadTabItem, hideKeyboard = adapter.hideKeyboard, openExistedPage = adapter.openExistedPage, added156DynamicContainerTyped = adapter.added156DynamicContainerTyped, requestCameraPermissionFromWebView = adapter.requestCameraPermissionFromWebView, goToNextStory = adapter.goToNextStory, isStoryTapEnabled = adapter.isStoryTapEnabled, skeletonLoader = adapter.skeletonLoader, loadReals = adapter.loadReals)
}
