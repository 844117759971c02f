/*
 * Each invoke builds a FlexWebView150Holder from the holder's ItemFlexWebView150Binding. It passes
 * only five adapter callbacks, a subset of those the container factories forward.
 */
package com.renralin.adapters

import com.renralin.adapters.items.FlexWebView150Holder
import com.renralin.databinding.ItemFlexWebView150Binding

internal class FlexWebView150HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> FlexWebView150Holder {
    override fun invoke(): FlexWebView150Holder {
        // A mismatched binding type throws ClassCastException here, before any holder is built.
        val binding = holder.binding as ItemFlexWebView150Binding
        return FlexWebView150Holder(
            binding = binding,
            setLocked = adapter.setLocked,
            openFullVideoFromWebView = adapter.openFullVideoFromWebView,
            closeFullVideoFromWebView = adapter.closeFullVideoFromWebView,
            openUrl = adapter.openUrl,
            requestCameraPermissionFromWebView = adapter.requestCameraPermissionFromWebView
        )
    }
}
