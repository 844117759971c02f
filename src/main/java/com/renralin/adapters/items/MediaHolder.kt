/*
 * Shows one trending entry as a swipeable set of media pages, with a blurred background and a
 * story-style progress bar above it. bind installs a MediaSliderAdapter and a page listener on the
 * ViewPager. On each page change the listener tears down the previous page's player, reloads the
 * blur, may schedule autoplay and rebuilds the progress bar. The pause, resume, seek, volume and
 * focus methods all find the current page's player by the tag "player" inside the adapter's
 * layouts, so they only act after bind has set the adapter. Page switches are counted as manual or
 * automatic and reported through itemSwitched and dismissedMedia.
 */
package com.renralin.adapters.items

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.renralin.RenraLin
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemMediaBinding
import com.renralin.extentions.gone
import com.renralin.extentions.loadBlurWithAverageColor
import com.renralin.extentions.margin
import com.renralin.extentions.performance
import com.renralin.extentions.px
import com.renralin.extentions.show
import com.renralin.extentions.visible
import com.renralin.model.TrendingItem
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.views.KinoPlayerCustom2View
import com.renralin.views.StoriesProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The constructor callbacks pass page and playback events back to the owner. They default to
 * no-ops, so a holder built without them still binds and pages normally.
 */
class MediaHolder(
    internal val binding: ItemMediaBinding,
    private val screenOn: (Boolean) -> Unit = {},
    private var onFullVideo: (String, Long, Int, Boolean) -> Unit = { _, _, _, _ -> },
    internal val isAutoplay: Boolean = false,
    internal val itemSwitched: (String, String, Boolean, Long) -> Unit = { _, _, _, _ -> },
    private val dismissedMedia: (Int, Int, Int) -> Unit = { _, _, _ -> },
    internal var isPerformanceEnable: Boolean = false,
    val closeClick: () -> Unit = {}
) : SoundListener {

    // Pending delayed autoplay. Any unfinished job is cancelled before a new one is launched, and
    // again in releaseCurrentPalyer.
    var job: Job? = null
    var item: TrendingItem? = null
    // autoCount and manualCount split the page switches after the first selection. numberOfItems
    // counts all of them and is clamped to the item count in dismissed.
    var autoCount = 0
    var manualCount = 0
    var numberOfItems = 0
    // onNext and onComplete set this to false just before changing the page, so the next
    // onPageSelected counts that switch as automatic. onPageSelected then resets it to true.
    var isManually = true
    var position = -1
    // Kept so a second bind removes the old listener first; otherwise every earlier listener would
    // also fire on each page change.
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    fun bind(trendingItem: TrendingItem, position: Int) {

        item = trendingItem
        this.position = position
        binding.close.show(position == 0)
        binding.close.setOnClickListener {
            closeClick()
        }
        // The first media supplies the initial background, so bind needs a non-empty items list.
        // The 320x180 size suffix passes through performance with the holder's flag.
        val image = "${trendingItem.items[0].image}${320.performance(isPerformanceEnable)}x${180.performance(isPerformanceEnable)}.jpeg"
        binding.imageBlur.loadBlurWithAverageColor(image, trendingItem.items[0].averageColor ?: "")
        // In performance mode the blur is shortened by 200.px less 19.px; otherwise it spans the
        // full app height from getAppHeight.
        val marginHeightBottom = if (isPerformanceEnable) getAppHeight() - 200.px + 19.px else getAppHeight()
        binding.imageBlur.layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, marginHeightBottom)

        // Shared across listener calls. 0 means no page has been selected yet, so the first
        // selection reports nothing and only starts the clock.
        var startTime = 0L
        val listener = object : ViewPager.OnPageChangeListener {
            // Page to tear down on the next selection. It starts at 0 because the first selection
            // is simulated for page 0.
            var oldPosition = 0
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (startTime > 0) {
                    if (isManually) {
                        manualCount += 1
                    } else {
                        autoCount += 1
                    }
                    numberOfItems += 1
                    // Whole seconds on the previous page, with 0 raised to 1: a switch after 400
                    // ms gives 0 and is reported as 1.
                    val time = ((System.currentTimeMillis() - startTime) / 1000)
                    // The reported video and image belong to the newly selected item, not the one
                    // being left.
                    itemSwitched.invoke(
                        trendingItem.items[position].video ?: "",
                        trendingItem.items[position].image ?: "",
                        isManually,
                        if (time == 0L) 1 else time
                    )
                }
                startTime = System.currentTimeMillis()
                isManually = true
                val newImage =
                    "${trendingItem.items[position].image}${320.performance(isPerformanceEnable)}x${180.performance(isPerformanceEnable)}.jpeg"
                binding.imageBlur.loadBlurWithAverageColor(
                    newImage,
                    trendingItem.items[position].averageColor ?: ""
                )

                // Tears down the page being left: releases and hides its player, drops audio
                // focus, removes the player view and shows the poster again.
                val adapter = binding.vp.adapter as? MediaSliderAdapter
                val binding1 = adapter?.layouts?.get(oldPosition)
                val playerView =
                    binding1?.playerContainer?.findViewWithTag<KinoPlayerCustom2View>("player")
                playerView?.release()
                loss()
                playerView?.gone()
                binding1?.playerContainer?.removeAllViews()
                binding1?.image?.visible()
                // Only a video page gets its play button back, with its loading indicator hidden.
                if (!trendingItem.items[oldPosition].video.isNullOrEmpty()) {
                    binding1?.playerProgress?.gone()
                    binding1?.playBtn?.visible()
                }

                if (!trendingItem.items[position].video.isNullOrEmpty()) {
                    // The AutoPlay flag is written onto the item, so each video autoplays at most
                    // once per item even when the user returns to it.
                    if (!trendingItem.items[position].AutoPlay && isAutoplay) {
                        trendingItem.items[position].AutoPlay = true
                        // A null job counts as completed here, so cancel is only called on a live,
                        // unfinished job.
                        if (!(job?.isCompleted ?: true)) {
                            job?.cancel()
                        }
                        // After a one-second delay on the main thread the adapter is asked to play
                        // this page. The lambda captures the selected position, not the pager's
                        // state at run time.
                        job = GlobalScope.launch(Dispatchers.Main) {
                            delay(1000)
                            val adapter = binding.vp.adapter as? MediaSliderAdapter
                            adapter?.outerClickPlay(position)
                        }
                    }
                }

                // Images get 6000 ms segments. Videos get 10000000, which setProgress treats as a
                // marker: that segment starts paused until the player reports progress.
                setProgress(
                    binding.progressWrap,
                    trendingItem.items,
                    position,
                    trendingItem.items.map {
                        if (it.video.isNullOrEmpty()) {
                            6000L
                        } else {
                            10000000
                        }
                    }.toLongArray()
                )
                oldPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        }
        // Each adapter callback adds holder context: the full-video callback appends the holder's
        // bind position, and the sound callback runs gain.
        binding.vp.adapter = MediaSliderAdapter(
            binding.vp.context,
            trendingItem.items,
            screenOn,
            { urlLocal, seek, isPlay ->
                onFullVideo(urlLocal, seek, position, isPlay)
            },
            { gain() },
            { i, position, duration ->
                setProgress(
                    binding.progressWrap,
                    trendingItem.items,
                    i,
                    trendingItem.items.mapIndexed { index, media ->
                        // the current item keeps only its remaining time
                        if (index == i) {
                            if (position - duration >= 0) position - duration else 0L
                        } else if (media.video.isNullOrEmpty()) {
                            5000L
                        } else {
                            10000000L
                        }
                    }.toLongArray(),
                    (duration.toFloat() / position.toFloat())
                )
            },
            isPerformanceEnable = isPerformanceEnable
        )
        // Swapping listeners keeps exactly one page listener on the pager across rebinds.
        pageChangeListener?.let { binding.vp.removeOnPageChangeListener(it) }
        binding.vp.addOnPageChangeListener(listener)
        pageChangeListener = listener

        // Keeps every page alive on both sides, so the old page's views can still be found when
        // the user switches away.
        binding.vp.offscreenPageLimit = trendingItem.items.size
        // The initial page does not trigger onPageSelected, so page 0 is selected by hand after
        // layout. That starts startTime, loads the blur and may schedule autoplay.
        binding.vp.post {
            listener.onPageSelected(0)
            binding.vp.margin(bottom = if (isPerformanceEnable) 0 else 181)
        }
        // Draws a bar right away, before the posted call replaces it.
        setProgress(
            binding.progressWrap,
            trendingItem.items,
            0,
            trendingItem.items.map {
                if (it.video.isNullOrEmpty()) {
                    6000L
                } else {
                    10000000
                }
            }.toLongArray()
        )
    }

    // Rebuilds the bar from scratch each time. durations must have an entry at currentPosition.
    fun setProgress(
        view: ViewGroup,
        items: List<TrendingItem>,
        currentPosition: Int,
        durations: LongArray,
        start: Float = 0f
    ) {
        view.removeAllViews()
        val storiesProgressView = StoriesProgressView(view.context).apply {
            tag = "progressLine"
            // 36.px wide per item: five items give 180.px.
            layoutParams = ConstraintLayout.LayoutParams(36.px * items.size, 3.px)
        }
        // Start or pause runs only after the new view is posted, not during this call.
        storiesProgressView.post {
            // The video marker duration starts its segment paused. Otherwise the bar starts at the
            // fraction in start, 0 by default.
            if (durations[currentPosition] == 10000000L) {
                storiesProgressView.startStories(currentPosition)
                storiesProgressView.pause()
            } else {
                storiesProgressView.startStoriesBy(currentPosition, start)
            }
        }
        storiesProgressView.margin(0, 12, 0, 0)
        storiesProgressView.setStoriesCount(items.size)
        storiesProgressView.setStoriesCountWithDurations(durations)

        storiesProgressView.setStoriesListener(object : StoriesProgressView.StoriesListener {
            // After the last segment the pager goes back to page 0 as an automatic switch. If the
            // pager is already on 0, no page change fires, so this explicit rebuild is what
            // restarts the bar.
            override fun onComplete() {
                isManually = false
                binding.vp.currentItem = 0
                setProgress(
                    binding.progressWrap,
                    items,
                    0,
                    items.map {
                        if (it.video.isNullOrEmpty()) {
                            6000L
                        } else {
                            10000000
                        }
                    }.toLongArray()
                )
            }

            // isManually is not cleared, so a backward step counts as manual.
            override fun onPrev() {
                binding.vp.currentItem = binding.vp.currentItem - 1
            }

            override fun onNext() {
                isManually = false
                binding.vp.currentItem = binding.vp.currentItem + 1
            }
        })
        view.addView(storiesProgressView)
    }

    // On API 17 and later the real metrics include system bar areas. Without a window manager the
    // metrics stay unfilled and their height is returned as is.
    private fun getDisplayHeight(): Int {
        val wm = binding.root.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val display = wm?.defaultDisplay
        val size = Point()
        val metrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= 17) {
            display?.getRealMetrics(metrics)
        } else {
            display?.getMetrics(metrics)
        }
        return metrics.heightPixels
    }

    // Reads the platform status_bar_height dimension, or 0 when it is not found.
    fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId =
            binding.root.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )  //get the height of status bar
        if (resourceId > 0) {
            result = binding.root.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    // Returns 0 when UniversalAdapter.withNavBar is off.
    fun getNavigationBarHeight(): Int {
        if (!UniversalAdapter.withNavBar) return 0
        var result = 0
        val resources = binding.root.context.resources
        val wm = binding.root.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val display = wm?.defaultDisplay
        val metrics = DisplayMetrics()

        if (Build.VERSION.SDK_INT >= 17) {
            // realHeight must be read before getMetrics overwrites the same metrics object.
            display?.getRealMetrics(metrics)
            val realHeight = metrics.heightPixels
            display?.getMetrics(metrics)
            val realDisplayHeight = metrics.heightPixels

            // Equal real and usable heights mean the navigation bar takes no space. For example,
            // 2340 against 2214 goes on to the dimension lookup, while 2340 against 2340 returns
            // 0.
            if ((realHeight - realDisplayHeight) == 0) {
                return result
            }
        }

        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")

        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }

        return result
    }

    // For example, 2340 minus a 126 navigation bar minus a 72 status bar gives 2142.
    fun getAppHeight(): Int {
        val screenHeight = getDisplayHeight()
        val navigationBarHeight = getNavigationBarHeight()
        val statusBarHeight = getStatusBarHeight()
        return screenHeight - navigationBarHeight - statusBarHeight
    }

    // Cancels a pending autoplay and fully releases the current page's player, then restores the
    // poster. The play button is shown only for a video item, and audio focus is dropped.
    fun releaseCurrentPalyer() {
        if (!(job?.isCompleted ?: false)) {
            job?.cancel()
        }
        val currentItem = binding.vp.currentItem
        val adapter = binding.vp.adapter as? MediaSliderAdapter
        val binding1 = adapter?.layouts?.get(currentItem)
        val playerView =
            binding1?.playerContainer?.findViewWithTag<KinoPlayerCustom2View>("player")
        playerView?.release()
        playerView?.gone()
        binding1?.playerContainer?.removeAllViews()
        binding1?.image?.visible()
        binding1?.playBtn?.show(item?.items?.get(currentItem)?.video.isNullOrEmpty().not())
        loss()
    }

    // Pauses rather than releases the player, so resume can restart it. The progress bar is paused
    // too.
    fun pauseCurrentPalyer() {
        val currentItem = binding.vp.currentItem
        val adapter = binding.vp.adapter as? MediaSliderAdapter
        val binding1 = adapter?.layouts?.get(currentItem)
        val playerView =
            binding1?.playerContainer?.findViewWithTag<KinoPlayerCustom2View>("player")
        binding.progressWrap?.findViewWithTag<StoriesProgressView>("progressLine")?.pause()
        playerView?.pause()
        playerView?.gone()
        binding1?.image?.visible()
        binding1?.playBtn?.show(item?.items?.get(currentItem)?.video.isNullOrEmpty().not())
        loss()
    }

    // Seeks, shows the player, hides the poster and play button, and starts playback only when
    // isPlay is true.
    fun seekTo(seek: Long, isPlay: Boolean) {
        val currentItem = binding.vp.currentItem
        val adapter = binding.vp.adapter as? MediaSliderAdapter
        val binding1 = adapter?.layouts?.get(currentItem)
        val playerView =
            binding1?.playerContainer?.findViewWithTag<KinoPlayerCustom2View>("player")
        playerView?.seekTo(seek)
        playerView?.visible()
        binding1?.playBtn?.gone()
        binding1?.image?.gone()
        if (isPlay) playerView?.start()
    }

    // A page with a live player restarts playback. Without one, only the progress bar resumes.
    fun resume() {
        val currentItem = binding.vp.currentItem
        val adapter = binding.vp.adapter as? MediaSliderAdapter
        val binding1 = adapter?.layouts?.get(currentItem)
        val playerView =
            binding1?.playerContainer?.findViewWithTag<KinoPlayerCustom2View>("player")
        if (playerView != null) {
            playerView.visible()
            binding1.playBtn?.gone()
            binding1.image?.gone()
            playerView.start()
        } else {
            resumeProgress()
        }
    }

    fun resumeProgress() {
        binding.progressWrap?.findViewWithTag<StoriesProgressView>("progressLine")?.resume()
    }

    // The switch count is clamped to the item count: 7 switches over 5 items report 5.
    fun dismissed() {
        val size = item?.items?.size ?: 0
        dismissedMedia(
            autoCount,
            manualCount,
            if (numberOfItems <= size) {
                numberOfItems
            } else size
        )
    }


    // Same sizing as in bind, but the navigation bar is subtracted only when withNavBar is true.
    // Even then, getNavigationBarHeight gives 0 if the global flag is off.
    fun setMediaHeight(withNavBar: Boolean) {
        val screenHeight =
            if (withNavBar) getDisplayHeight() - getNavigationBarHeight() else getDisplayHeight()
        val statusBarHeight = getStatusBarHeight()
        val marginHeightBottom = if (isPerformanceEnable) screenHeight - statusBarHeight - 200.px + 19.px else screenHeight  - statusBarHeight
        binding.imageBlur.layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, marginHeightBottom)

    }

    // Hands the volume check to the current page's player, if there is one.
    fun checkVolume() {
        val currentItem = binding.vp.currentItem
        val adapter = binding.vp.adapter as? MediaSliderAdapter
        val binding1 = adapter?.layouts?.get(currentItem)
        val playerView =
            binding1?.playerContainer?.findViewWithTag<KinoPlayerCustom2View>("player")
        playerView?.checkVolume()
    }

    // Unmutes only when the app is RenraLin, sound is on and the activity grants audio focus. Any
    // failed check returns with the player unchanged.
    override fun gain() {
        val app = binding.root.context?.applicationContext as? RenraLin ?: return
        if (!app.soundOn) return
        val isNeedToGainSound =
            (binding.root.context as? MainActivity)?.requestAudioFocus() ?: false
        if (isNeedToGainSound.not()) return

        val currentItem = binding.vp.currentItem
        val adapter = binding.vp.adapter as? MediaSliderAdapter
        val binding1 = adapter?.layouts?.get(currentItem)
        val playerView =
            binding1?.playerContainer?.findViewWithTag<KinoPlayerCustom2View>("player")
        playerView?.setValumeOn()
    }

    // Drops focus whenever a MainActivity hosts the view, then mutes whatever player is on the
    // current page.
    override fun loss() {
        (binding.root.context as? MainActivity)?.abandonAudioFocusRequest()
        val currentItem = binding.vp.currentItem
        val adapter = binding.vp.adapter as? MediaSliderAdapter
        val binding1 = adapter?.layouts?.get(currentItem)
        val playerView =
            binding1?.playerContainer?.findViewWithTag<KinoPlayerCustom2View>("player")
        playerView?.setValumeOff()
    }
}
