/*
 * Turns the scroll position of a NestedScrollView into play, stop, ad and media callbacks for
 * items, treating heightMain as an item's top and heightMain + heightEl as its bottom in scroll
 * coordinates. Each scroll change forwards the raw values to the listener and stops the current
 * video at once if it has left the window. It then restarts 200 ms debounce jobs for autoplay
 * selection and ad impressions, checks media visibility without delay, and tests whether the end
 * is near enough to ask for more content. Visibility means an item's band overlaps the window from
 * scrollY to scrollY + screenHeight, and every coroutine launched here runs on Dispatchers.Main.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import com.renralin.extentions.getPx
import com.renralin.model.Item
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class TabObservableScrollViewWithAutoplay : NestedScrollView, Scroll {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Receives every callback this view emits; while it is null, the checks below still run and
     * update state, but nothing is reported.
     */
    var scrollViewListener: ScrollViewListener? = null
    /**
     * Gate for the end-of-scroll callback; it is cleared when onScrollEnded fires and stays
     * cleared until canLoad is called again.
     */
    private var loadNext: Boolean = true
    override fun canLoad() {
        Log.i("TabObservable", "true")
        loadNext = true
    }

    override fun canNotLoad() {
        Log.i("TabObservable", "false")
        loadNext = false
    }

    /**
     * Candidates for autoplay; while this list is empty, onScrollChanged skips both the autoplay
     * debounce and the stop-video check.
     */
    var autoplayItems: MutableList<Item> = ArrayList()

    /**
     * calculate only picks a video when isAutoplay is true and both isForce and isBackground are
     * false; otherwise it runs only the ad and media checks.
     */
    var isAutoplay: Boolean = false
    var isForce: Boolean = false
    var isBackground: Boolean = false
    var itemId: Int = 0
    /**
     * Items whose id is above this value make calculate release every other item before starting
     * the chosen one.
     */
    val limit = 1
    /**
     * Height of the visible window in pixels, filled lazily from getAppHeight and never recomputed
     * once it is non-zero.
     */
    var screenHeight = 0
    /**
     * A value of 0 or more overrides the measured height in getAppHeight; it must be set before
     * screenHeight is first filled, because that value is cached.
     */
    var maxDisplayHeight = -1
    /**
     * Position of the item last passed to onAutoplay, or -1 when nothing is playing or onStopVideo
     * has run.
     */
    var currentAutoplayItemPosition: Int = -1

    /**
     * Ads still waiting for their first impression; calculateAd removes each one as soon as it is
     * reported, so each ad fires onAdShown at most once.
     */
    var adItems: MutableList<Item> = ArrayList()
    /**
     * Unlike ads, media items stay in this list, so every calculateMedia pass reports each of them
     * again as shown or hidden.
     */
    var mediaItems: MutableList<Item> = ArrayList()

    var isFirst = true
    /**
     * One-shot flag for loadFirstAds; setNeedToLoadFirstAd(true) re-arms it.
     */
    private var needToLoadFirstAd = true
    private var scrollYLocal = -1

    fun setNeedToLoadFirstAd(value: Boolean) {
        needToLoadFirstAd = value
    }

    /**
     * Does not reset currentAutoplayItemPosition, so a stale position can survive until the next
     * onAutoplay or onStopVideo.
     */
    fun clearAutoplayItems() {
        isFirst = true
        autoplayItems.clear()
        itemId = 0
    }

    /**
     * Every add calls loadFirstAds, but only the first call after the flag is armed does any work.
     */
    fun addAdItems(item: Item) {
        adItems.add(item)
        loadFirstAds()
    }

    fun addMediaItems(item: Item) {
        mediaItems.add(item)
    }

    /**
     * Reports ads that are already visible at the top of the content without waiting for the user
     * to scroll.
     */
    fun loadFirstAds() {
        if (needToLoadFirstAd) {
            needToLoadFirstAd = false

            // A screenHeight of 0 means not yet measured. Whichever path measures it first keeps
            // its value.
            if (screenHeight == 0) {
                screenHeight = getAppHeight()
            }

            // Zero offsets make calculateAd test the window from 0 to screenHeight, which is the
            // initial viewport.
            val scrollXl = 0
            val scrollYl = 0
            val oldScrollXl = 0
            val oldScrollYl = 0

            calculateAd(scrollXl, scrollYl, oldScrollXl, oldScrollYl)
        }
    }

    fun clearAdItems() {
        adItems.clear()
    }

    /**
     * Pending debounced autoplay calculation; it is public, so outside code can cancel it as well.
     */
    var job: Job? = null
    private var adJob: Job? = null

    protected override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        onScrollChangedLocal(scrollX, scrollY, oldScrollX, oldScrollY)

        if (autoplayItems.isNotEmpty()) {
            if (screenHeight == 0) {
                screenHeight = getAppHeight()
            }

            // Cancelling and relaunching on every event means calculate only runs after 200 ms
            // without a further scroll, using that last event's values, so the direction comes
            // from the final frame delta.
            job?.cancel()
            job = GlobalScope.launch(Dispatchers.Main +  CoroutineName("job")) {
                delay(200)
                calculate(
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }

            // Unlike selection, stopping is not debounced, so the playing video halts as soon as
            // its band leaves the window.
            if (currentAutoplayItemPosition >= 0) {
                var item = autoplayItems.firstOrNull { it.position == currentAutoplayItemPosition }

                if (item != null) {
                    val screenBottom: Int = screenHeight + scrollY

                    var minAutoPlay = item.heightMain
                    var maxAutoPlay = item.heightMain + item.heightEl

                    val position = item.position

                    // Same band rule as calculate: for card type 1 only the last getPx(154) above
                    // the bottom counts, and for type 3 only up to getPx(184) below the top; for
                    // example, top 1000, height 600 and getPx(154) = 154 give 1446..1600.
                    when (item.cardType) {
                        1 -> minAutoPlay = item.heightMain + item.heightEl - getPx(154)
                        3 -> maxAutoPlay = item.heightMain + getPx(184)
                    }

                    if (!inRange(
                            IntRange(minAutoPlay, maxAutoPlay),
                            IntRange(scrollY, screenBottom)
                        )
                    ) {
                        onStopVideo(position)
                    }
                }
            }
        }

        // Ads use their own job so that the autoplay debounce cancelling its job does not drop a
        // pending ad check.
        if (adItems.isNotEmpty()) {
            if (screenHeight == 0) {
                screenHeight = getAppHeight()
            }

            adJob?.cancel()
            adJob = GlobalScope.launch(Dispatchers.Main + CoroutineName("job")) {
                delay(200)
                calculateAd(
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        }

        // Media visibility is checked synchronously on every scroll event, with no debounce.
        if (mediaItems.isNotEmpty()) {
            if (screenHeight == 0) {
                screenHeight = getAppHeight()
            }

            calculateMedia(
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        }

        // Example: a child bottom of 3000, a height of 1920 and a scrollY of 1000 leave 80 pixels,
        // which is below 150, so a downward scroll fires onScrollEnded once. This relies on the
        // view having at least one child.
        GlobalScope.launch(Dispatchers.Main) {
            if(loadNext) {
                if (getChildAt(childCount - 1).bottom - (height + scrollY) < 150 && scrollY > oldScrollY) {
                    // Cleared before the callback, so the events that follow do not fire it again
                    // while more content loads.
                    canNotLoad()
                    withContext(Dispatchers.Main) {
                        onScrollEnded()
                    }
                }
            }
        }
        // The superclass is called after all the custom work, so the listener's onScrollChanged
        // sees the values before NestedScrollView handles them.
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    /**
     * Picks at most one video to start. Visible items that are not already running and have
     * AutoPlay set are ranked by the distance from their nearest edge to the screen top, bottom or
     * centre. Which edge is used depends on whether the view sits at the top, at the bottom, or is
     * moving down or up. The first case that finds a candidate starts it and returns.
     */
    suspend fun calculate(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        Log.i("Thread Running ", "calculate" + Thread.currentThread().name)
        if (isAutoplay && !isForce && !isBackground) {
            if (screenHeight == 0) {
                screenHeight = getAppHeight()
            }

            // Both values are in content coordinates, so they compare directly with
            // heightMain-based item edges.
            val screenCenter: Int = scrollY + screenHeight / 2
            val screenBottom: Int = scrollY + screenHeight

            // Расстояние от верха, центра, низа динамического айтема до ВЕРХА/ЦЕНТРА/НИЗА экрана
            autoplayItems.forEach { item ->
                item.minDistanceToCenter = getMinDistanceToCenter(item, screenCenter)
                item.minDistanceToTop = getMinDistanceToTop(item, scrollY)
                item.minDistanceToBottom = getMinDistanceToBottom(item, screenBottom)
            }

            val items = ArrayList<Item>()

            // Same band rules as the stop check in onScrollChanged, so an item that was just
            // stopped there is never chosen here.
            autoplayItems.forEach { item ->
                var minAutoPlay: Int = item.heightMain
                var maxAutoPlay: Int = item.heightMain + item.heightEl

                when (item.cardType) {
                    1 -> minAutoPlay = item.heightMain + item.heightEl - getPx(154)
                    3 -> maxAutoPlay = item.heightMain + getPx(184)
                }

                if (!item.isAutoplayRun && item.AutoPlay) {
                    if (inRange(
                            IntRange(minAutoPlay, maxAutoPlay),
                            IntRange(scrollY, screenBottom)
                        )
                    ) {
                        items.add(item)
                    }
                }
            }

            // At the very top, the item nearest the screen top wins; if there is no candidate, the
            // checks below still run.
            if (scrollY == 0) { // TOP SCROLL POSITION
                Log.i("autoscroll", "TOP SCROLL")
                val item = items.minByOrNull { it.minDistanceToTop }
                if (item != null) {
                    // Releases every item except the one currently playing, even when that item is
                    // about to be replaced, and onAutoplay then records the new position.
                    if (item.id > limit) {
                        withContext(Dispatchers.Main) {
                            autoplayItems.forEach { _item ->
                                if (_item.position != currentAutoplayItemPosition) {
                                    Log.i("Thread Running ", "UI" + Thread.currentThread().name)
                                    onRelease(_item.position)
                                }
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        onAutoplay(item.position)
                    }
                    return
                }

            }
            // A child measuredHeight of 5000 and a view measuredHeight of 1920 make 3080 the
            // largest possible scrollY, which marks the bottom.
            if (scrollY == getChildAt(0).measuredHeight - measuredHeight) { // BOTTOM SCROLL POSITION
                Log.i("autoscroll", "BOTTOM SCROLL")

                val item = items.minByOrNull { it.minDistanceToBottom }
                if (item != null) {
                    if (item.id > limit) {
                        withContext(Dispatchers.Main) {
                            autoplayItems.forEach { _item ->
                                if (_item.position != currentAutoplayItemPosition) {
                                    Log.i("Thread Running ", "UI" + Thread.currentThread().name)
                                    onRelease(_item.position)
                                }
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        onAutoplay(item.position)
                    }
                    return
                }

            }
            // When scrollY equals oldScrollY away from the edges, nothing is started.
            if (scrollY > oldScrollY) { // SCROLL DOWN
                Log.i("autoscroll", "Scroll DOWN")
                val item = items.minByOrNull { it.minDistanceToCenter }
                if (item != null) {
                    if (item.id > limit) {
                        withContext(Dispatchers.Main) {
                            autoplayItems.forEach { _item ->
                                if (_item.position != currentAutoplayItemPosition) {
                                    Log.i("Thread Running ", "UI" + Thread.currentThread().name)
                                    onRelease(_item.position)
                                }
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        Log.i("Thread Running ", "UI" + Thread.currentThread().name)
                        onAutoplay(item.position)
                    }
                    return
                }

            }
            if (scrollY < oldScrollY) { // SCROLL UP
                Log.i("autoscroll", "Scroll UP")
                val item = items.minByOrNull { it.minDistanceToCenter }
                if (item != null) {
                    if (item.id > limit) {
                        withContext(Dispatchers.Main) {
                            autoplayItems.forEach { _item ->
                                if (_item.position != currentAutoplayItemPosition) {
                                    Log.i("Thread Running ", "UI" + Thread.currentThread().name)
                                    onRelease(_item.position)
                                }
                            }
                        }
                    }
                    withContext(Dispatchers.Main) {
                        Log.i("Thread Running ", "UI" + Thread.currentThread().name)
                        onAutoplay(item.position)
                    }
                    return
                }
            }
        } else {
            // With autoplay off, forced or in the background, the debounced job still delivers ad
            // and media updates.
            calculateAd(scrollX, scrollY, oldScrollX, oldScrollY)
            calculateMedia(scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    /**
     * An ad counts as shown once its lower half, starting getPx(50) above its midpoint, overlaps
     * the window. For example, top 1000, height 400 and getPx(50) = 50 give a START of 1150 and
     * the band 1150..1400.
     */
    fun calculateAd(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (screenHeight == 0) {
            screenHeight = getAppHeight()
        }

        val screenBottom: Int = scrollY + screenHeight

        val items = ArrayList<Item>()

        adItems.forEach { item ->
            val minAutoPlay: Int = item.heightMain
            val maxAutoPlay: Int = item.heightMain + item.heightEl
            val START = minAutoPlay + (maxAutoPlay - minAutoPlay) / 2 - getPx(50)

            if (inRange(
                    IntRange(START, maxAutoPlay),
                    IntRange(scrollY, screenBottom)
                )
            ) {
                items.add(item)
            }
        }

        // Removal happens in a second loop over a separate list, so adItems is not changed while
        // it is being iterated.
        items.forEach { item ->
            adItems.remove(item)
            GlobalScope.launch(Dispatchers.Main) {
                scrollViewListener?.onAdShown(item.position)
            }
        }
    }

    /**
     * Each item ends up in exactly one list, because the two passes apply the same test with
     * opposite results.
     */
    fun calculateMedia(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if(mediaItems.isEmpty()) {
            return
        }

        if (screenHeight == 0) {
            screenHeight = getAppHeight()
        }

        val screenBottom: Int = scrollY + screenHeight

        val showItems = ArrayList<Item>()
        val hideItems = ArrayList<Item>()

        mediaItems.forEach { item ->
            val minAutoPlay: Int = item.heightMain
            // The bottom is trimmed by getPx(66), so an item whose only visible part is that last
            // strip counts as hidden.
            val maxAutoPlay: Int = item.heightMain + item.heightEl - getPx(66)

            if (inRange(
                    IntRange(minAutoPlay, maxAutoPlay),
                    IntRange(scrollY, screenBottom)
                )
            ) {
                showItems.add(item)
            }
        }

        mediaItems.forEach { item ->
            val minAutoPlay: Int = item.heightMain
            val maxAutoPlay: Int = item.heightMain + item.heightEl - getPx(66)

            if (!inRange(
                    IntRange(minAutoPlay, maxAutoPlay),
                    IntRange(scrollY, screenBottom)
                )
            ) {
                hideItems.add(item)
            }
        }

        // The callbacks are posted rather than called directly, so they run after the current
        // scroll handling returns.
        showItems.forEach { item ->
            GlobalScope.launch(Dispatchers.Main) {
                scrollViewListener?.onMediaShown(item.position)
            }
        }

        hideItems.forEach { item ->
            GlobalScope.launch(Dispatchers.Main) {
                scrollViewListener?.onMediaHidden(item.position)
            }
        }
    }

    /**
     * Returns true when the two ranges share any integer, by walking fRange one value at a time,
     * which costs one step per pixel of the band. An empty fRange, where the first value is above
     * the last, always gives false. Example: 1000..1400 against 0..1920 returns true at 1000.
     */
    fun inRange(fRange: IntRange, rRange: IntRange): Boolean {
        fRange.forEach {
            if (it in rRange) {
                return true
            }
        }
        return false
    }

    /**
     * Distance from the screen centre to the item's nearer edge; for example, edges 1000 and 1400
     * with a centre of 1300 give min(300, 100) = 100.
     */
    fun getMinDistanceToCenter(item: Item, screenCenter: Int): Int {
        var topEl: Int = item.heightMain
        var bottomEl: Int = item.heightMain + item.heightEl
        return Math.min(Math.abs(screenCenter - topEl), Math.abs(screenCenter - bottomEl))
    }

    /**
     * Same nearer-edge rule, measured from the top of the window (scrollY).
     */
    fun getMinDistanceToTop(item: Item, screenTop: Int): Int {
        var topEl: Int = item.heightMain
        var bottomEl: Int = item.heightMain + item.heightEl
        return Math.min(Math.abs(screenTop - topEl), Math.abs(screenTop - bottomEl))
    }

    /**
     * Same nearer-edge rule, measured from the bottom of the window.
     */
    fun getMinDistanceToBottom(item: Item, screenBottom: Int): Int {
        var topEl: Int = item.heightMain
        var bottomEl: Int = item.heightMain + item.heightEl
        return Math.min(Math.abs(screenBottom - topEl), Math.abs(screenBottom - bottomEl))
    }

    /**
     * Positions passed through this interface are the item's position field, not an index into any
     * of the lists.
     */
    interface ScrollViewListener {
        fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int)
        fun onAutoplay(position: Int)
        fun onMediaShown(position: Int)
        fun onMediaHidden(position: Int)
        fun onAdShown(position: Int)
        fun onRelease(position: Int)
        fun onStopVideo(position: Int)
        fun onScrollEnded()
    }

    /**
     * Records the position first, so the stop check in onScrollChanged can find this item on the
     * next scroll.
     */
    fun onAutoplay(position: Int) {
        currentAutoplayItemPosition = position
        scrollViewListener?.onAutoplay(position)
    }

    fun onRelease(position: Int) {
        scrollViewListener?.onRelease(position)
    }

    /**
     * Resets the position so that later scrolls do not keep stopping the same item.
     */
    fun onStopVideo(position: Int) {
        currentAutoplayItemPosition = -1
        scrollViewListener?.onStopVideo(position)
    }

    fun onScrollEnded() {
        scrollViewListener?.onScrollEnded()
    }

    fun onScrollChangedLocal(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        scrollViewListener?.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY)
    }

    /**
     * Full physical height of the display from getRealMetrics, including the system bars.
     */
    private fun getDisplayHeight(): Int {
        val window = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = DisplayMetrics()
        window.defaultDisplay.getRealMetrics(point)
        return point.heightPixels
    }

    /**
     * Reads the platform's status_bar_height dimension by name.
     */
    private fun getStatusBarHeight() : Int {
        val resId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resId)
    }

    /**
     * Compares the real height with the height reported by getMetrics; when they are equal, no
     * navigation bar takes space, so 0 is returned.
     */
    private fun getNavigationBarHeight(): Int {
        val realDisplay = (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.defaultDisplay

        val realDisplayMetrics = DisplayMetrics()
        realDisplay?.getRealMetrics(realDisplayMetrics)

        val realHeight = realDisplayMetrics.heightPixels

        val displayMetrics = DisplayMetrics()
        realDisplay?.getMetrics(displayMetrics)

        val displayHeight = displayMetrics.heightPixels

        if (realHeight - displayHeight == 0) return 0

        val resId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resId)
    }

    /**
     * Height left after removing the status bar, navigation bar and a further getPx(51) from the
     * full display, unless maxDisplayHeight overrides it.
     */
    private fun getAppHeight() : Int {
        if (maxDisplayHeight >= 0) {
            return maxDisplayHeight;
        }

        return getDisplayHeight() - getStatusBarHeight() - getNavigationBarHeight() - getPx(51)
    }
}
