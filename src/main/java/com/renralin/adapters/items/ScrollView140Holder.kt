/*
 * Shows a vertical list of child items inside one feed block: bind stores the
 * Type140ScrollViewTyped model, then setRv fills a nested RecyclerView through a UniversalAdapter
 * that receives this holder's callbacks. Commands addressed by a "deep" path such as "3-1-0" are
 * routed by their first segment, a child position in that list. The holder either handles the
 * command at this level or passes the remainder to the child holder, adjusting block heights on
 * the way. Video, sound and autoplay calls go to the first MEDIA_142 child.
 */
package com.renralin.adapters.items

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renralin.EmptySpaceItemDecoration
import com.renralin.RenraLin
import com.renralin.TagWithData
import com.renralin.adapters.BaseUniversalAdapter
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemScrollview140Binding
import com.renralin.enums.TrendingType
import com.renralin.extentions.defaultIfNullOrEmpty
import com.renralin.extentions.getPx
import com.renralin.extentions.gone
import com.renralin.extentions.visible
import com.renralin.helpers.AnalyticsHelper
import com.renralin.model.DynamicActionTyped
import com.renralin.model.FlexType
import com.renralin.model.Type
import com.renralin.model.Type140ScrollViewTyped
import com.renralin.model.Type156DynamicContainerTyped
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.mvvm.main.custom.Insertable
import com.renralin.mvvm.main.custom.Removable

/**
 * Every callback defaults to a no-op, so callers pass only what they need; most are handed
 * unchanged to the nested UniversalAdapter when it is first built.
 */
