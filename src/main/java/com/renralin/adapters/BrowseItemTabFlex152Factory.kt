/*
 * Creates a FlexTab152Holder from the browse item's binding, cast to ItemFlextab152Binding. Each
 * invoke also hands over the adapter's callbacks, flags and loaders.
 */
package com.renralin.adapters

import com.renralin.adapters.items.FlexTab152Holder
import com.renralin.databinding.ItemFlextab152Binding

internal class BrowseItemTabFlex152Factory(private val holder: BaseUniversalAdapter.BrowseItemHolder, private val adapter: BaseUniversalAdapter) : () -> FlexTab152Holder {
    /**
     * All arguments are positional, and their order differs from the sibling factories:
     * openBrowser comes before validateForm and openUrl. Check any edit against this holder's own
     * constructor.
     */
    override fun invoke(): FlexTab152Holder = FlexTab152Holder(holder.binding as ItemFlextab152Binding, adapter.stopAllPlayers, adapter.screenOn, adapter.openBrowser, adapter.validateForm, adapter.openUrl, adapter.loadTabItem, adapter.hideKeyboard, adapter.onFullVideo, adapter.openFullVideoFromWebView, adapter.closeFullVideoFromWebView, adapter.setLocked, adapter.scrollStarted, adapter.openExistedPage, adapter.added156DynamicContainerTyped, adapter.requestCameraPermissionFromWebView, adapter.goToNextStory, adapter.isStoryTapEnabled, adapter.skeletonLoader, adapter.loadNextPage, adapter.loadReals)
}
