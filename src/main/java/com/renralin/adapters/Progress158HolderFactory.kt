/*
 * Builds a Progress158Holder from a BrowseItemHolder's binding and forwards thirteen adapter
 * values to it. These cover players, screen, links, browser, full video, forms, keyboard, web-view
 * video, locking, scrolling, existing pages and camera permission.
 */
package com.renralin.adapters

import com.renralin.adapters.items.Progress158Holder
import com.renralin.databinding.ItemProgress158Binding

class Progress158HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> Progress158Holder {
    /**
     * Every value is read from the adapter when invoke runs, so the holder gets whatever each
     * property holds at that call.
     */
    override fun invoke(): Progress158Holder {
        // Named arguments keep each adapter value bound to the right parameter whatever order the
        // holder's constructor declares them in.
        return Progress158Holder(
            holder.binding as ItemProgress158Binding,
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
            requestCameraPermissionFromWebView = adapter.requestCameraPermissionFromWebView
        )
    }
}
