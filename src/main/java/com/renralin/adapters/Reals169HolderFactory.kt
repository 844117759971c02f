/*
 * Builds a Reals169Holder from a BrowseItemHolder's binding. It receives the thirteen adapter
 * values that Progress158HolderFactory passes, plus six more: added156DynamicContainerTyped,
 * goToNextStory, isStoryTapEnabled, skeletonLoader, loadNextPage and loadReals, which is nineteen
 * in all and the most of any factory here.
 */
package com.renralin.adapters

import com.renralin.adapters.items.Reals169Holder
import com.renralin.databinding.ItemReals169Binding

class Reals169HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> Reals169Holder {
    /**
     * Nothing is cached, so repeated calls on one factory give separate holders. Each one is built
     * over holder.binding as it stands at that call.
     */
    override fun invoke(): Reals169Holder {
        // Blank lines group related arguments. Because every argument is named, regrouping or
        // reordering them here does not change which value reaches which parameter.
        return Reals169Holder(
            holder.binding as ItemReals169Binding,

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