class ScrollView140Holder(val binding: ItemScrollview140Binding,
                          private val stopAllPlayers: () -> Unit = { },
                          private val screenOn: (Boolean) -> Unit = {},
                          private val openUrl: (String) -> Unit = {},
                          onScrollEnded: (String) -> Unit = {},
                          private val changeDeep: (String, String) -> Unit = { _: String, _: String -> },
                          private val openBrowser: (String) -> Unit = { _: String -> },
                          private var  onFullVideo: (String, Long, Int, Boolean) -> Unit = { _: String, _: Long, _: Int, _: Boolean -> },
                          private var  openFullVideoFromWebView: (View?, WebChromeClient.CustomViewCallback?)-> Unit = { _: View?, _: WebChromeClient.CustomViewCallback? -> },
                          private var  closeFullVideoFromWebView: ()-> Unit = {  },
                          private var  positionParent: Int = -1,
                          private val  validateForm: (String) -> Unit = {},
                          private val  loadNextPage: (String, ScrollList148Holder?) -> Unit = { _: String, _: ScrollList148Holder? -> },
                          private val  scrollStarted: () -> Unit = {},
                          private val  ignoreStatusBar: (Boolean) -> Unit = {},
                          private var  loadTabItem: (String, Int, Int) -> Unit = { _: String, _: Int, _: Int -> },
                          private val  hideKeyboard: () -> Unit = {},
                          private var  openExistedPage: (DynamicActionTyped, Int, Int) -> Unit = { _: DynamicActionTyped, _: Int, _: Int -> },
                          private var  added156DynamicContainerTyped: (Type156DynamicContainerTyped) -> Unit = { _: Type156DynamicContainerTyped -> },
                          private var  requestCameraPermissionFromWebView: () -> Unit = {},
                          private var goToNextStory: (isLeft: Boolean) -> Boolean = { false },
                          private var isStoryTapEnabled: () -> Boolean = { false },
                          private var skeletonLoader: (id: String, _360Holder: SkeletonLoader159ContainerHolder?) -> Unit = { _: String, _: SkeletonLoader159ContainerHolder? -> },
                          private val loadReals: (id: String, containerWidth: Int, _360Holder: Reals169Holder) -> Unit = { _: String, _: Int, _: Reals169Holder -> })

    : ResponseWithDeepBaseFlexHolder(binding.root, openUrl, onScrollEnded), SoundListener, Removable,
    Insertable, Blinkable {


    // Set by the first DOWN or MOVE of a touch sequence and cleared on UP, so scrollStarted fires
    // once per gesture rather than on every move event.
    var isScrollStartedSending = false

    // Null until bind runs; a bound model of another type fails the cast in bind.
    var item: Type140ScrollViewTyped? = null
    // Index this holder was last bound at; it becomes the nested adapter's position only when
    // positionParent is negative.
    protected var _position = 0
    protected var width: Int = 0

    override fun getViewForMargin(): ViewGroup = binding.container


    override fun getViewForPadding(): ConstraintLayout? = null

    override fun getForegroundView() = binding.clickForeground
    override fun getBackgroundView(): View = binding.container

    override fun setSize() {
    }

    override fun getBlock() = binding.block
    // The model is stored before super.bind and setRv run, because setRv reads item to build the
    // child list and the tag written afterwards carries its groupIds.
    override fun bind(trendingItem: Type, position: Int) {


        this._position = position
        item = trendingItem as Type140ScrollViewTyped?

        ignoreStatusBar(item?.ignoreStatusBar ?: false)
        setItemActionStyled(item)
        super.bind(trendingItem, position)
        setRv()

        // The tag exposes this holder and its group ids to whatever later inspects the root view.
        binding.root.tag = TagWithData(groupIds = item?.groupIds ?: arrayListOf(), scrollView140Holder = this)

    }

    val rv
        get() = binding.rv

    // Runs on every bind: the list is hidden when there are no child items, otherwise it gets a
    // new layout manager and the same adapter is refilled.
    private fun setRv() {

        val data = item?.items ?: arrayListOf()
        if (data.isEmpty()) {

            rv?.gone()
            return
        }
        rv?.visible()
        val layoutManager = LinearLayoutManager(rv?.context, RecyclerView.VERTICAL, false)
        rv?.setLayoutManager(layoutManager)
        // The decoration and adapter are created once per RecyclerView, so a rebind does not stack
        // decorations. The adapter keeps the callbacks and the _position value from that first
        // creation.
        if (rv?.adapter == null) {
            rv?.apply {
                addItemDecoration(EmptySpaceItemDecoration())
                adapter = UniversalAdapter(stopAllPlayers = stopAllPlayers,
                        screenOn = screenOn,
                        openBrowser = openBrowser,
                        onFullVideo = onFullVideo,
                        openFullVideoFromWebView = openFullVideoFromWebView,
                        _position = if (positionParent < 0) this@ScrollView140Holder._position else positionParent,
                        closeFullVideoFromWebView = closeFullVideoFromWebView,
                        app = this.context.applicationContext as? RenraLin,
                        openUrl = openUrl,
                        validateForm = validateForm,
                        loadNextPage = loadNextPage,
                        scrollStarted = scrollStarted,
                        hideKeyboard = hideKeyboard,
                        loadTabItem = loadTabItem,
                        openExistedPage = openExistedPage,
                        added156DynamicContainerTyped = added156DynamicContainerTyped,
                        requestCameraPermissionFromWebView = requestCameraPermissionFromWebView,
                        goToNextStory = goToNextStory,
                        isStoryTapEnabled = isStoryTapEnabled,
                        skeletonLoader=skeletonLoader,
                        loadReals=loadReals)

            }
        }
        (rv?.adapter as? UniversalAdapter)?.clear()
        (rv?.adapter as? UniversalAdapter)?.setData(data, binding.rv)
        // Reports the start of a scroll gesture once per touch sequence
        rv?.setOnTouchListener(object : View.OnTouchListener {
            // Every branch returns false, so the RecyclerView still receives the event and scrolls
            // normally; the listener only observes.
            override fun onTouch(v: View, event: MotionEvent): Boolean = when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_MOVE -> {
                    if (!isScrollStartedSending) {
                        isScrollStartedSending = true
                        scrollStarted()
                    }
                    false
                }
                MotionEvent.ACTION_DOWN -> {
                    if (!isScrollStartedSending) {
                        isScrollStartedSending = true
                        scrollStarted()
                    }
                    false
                }
                // If neither DOWN nor MOVE was seen, UP still reports the start once. Resetting
                // the flag then arms the next gesture.
                MotionEvent.ACTION_UP -> {
                    if (!isScrollStartedSending) {
                        this@ScrollView140Holder.scrollStarted()
                    }
                    this@ScrollView140Holder.isScrollStartedSending = false
                    false
                }
                else -> false

            }
        })
    }


    // Scans the model's items for the first MEDIA_142 or MEDIA_142_WITH_SHADOW entry and stops
    // there. It returns that row's holder only if it is laid out and is a VideoBaseFlexHolder;
    // otherwise the result is null and all the video methods below do nothing.
    private fun getMedia142Holder(): VideoBaseFlexHolder? {

        item?.items?.let {
            it.forEachIndexed { index, typed ->
                if (typed.type == TrendingType.MEDIA_142.type
                        || typed.type == TrendingType.MEDIA_142_WITH_SHADOW.type) {
                    val video = rv?.findViewHolderForAdapterPosition(index)
                    if (video is VideoBaseFlexHolder) {
                        return video
                    }
                    return null
                }
            }
        }
        return null
    }

    fun onAutoplay() {
        getMedia142Holder()?.onAutoplay()
    }

    fun pauseVideo() {
        getMedia142Holder()?.pauseVideo()
    }

    fun hidePlayer() {
        getMedia142Holder()?.hidePlayer()
    }


    fun release() {
        getMedia142Holder()?.release()

    }

    // False when there is no media child, it is not laid out, or it has no playerView.
    fun getPlay(): Boolean {

        return getMedia142Holder()?.playerView?.isPlay ?: false
    }

    // Sends the analytics attached to this block's styled action.
    fun setActiveOnTab() {

        AnalyticsHelper.showAnalytics(itemActionStyled?.analytics)

    }

    fun setSeenTrailer() {
        getMedia142Holder()?.setSeenTrailer()
    }

    fun seekTo(seek: Long, isPlay: Boolean) {
        getMedia142Holder()?.seekTo(seek, isPlay)
    }


    // The first path segment selects the child row; for "2-0" row 2 is looked up. A
    // ResponseBaseFlexHolder is told without a path. A ResponseWithDeepBaseFlexHolder gets the
    // text after the first two characters, here "0". Rows that are not laid out are skipped.
    override fun failure(_deep: String) {
        val position = _deep.split("-").firstOrNull()?.toInt() ?: return
        val holder = rv?.findViewHolderForAdapterPosition(position)
        if (holder is ResponseBaseFlexHolder) {
            holder.failure()
        } else if (holder is ResponseWithDeepBaseFlexHolder) {
            holder.failure(_deep.substring(2, _deep.length))
        }
    }

    // Mirrors failure: the same row lookup and the same path trimming, ending in the child's
    // success handler.
    override fun success(_deep: String) {
        val position = _deep.split("-").firstOrNull()?.toInt() ?: return
        val holder = rv?.findViewHolderForAdapterPosition(position)
        if (holder is ResponseBaseFlexHolder) {
            holder.success()
        } else if (holder is ResponseWithDeepBaseFlexHolder) {
            holder.success(_deep.substring(2, _deep.length))
        }
    }

    override fun gain() {
        (getMedia142Holder() as? SoundListener)?.gain()
    }

    override fun loss() {
        (getMedia142Holder() as? SoundListener)?.loss()
    }

    // An empty path means this block itself is shown. For "3" child 3 receives an empty path and
    // shows itself. For "3-1" it receives "1" and passes the command further down.
    override fun show(deep: String, currentBlockHeight: Int) {
        if (deep.isEmpty()) {
            super.show(deep, currentBlockHeight)
            return
        }
        val position = deep.split("-").firstOrNull()?.toInt() ?: return
        val holder = rv?.findViewHolderForAdapterPosition(position)
        if (holder is JavaHolder) {
            holder.show(if (deep.contains("-")) deep.substring(2, deep.length) else "", currentBlockHeight)
        }
    }

    // Same routing as show, applied to hiding: an empty path hides this block, a longer one goes
    // to the addressed child.
    override fun hide(deep: String, currentBlockHeight: Int) {
        if (deep.isEmpty()) {
            super.hide(deep, currentBlockHeight)
            return
        }
        val position = deep.split("-").firstOrNull()?.toInt() ?: return

        val holder = rv?.findViewHolderForAdapterPosition(position)
        if (holder is JavaHolder) {
            holder.hide(if (deep.contains("-")) deep.substring(2, deep.length) else "", currentBlockHeight)
        }
    }

    // The nested branch derives the child's new block height. If its stored _currentBlockHeight is
    // 0, the value is rebuilt as _height plus the top and bottom margins converted by getPx.
    // Example: stored 0, _height 200, then the margins are added; with new 150 and old 250 the
    // difference is -100, giving about 100 plus the margins. That result is saved on the child
    // before it hides its sub-item and resizes.
    override fun remove(deep: String, newBlockHeight: Int, oldBlockHeight: Int) {

        // A nested deep ("position-rest") is handed to the child holder
        if (deep.contains("-")) {
            val _position = deep.split("-").firstOrNull()?.toInt() ?: return

            val holder = (rv?.adapter as? BaseUniversalAdapter)?.getJavaHolderByPosition(rv, _position)
            val difference = newBlockHeight - oldBlockHeight

            var height = holder?.itemActionStyled?._currentBlockHeight ?: 0
            if (height == 0) {
                height = (holder?.itemActionStyled?._height
                        ?: 0) + getPx(holder?.itemActionStyled?.style?.margin?.top
                        ?: 0) + getPx(holder?.itemActionStyled?.style?.margin?.bottom ?: 0)
            }

            val addedHeight = height + difference
            holder?.itemActionStyled?._currentBlockHeight = addedHeight

            holder?.hide(if (deep.contains("-")) deep.substring(2, deep.length) else "", newBlockHeight)

            holder?.changeHeight(addedHeight)

            return
        }

        // At this level the path is a plain index into the current list. The list is copied, the
        // row removed, and the adapter is notified of that one position so only that row animates
        // out.
        val data = mutableListOf<Type>()
        data.addAll((rv?.adapter as? UniversalAdapter)?.trendingItems ?: arrayListOf())
        data.removeAt(deep.toInt())
        (rv?.adapter as? UniversalAdapter)?.changeData(data)
        rv?.adapter?.notifyItemRemoved(deep.toInt())

    }

    // A nested path grows the child's block by the full newBlockHeight rather than a difference,
    // then the child performs the insert and takes the new height.
    override fun insertAfter(deep: String, items: List<Type>, newBlockHeight: Int) {

        if (deep.contains("-")) {
            val _position = deep.split("-").firstOrNull()?.toInt() ?: return

            val holder = (rv?.adapter as? BaseUniversalAdapter)?.getJavaHolderByPosition(rv, _position)

            var height = holder?.itemActionStyled?._currentBlockHeight ?: 0
            if (height == 0) {
                height = (holder?.itemActionStyled?._height
                        ?: 0) + getPx(holder?.itemActionStyled?.style?.margin?.top
                        ?: 0) + getPx(holder?.itemActionStyled?.style?.margin?.bottom ?: 0)
            }

            val addedHeight = height + newBlockHeight
            holder?.itemActionStyled?._currentBlockHeight = addedHeight
            holder?.insertAfter(if (deep.contains("-")) deep.substring(2, deep.length) else "", items, newBlockHeight)
            holder?.changeHeight(addedHeight)

            return
        }

        // Only items[0] is inserted, one position after the index in the path; for "4" it lands at
        // 5. items must therefore hold at least one element.
        val oldData = mutableListOf<Type>()
        oldData.addAll((rv?.adapter as? UniversalAdapter)?.trendingItems ?: arrayListOf())
        oldData.add(deep.toInt() + 1, items[0])
        (rv?.adapter as? UniversalAdapter)?.changeData(oldData)
        rv?.adapter?.notifyItemInserted(deep.toInt() + 1)

    }

    // Works like insertAfter for nested paths. At this level the new item takes the given index
    // itself and pushes later rows down.
    override fun insertBefore(deep: String, items: List<Type>, newBlockHeight: Int) {

        if (deep.contains("-")) {
            val _position = deep.split("-").firstOrNull()?.toInt() ?: return

            val holder = (rv?.adapter as? BaseUniversalAdapter)?.getJavaHolderByPosition(rv, _position)
            var height = holder?.itemActionStyled?._currentBlockHeight ?: 0
            if (height == 0) {
                height = (holder?.itemActionStyled?._height
                        ?: 0) + getPx(holder?.itemActionStyled?.style?.margin?.top
                        ?: 0) + getPx(holder?.itemActionStyled?.style?.margin?.bottom ?: 0)
            }


            val addedHeight = height + newBlockHeight
            holder?.itemActionStyled?._currentBlockHeight = addedHeight
            holder?.insertBefore(if (deep.contains("-")) deep.substring(2, deep.length) else "", items, newBlockHeight)
            holder?.changeHeight(addedHeight)

            return
        }

        val oldData = mutableListOf<Type>()
        oldData.addAll((rv?.adapter as? UniversalAdapter)?.trendingItems ?: arrayListOf())
        oldData.add(deep.toInt(), items[0])
        // Renumber the last deep segment of every item to its new position
        oldData.forEachIndexed { index, typed ->
            val itemDeep = (typed as? FlexType)?._deep ?: ""
            val newDeep = if (itemDeep.contains("-")) {
                itemDeep.substring(0, itemDeep.lastIndexOf("-")) + "-" + index
            } else
                "" + index

            (typed as? FlexType)?._deep = newDeep
            val id = (typed as? FlexType)?.id ?: ""
            if (id.isNotEmpty()) {
                changeDeep(id, newDeep)
            }
        }
        (rv?.adapter as? UniversalAdapter)?.changeData(oldData)
        rv?.adapter?.notifyItemInserted(deep.toInt())

    }


    // Replaces a child's content. The nested branch finds the child with
    // findViewHolderForAdapterPosition, so a row that is not laid out is skipped. It applies the
    // same height difference as remove.
    override fun json(deep: String, items: List<Type>, newBlockHeight: Int, oldBlockHeight: Int) {

        if (deep.contains("-")) {
            val _position = deep.split("-").firstOrNull()?.toInt() ?: return


            val holder = rv?.findViewHolderForAdapterPosition(_position) as? JavaHolder

            val difference = newBlockHeight - oldBlockHeight
            var height = holder?.itemActionStyled?._currentBlockHeight ?: 0
            if (height == 0) {
                height = (holder?.itemActionStyled?._height
                        ?: 0) + getPx(holder?.itemActionStyled?.style?.margin?.top
                        ?: 0) + getPx(holder?.itemActionStyled?.style?.margin?.bottom ?: 0)
            }

            val addedHeight = height + difference
            holder?.itemActionStyled?._currentBlockHeight = addedHeight
            holder?.json(if (deep.contains("-")) deep.substring(2, deep.length) else "", items, newBlockHeight, oldBlockHeight)
            holder?.changeHeight(addedHeight)

            return
        }

        // At this level items[0] overwrites the row at the index, and the adapter is notified of a
        // change rather than an insert or removal.
        val oldData = mutableListOf<Type>()
        oldData.addAll((rv?.adapter as? UniversalAdapter)?.trendingItems ?: arrayListOf())
        oldData.set(deep.toInt(), items[0])
        (rv?.adapter as? UniversalAdapter)?.changeData(oldData)
        rv?.adapter?.notifyItemChanged(deep.toInt())
    }

    // Sets the outer block's height directly and forces a layout pass so the new size takes effect
    // immediately.
    override fun changeHeight(newParentHeight: Int) {

        getBlock()?.layoutParams?.height = newParentHeight
        getBlock()?.requestLayout()
    }

    // A configured onScrolledToBottom value takes priority and is reported upward. Only without
    // one is the event handed to the last child, and only if that row is currently laid out.
    override fun scrollEnded() {

        val onScroll = itemActionStyled?.onScrolledToBottom.defaultIfNullOrEmpty("")
        if (onScroll.isNotEmpty()) {
            onScrollEnded(onScroll)
            return
        }

        rv?.let {
            it.adapter?.let {
                val itemPosition = it.itemCount - 1
                val holder = (rv?.findViewHolderForAdapterPosition(itemPosition) as? JavaHolder)
                holder?.scrollEnded()
            }
        }


    }

    // Padding values from the style are converted by getPx and applied to the inner list, not to
    // the container; missing sides default to 0.
    override fun setPadding() {
        binding.rv.setPadding(getPx(itemActionStyled?.style?.padding?.left
                ?: 0), getPx(itemActionStyled?.style?.padding?.top
                ?: 0), getPx(itemActionStyled?.style?.padding?.right
                ?: 0), getPx(itemActionStyled?.style?.padding?.bottom ?: 0))
    }

    // Returns the count the adapter reports, or 0 when the adapter is missing or does not support
    // removal.
    override fun removeItems(groupId: String): Int = (rv?.adapter as? Removable)?.removeItems(groupId)
            ?: 0

    // Passes the request to the adapter unchanged; it does nothing if the adapter does not support
    // insertion.
    override fun insertAfterDeep(deep: String, data: List<Type>, removedHeight: Int, addedHeight: Int) {
        (rv?.adapter as? Insertable)?.insertAfterDeep(deep, data, removedHeight, addedHeight)
    }

    // Only adapters that implement Blinkable react; otherwise the call has no effect.
    override fun blink(groupId: String) {
        (rv?.adapter as? Blinkable)?.blink(groupId)

    }

    // Tapping the block itself performs no action.
    override fun setAction(view: View, act: String?) = Unit

}
