/*
 * Builds a layered container: each child block is created through a UniversalAdapter, added to the
 * wrap ConstraintLayout and pinned to wrap's edges by the child's own align, so children overlap
 * rather than flow one after another. bind stores the item, lets the base holder style it, wires
 * the tap behaviour on wrap from the item's action, then rebuilds the children with setData.
 * setSize sizes the block, margin and padding views from the container's style, and
 * setClipChildren lets children draw past their bounds. blink dims the whole root for a second on
 * the main thread, and the player methods are empty, so calls to them have no effect here.
 */
package com.renralin.adapters.items

import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.renralin.RenraLin
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemZStackContainer157Binding
import com.renralin.extentions.getDp
import com.renralin.extentions.getPx
import com.renralin.extentions.setOnBlockClickListener
import com.renralin.helpers.AnalyticsHelper
import com.renralin.model.DynamicActionTyped
import com.renralin.model.FlexType
import com.renralin.model.Type
import com.renralin.model.Type156DynamicContainerTyped
import com.renralin.model.Type157ZStackContainerTyped
import com.renralin.views.ShadowView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class ZStack157ContainerHolder(
    val binding: ItemZStackContainer157Binding,
    private val stopAllPlayers: () -> Unit = {},
    private val screenOn: (Boolean) -> Unit = {},
    private val openUrl: (String) -> Unit = {},
    private val openBrowser: (String) -> Unit = {},
    private var onFullVideo: (String, Long, Int, Boolean) -> Unit = { _, _, _, _ -> },
    private val validateForm: (String) -> Unit = {},
    private val hideKeyboard: () -> Unit = {},
    private var openFullVideoFromWebView: (View?, WebChromeClient.CustomViewCallback?) -> Unit = { _, _ -> },
    private var closeFullVideoFromWebView: () -> Unit = {},
    private val setLocked: (Boolean) -> Unit = {},
    private var scrollStarted: () -> Unit = {},
    private var openExistedPage: (DynamicActionTyped, Int, Int) -> Unit = { _, _, _ -> },
    private var added156DynamicContainerTyped: (Type156DynamicContainerTyped) -> Unit = { _ -> },
    private var requestCameraPermissionFromWebView: () -> Unit = {},
    private var goToNextStory: (Boolean, ) -> Boolean = { _ -> true },
    private var isStoryTapEnabled: () -> Boolean = { false },
    private var skeletonLoader: (String, SkeletonLoader159ContainerHolder?) -> Unit = { _, _ -> },
    private val loadNextPage: (String, ScrollList148Holder?) -> Unit = { _, _ -> },
    private val loadReals: (String, Int, Reals169Holder) -> Unit = { _, _, _ -> }
) : Blinkable, ActionStyleBaseFlexHolder(binding.root, openUrl = openUrl) {
    // One adapter per holder, handed every callback this holder received, so nested blocks react
    // to taps, video, forms and paging as top-level ones do; here it serves only as a factory
    // through createItemHolder. app is null when the application context is not a RenraLin.
    val adapter = UniversalAdapter(
        stopAllPlayers = stopAllPlayers,
        openExistedPage = openExistedPage,
        screenOn = screenOn,
        openBrowser = openBrowser,
        onFullVideo = onFullVideo,
        openFullVideoFromWebView = openFullVideoFromWebView,
        closeFullVideoFromWebView = closeFullVideoFromWebView,
        setLocked = setLocked,
        validateForm = validateForm,
        hideKeyboard = hideKeyboard,
        app = binding.root.context?.applicationContext as? RenraLin,
        loadNextPage = loadNextPage,
        requestCameraPermissionFromWebView = requestCameraPermissionFromWebView,
        goToNextStory = goToNextStory,
        openUrl = openUrl,
        scrollStarted = scrollStarted,
        added156DynamicContainerTyped = added156DynamicContainerTyped,
        isStoryTapEnabled = isStoryTapEnabled,
        skeletonLoader = skeletonLoader,
        loadReals = loadReals
    )
    // The ConstraintLayout that holds the stacked children; it also serves as the padding,
    // foreground and background view below.
    val parent = binding.wrap
    override fun getViewForMargin(): ShadowView = binding.cardViewWrapContainer
    override fun getViewForPadding(): ConstraintLayout = binding.wrap
    override fun getForegroundView(): ConstraintLayout = binding.wrap
    override fun getBackgroundView(): ConstraintLayout = binding.wrap
    override fun getBlock(): LinearLayout = binding.block

    // Null when bind receives any other Type; setData then gets null and only clears wrap.
    var item: Type157ZStackContainerTyped? = null
    private var _position: Int = 0
    // Holds the latest blink coroutine; a new blink overwrites it without cancelling the earlier
    // one.
    private var job: Job? = null

    override fun bind(trendingItem: Type, position: Int) {
        _position = position
        // item and itemActionStyled are set before super.bind so that any override here that the
        // base bind reaches reads this item, not the one from before the holder was recycled.
        item = trendingItem as? Type157ZStackContainerTyped
        itemActionStyled = item as? FlexType
        super.bind(trendingItem, position)
        // Runs after super.bind, so the listeners set here on wrap are the final ones.
        setWrapAction(binding.wrap, itemActionStyled?.action)
        setData(item?.items)
    }

    // Left empty so that click handling on wrap comes only from setWrapAction.
    override fun setAction(view: View, act: String?) {}
    // For an action containing "action/pause", a press sends A&onpause=true and a release or
    // cancel sends A&onpause=false, where A is the action. Any other action opens on a block
    // click. A null action makes wrap not clickable. The listeners a previous bind left are
    // dropped first, since the holder is recycled.
    fun setWrapAction(view: View, act: String?) {
        view.setOnTouchListener(null)
        view.setOnClickListener(null)
        if (act != null) {
            if (act.contains("action/pause")) {
                view.run {
                    setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(v: View?, motionEvent: MotionEvent): Boolean {
                            // Masking drops the pointer index, so only the first finger's down and
                            // the gesture's final up or cancel match; extra fingers arrive as
                            // pointer down or up and fall through to return false.
                            when (motionEvent.action and MotionEvent.ACTION_MASK) {
                                MotionEvent.ACTION_DOWN -> {
                                    openUrl("${act}&onpause=true")
                                    AnalyticsHelper.clickAnalytics(itemActionStyled?.analytics)
                                    return false //true если есть, то не пропускать дальше событие...
                                }
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                    openUrl("${act}&onpause=false")
                                    return false //true если есть, то не пропускать дальше событие...
                                }
                            }
                            return false
                        }
                    })
                    // Because the listener returns false, the view's own onTouchEvent also gets
                    // the down, and being clickable makes it consume it. That keeps the later up
                    // or cancel coming to this view, so without it the onpause=false call would
                    // not be sent.
                    isClickable = true
                }
            } else {
                view.isClickable = true
                view.setOnBlockClickListener {
                    openUrl(act)
                    AnalyticsHelper.clickAnalytics(item?.analytics)
                }
            }
        } else {
            view.isClickable = false
            view.setOnTouchListener(null)
        }
    }

    // Rebuilds wrap from scratch on every call: minHeight is reset and all earlier child views are
    // removed, so nothing from a recycled bind remains. An empty or null list leaves wrap empty.
    fun setData(items: List<Type>? = arrayListOf()) {
        parent.minHeight = 0
        parent.removeAllViews()
        val paddingListTop = (item as? FlexType)?.style?.padding?.top?.getPx() ?: 0
        val paddingListBottom = (item as? FlexType)?.style?.padding?.bottom?.getPx() ?: 0
        val paddingListLeft = (item as? FlexType)?.style?.padding?.left?.getPx() ?: 0
        val paddingListRight = (item as? FlexType)?.style?.padding?.right?.getPx() ?: 0
        items?.forEachIndexed { index, it ->
            val holder = adapter.createItemHolder(parent, it.type)
            // The child's holder is chosen by the adapter from the child's type and is bound with
            // the child's index in the list as its position.
            holder.baseFlexHolder.bind(it, index)

            parent.addView(holder.itemView)
            // The id is set before the locate calls because ConstraintSet.clone needs every child
            // of wrap to have an id; a child left without one would make clone fail.
            val viewId = ViewCompat.generateViewId()
            holder.itemView.id = viewId
            val itemVAlign = (it as? FlexType)?.style?.align?.vertical
            val itemHAlign = (it as? FlexType)?.style?.align?.horizontal
            // Passing 0 for both anchors means ConstraintSet.PARENT_ID, so every child is pinned
            // to wrap's own edges and the children overlap; in the default drawing order a later
            // item sits over earlier ones.
            locateViewVertically(viewId, itemVAlign, 0, 0)
            locateViewHorizontally(viewId, itemHAlign, 0, 0)
        }
    }

    override fun setBackground() {
        super.setBackground()
        val radius = itemActionStyled?.style?.cornerRadius ?: 0
        if(item?.items?.size == 1) {
            (item?.items?.get(0) as? FlexType)?.let {
                val actualRadius = min(radius, min(it._height, it._width))
                if(actualRadius != 0) {
                    val radius = (actualRadius/2).getDp()
                }
            }
        }
    }

    override fun setClipChildren() {
        // Clipping is turned off on all three nested views so children pinned near an edge, and
        // any shadow, are not cut off at any level.
        binding.block.clipChildren = false
        binding.cardViewWrapContainer.clipChildren = false
        binding.wrap.clipChildren = false

        binding.block.clipToPadding = false
        binding.cardViewWrapContainer.clipToPadding = false
        binding.wrap.clipToPadding = false

        binding.block.clipToOutline = false
        binding.cardViewWrapContainer.clipToOutline = false
        binding.wrap.clipToOutline = false
    }

    override fun setSize() {
        // Margins stay in the style's units and are converted with getPx where they are used,
        // while _width goes into the sizes as is.
        val marginLeft = itemActionStyled?.style?.margin?.left ?: 0
        val marginRight = itemActionStyled?.style?.margin?.right ?: 0
        val marginTop = itemActionStyled?.style?.margin?.top ?: 0
        val marginBottom = itemActionStyled?.style?.margin?.bottom ?: 0
        val width = itemActionStyled?._width ?: 0
        // A missing columnWidth counts as 12, so only an explicit 0 switches all three views to
        // WRAP_CONTENT.
        val itemColumnWidth = itemActionStyled?.style?.columnWidth ?: 12f
        if(itemColumnWidth == 0f) {
            getBlock().layoutParams?.width = LinearLayout.LayoutParams.WRAP_CONTENT
            getViewForMargin().layoutParams?.width = LinearLayout.LayoutParams.WRAP_CONTENT
            getViewForPadding().layoutParams?.width = LinearLayout.LayoutParams.WRAP_CONTENT
        } else {
            // Example: _width 300 and a shadow size of 10 give a margin view 320 wide and a
            // padding view 300 wide, while the block adds the converted left and right margins to
            // 300.
            getBlock().layoutParams?.width = marginLeft.getPx() + width + marginRight.getPx()
            getViewForMargin().layoutParams?.width = width + 2 * getShadowSize()
            getViewForPadding().layoutParams?.width = width
        }
        // The block's gravity is taken from the style's vertical align, with "top" when it is
        // missing.
        val horizontalAlign = itemActionStyled?.style?.align?.vertical ?: "top"
        getBlock().layoutParams?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        getViewForMargin().layoutParams?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        getViewForPadding().layoutParams?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        val radius = itemActionStyled?.style?.cornerRadius ?: 0
        // When the corner radius is more than half the larger of _width and _height, the three
        // heights are set from _width, so the view is as tall as it is wide: _width 100, _height
        // 60 and radius 60 exceed half of 100, giving margin and padding views a height of 100.
        if(radius > max(width, itemActionStyled?._height ?: 0)/2) {
            getBlock().layoutParams?.height = marginTop.getPx() + width + marginBottom.getPx()
            getViewForMargin().layoutParams?.height = width
            getViewForPadding().layoutParams?.height = width
        }
        // A value other than the four listed leaves gravity unchanged here.
        when(horizontalAlign) {
            "top" -> getBlock().gravity = Gravity.TOP
            "center" -> getBlock().gravity = Gravity.CENTER_VERTICAL
            "bottom" -> getBlock().gravity = Gravity.BOTTOM
            "justify" -> {
                // For justify the heights chosen above are replaced: the block's height becomes 0
                // and the margin and padding views fill it.
                getBlock().layoutParams?.height = 0
                getViewForMargin().layoutParams?.height = LinearLayout.LayoutParams.MATCH_PARENT
                getViewForPadding().layoutParams?.height = LinearLayout.LayoutParams.MATCH_PARENT
            }
        }
    }

    // Rewrites only the child's top and bottom constraints. An anchor of 0 is the parent, whose
    // matching edge is used; any other id attaches the top below that view or the bottom above it.
    // "top" and unknown or null values behave the same.
    private fun locateViewVertically(
        viewId: Int,
        itemVAlign: String?,
        locationTop: Int,
        locationBottomBlock: Int
    ) {
        val set = ConstraintSet()
        // Cloning from wrap keeps the constraints already applied to the other children, so
        // applying the set at the end changes only this child's constraints.
        set.clone(parent)

        when(itemVAlign) {
            "top" -> {
                set.clear(viewId, ConstraintSet.TOP)
                set.clear(viewId, ConstraintSet.BOTTOM)
                set.connect(viewId, ConstraintSet.TOP, locationTop, if(locationTop == 0) ConstraintSet.TOP else ConstraintSet.BOTTOM)
            }
            "center" -> {
                set.clear(viewId, ConstraintSet.TOP)
                set.clear(viewId, ConstraintSet.BOTTOM)
                // Tied to both of the parent's edges with the default bias, the child is centered
                // vertically.
                set.connect(viewId, ConstraintSet.TOP, locationTop, ConstraintSet.TOP)
                set.connect(
                    viewId,
                    ConstraintSet.BOTTOM,
                    locationBottomBlock,
                    if (locationBottomBlock == 0) ConstraintSet.BOTTOM else ConstraintSet.TOP
                )
            }
            "bottom" -> {
                set.clear(viewId, ConstraintSet.TOP)
                set.clear(viewId, ConstraintSet.BOTTOM)
                // Only the bottom is connected, so the child sits against wrap's bottom edge.
                set.connect(
                    viewId,
                    ConstraintSet.BOTTOM,
                    locationBottomBlock,
                    if (locationBottomBlock == 0) ConstraintSet.BOTTOM else ConstraintSet.TOP
                )
            }
            "justify" -> {
                set.clear(viewId, ConstraintSet.TOP)
                set.clear(viewId, ConstraintSet.BOTTOM)
                set.connect(viewId, ConstraintSet.TOP, locationTop, if(locationTop == 0) ConstraintSet.TOP else ConstraintSet.BOTTOM)
                set.connect(
                    viewId,
                    ConstraintSet.BOTTOM,
                    locationBottomBlock,
                    if (locationBottomBlock == 0) ConstraintSet.BOTTOM else ConstraintSet.TOP
                )
                // With both edges tied, bias 0 keeps the child against the top of that span
                // instead of centering it.
                set.setVerticalBias(viewId, 0f)
            }
            else -> {
                set.clear(viewId, ConstraintSet.TOP)
                set.clear(viewId, ConstraintSet.BOTTOM)
                set.connect(
                    viewId,
                    ConstraintSet.TOP,
                    locationTop,
                    if (locationTop == 0) ConstraintSet.TOP else ConstraintSet.BOTTOM
                )
            }
        }

        set.applyTo(parent)
    }

    // Same scheme for left and right: "center" always ties both sides to the parent and ignores
    // the two ids, "right" ties only the right edge, and "left", null or any other value ties only
    // the left edge.
    private fun locateViewHorizontally(
        viewId: Int,
        itemHAlign: String?,
        lastLeftId: Int,
        lastRightId: Int
    ) {
        val set = ConstraintSet()
        set.clone(parent)
        when(itemHAlign) {
            "center" -> {
                set.clear(viewId, ConstraintSet.LEFT)
                set.clear(viewId, ConstraintSet.RIGHT)
                set.connect(viewId, ConstraintSet.LEFT, 0, ConstraintSet.LEFT)
                set.connect(viewId, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT)
            }
            "right" -> {
                set.clear(viewId, ConstraintSet.LEFT)
                set.clear(viewId, ConstraintSet.RIGHT)
                set.connect(viewId, ConstraintSet.RIGHT, lastRightId, if(lastRightId == 0) ConstraintSet.RIGHT else ConstraintSet.LEFT)
            }
            else -> {
                set.clear(viewId, ConstraintSet.LEFT)
                set.clear(viewId, ConstraintSet.RIGHT)
                set.connect(viewId, ConstraintSet.LEFT, lastLeftId, if(lastLeftId == 0) ConstraintSet.LEFT else ConstraintSet.RIGHT)
            }
        }
        set.applyTo(parent)
    }

    //region Videoplayer
    fun clickPlay() {}
    // The player members do nothing and play stays false, so callers that treat holders as players
    // get no effect from this one.
    val play = false
    fun onAutoplay() {}
    fun pauseVideo() {}
    fun seekTo(seek: Long, isPlay: Boolean) {}
    fun setSeenTrailer() {}
    fun failure(_deep: String) {}
    fun success(_deep: String) {}
    fun hidePlayer() {}
    fun release() {}
    //endregion

    override fun blink(groupId: String) {
        // The groupId argument is not used; the coroutine runs on Main because it changes the
        // view's alpha.
        job = GlobalScope.launch(Dispatchers.Main) {
            blink(
                itemView = binding.root,
                delay = 1000
            )
        }
    }

    // Drops the alpha to 0.5, suspends for delay milliseconds without blocking the thread, then
    // restores full opacity.
    private suspend fun blink(itemView: View, delay: Long) {
        itemView.alpha = 0.5f
        kotlinx.coroutines.delay(delay)
        itemView.alpha = 1f
    }


}
