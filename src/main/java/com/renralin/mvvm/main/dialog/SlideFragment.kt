/*
 * An open base fragment with dependency injection whose flags and hook methods all default to
 * doing nothing, so a subclass overrides only the slide, scroll, video, paging and refresh
 * callbacks it needs. Callers may set any flag freely, but only isShowingFragment reacts when it
 * is assigned.
 */
package com.renralin.mvvm.main.dialog

import android.view.View

import com.renralin.model.InsertedObject
import com.renralin.mvvm.main.custom.Refreshing

import dagger.android.support.DaggerFragment

open class SlideFragment : DaggerFragment(), Refreshing {

    var isShowingFragment: Boolean = true
        set(value) {
            field = value
            // The field is stored before this call, so an override of setupShowingFragment reads
            // the new value; assigning the value it already holds still triggers it.
            setupShowingFragment()
        }

    var isBright: Boolean = false
    var isWhite: Boolean = true
    var isWhiteStatus: Boolean = true
    var isFirstDialog: Boolean = true
    var isDisabledDismiss: Boolean = false
    var isScrollEnable = false
    var isLoaded = false
    var isLoadingNextPage = false

    open fun setupShowingFragment() {}

    open fun onRefresh() {}

    open fun cleanAndRefresh() {}

    open fun onStopVideo(position: Int) {}

    open fun onRelease(position: Int) {}

    open fun onAdShown(position: Int) {}

    open fun onAutoplay(position: Int) {}

    open fun loadItemTab(itemTypeUrl: String, itemTypeIndex: Int, newWidthForTabs: Int = -1) {}

    open fun onSlide(bottomSheet: View, slideOffset: Float) {}

    open fun onSlideExpanded() {}

    open fun onSlideCollapsed() {}

    open fun onSlideDown() {}

    open fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {}

    open fun onScrollEnded() {}

    open fun insertDataAfterDeep(insertedObject: InsertedObject) {}

    open fun loadNextPage(url: String) {}

    override fun refresh() {}

}
