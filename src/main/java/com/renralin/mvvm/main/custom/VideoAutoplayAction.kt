/*
 * Wraps a browse item holder as a no-argument function that calls its video holder UI's
 * onAutoplay.
 */
package com.renralin.mvvm.main.custom

import com.renralin.adapters.UniversalAdapter

class VideoAutoplayAction(private val viewHolder: UniversalAdapter.BrowseItemHolder) : (() -> Unit) {
    override fun invoke() {
        viewHolder.videoHolder.ui.onAutoplay()
    }
}
