/*
 * Builds a ViewPager of slides for a Type160SlidersTyped. setSlides creates and binds a child
 * holder for each item through the holder's UniversalAdapter and hands the views to a
 * FlexSliderAdapter. Auto-advance runs on a main-looper Handler: scheduleNext removes any pending
 * nextSlide and reposts it, and nextSlide reschedules itself, so at most one tick is pending per
 * holder. A page-change listener stops videos on the other pages and starts autostart videos on
 * the selected one. cleanSlider stops the timer and every video, and setFirstWindowsAttach starts
 * the current page's videos.
 */
package com.renralin.adapters.items

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.renralin.RenraLin
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemSlides160Binding
import com.renralin.extentions.starAllVideosIfAutostart
import com.renralin.extentions.stopAllVideo
import com.renralin.model.FlexType
import com.renralin.model.Type
import com.renralin.model.Type160SlidersTyped

/**
 * A slider: one page per item. With an interval (seconds) it moves on by itself; only the
 * shown page plays its videos.
 */
class Slides160Holder(
    val binding: ItemSlides160Binding,
    private val openUrl: (String) -> Unit = {}
) : ActionStyleBaseFlexHolder(binding.root, openUrl) {

    var item: Type160SlidersTyped? = null

    val adapter = UniversalAdapter(openUrl = openUrl, app = binding.root.context?.applicationContext as? RenraLin)

    // Uses the main looper, so nextSlide changes the page on the UI thread.
    private val handler = Handler(Looper.getMainLooper())

    private val nextSlide = object : Runnable {
        override fun run() {
            val count = binding.vp.adapter?.count ?: 0
            if (count > 1) {
                // Wraps around: with 3 pages, page 2 moves to page 0. With zero or one page
                // nothing moves, but the timer still reschedules.
                binding.vp.currentItem = (binding.vp.currentItem + 1) % count
            }
            scheduleNext()
        }
    }

    override fun getViewForMargin(): ViewGroup = binding.container
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView(): View = binding.container
    override fun getBackgroundView(): View = binding.container
    override fun getBlock(): LinearLayout = binding.block

    override fun bind(trendingItem: Type, position: Int) {
        item = trendingItem as? Type160SlidersTyped
        itemActionStyled = item
        super.bind(trendingItem, position)
        // The pager's tag refers to this holder.
        binding.vp.tag = this
        // Cleared before adding, so a rebind does not stack page listeners.
        binding.vp.clearOnPageChangeListeners()
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Does nothing if the pager's adapter is not a FlexSliderAdapter.
                val pages = (binding.vp.adapter as? FlexSliderAdapter)?.list ?: return
                pages.forEachIndexed { i, page -> if (i != position) page.stopAllVideo() }
                pages.getOrNull(position)?.starAllVideosIfAutostart()
            }
        })
        setSlides()
    }

    // Builds the pages again; the pager is as tall as the block, or else as its tallest slide.
    fun setSlides() {
        val items = item?.items ?: emptyList()
        val pages = items.mapIndexed { index, child ->
            val holder = adapter.createItemHolder(binding.vp, child.type)
            holder.baseFlexHolder.bind(child, index)
            holder.itemView
        }
        // The block's own height wins when it is positive. Otherwise the tallest slide is used:
        // slides of 200 and 320 give 320. If every height is 0, the pager keeps its height.
        val height = (item?._height ?: 0).takeIf { it > 0 }
            ?: items.maxOfOrNull { (it as? FlexType)?._height ?: 0 } ?: 0
        if (height > 0) {
            binding.vp.layoutParams?.height = height
        }
        // Read before the new adapter replaces the old one, then restored only if the new set
        // still has that page.
        val current = binding.vp.currentItem
        binding.vp.adapter = FlexSliderAdapter(pages)
        if (current < pages.size) binding.vp.currentItem = current
        // Restarts the countdown from the full interval after each rebuild.
        scheduleNext()
    }

    private fun scheduleNext() {
        handler.removeCallbacks(nextSlide)
        // A null or zero interval means no auto-advance. An interval of 5 posts the next slide
        // after 5000 ms.
        val interval = item?.interval ?: 0
        if (interval > 0) {
            handler.postDelayed(nextSlide, interval * 1000L)
        }
    }

    fun cleanSlider() {
        // Auto-advance stays off until setSlides or a page tick schedules it again.
        handler.removeCallbacks(nextSlide)
        (binding.vp.adapter as? FlexSliderAdapter)?.list?.forEach { it.stopAllVideo() }
    }

    fun setFirstWindowsAttach() {
        (binding.vp.adapter as? FlexSliderAdapter)?.list?.getOrNull(binding.vp.currentItem)?.starAllVideosIfAutostart()
    }
}
