/*
 * Shows a skeleton container that stands in for content fetched from a url. Binding builds the
 * child views from the item's list through a private UniversalAdapter. If the item still has a
 * url, binding also tags the root, passes the url and this holder to skeletonLoader, and starts a
 * shimmer. When results arrive, loadedData clears the url, stores the list in the first child
 * container, rebuilds the views and stops the shimmer. setSize sizes the block, margin and padding
 * views from the item's style.
 */
package com.renralin.adapters.items

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.LinearLayout

import com.facebook.shimmer.Shimmer
import com.renralin.RenraLin
import com.renralin.TagSkeletonContainerWithData
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemSkeletonLoaderContainer159Binding
import com.renralin.extentions.px
import com.renralin.model.DynamicActionTyped
import com.renralin.model.Type
import com.renralin.model.Type141ContainerTyped
import com.renralin.model.Type156DynamicContainerTyped
import com.renralin.model.Type159SkeletonContainerTyped

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Most constructor callbacks are forwarded unchanged into the adapter, so the nested child holders
 * get the same player, navigation and paging hooks as the rest of the list.
 */
class SkeletonLoader159ContainerHolder(
    val binding: ItemSkeletonLoaderContainer159Binding,
    private val stopAllPlayers:() -> Unit = {},
    private val screenOn:(Boolean) -> Unit = {},
    private val openUrl:(String) -> Unit = {},
    private val openBrowser: (String) -> Unit = {},
    private val onFullVideo: (String,Long,Int,Boolean) -> Unit = { _,_,_,_ ->},
    private val validateForm: (String) -> Unit = {},
    private val hideKeyboard: () -> Unit = {},
    private val openFullVideoFromWebView: (View?, WebChromeClient.CustomViewCallback?) -> Unit= {_,_ ->},
    private val closeFullVideoFromWebView: () -> Unit = {},
    private val setLocked:(Boolean) -> Unit = {},
    private val scrollStarted:() -> Unit = {},
    private val openExistedPage: (DynamicActionTyped,Int,Int) -> Unit = {_,_,_ ->},
    private val added156DynamicContainerTyped:(Type156DynamicContainerTyped) -> Unit = {},
    private val requestCameraPermissionFromWebView: () -> Unit = {},
    private val goToNextStory: (Boolean) -> Boolean = { _ -> false },
    private val isStoryTapEnabled: () -> Boolean = { true },
    private val skeletonLoader:(String,SkeletonLoader159ContainerHolder?) -> Unit = {  _ ,_ -> },
    private val loadNextPage:(String,ScrollList148Holder?) -> Unit = {  _ ,_ -> },
    private val loadReals:(String,Int,Reals169Holder) -> Unit = {  _ ,_ , _ -> }
) : ActionStyleBaseFlexHolder(binding.root, openUrl), Blinkable {

    // The adapter is never given list data; setData only calls createItemHolder on it, and the
    // inline {} and { _, _, _ -> } lambdas make those adapter hooks no-ops for the children.
    val adapter: UniversalAdapter =
        UniversalAdapter(
            ArrayList(),
            {},
            stopAllPlayers,
            {},
            openUrl,
            openBrowser,
            screenOn,
            onFullVideo,
            openFullVideoFromWebView,
            closeFullVideoFromWebView,
            { _, _, _ -> },
            setLocked,
            validateForm,
            0,
            binding.root.context?.applicationContext as? RenraLin,
            false,
            loadNextPage,
            scrollStarted,
            {},
            { _, _, _ -> },
            hideKeyboard,
            openExistedPage,
            added156DynamicContainerTyped,
            requestCameraPermissionFromWebView,
            goToNextStory,
            isStoryTapEnabled,
            skeletonLoader,
            null,
            loadReals
        )
        override fun bind(trendingItem: Type, position: Int) {
            _position = position
            // A Type that isn't Type159SkeletonContainerTyped leaves item null, so setData clears
            // the children and the shimmer is hidden.
            item = trendingItem as? Type159SkeletonContainerTyped
            setItemActionStyled(item)

            super.bind(trendingItem, position)
            setData(item?.items)

            // The holder goes along with the url, in both the tag and the callback, so whoever
            // loads the data can hand results back to this holder, for example through loadedData.
            item?.url?.let { url ->
                binding.root.setTag(TagSkeletonContainerWithData(url,this))
                skeletonLoader.invoke(url,this)
            }

            // The shimmer runs only while url is non-null, and loadedData sets url to null, so
            // rebinding an item that has already loaded shows its content without the shimmer or
            // another load.
            if(item?.url == null) binding.shimmerViewContainer.hideShimmer()
            else {
                binding.shimmerViewContainer.setShimmer(
                    Shimmer.AlphaHighlightBuilder()
                        .setDuration(1200)
                        .build()
                )
                binding.shimmerViewContainer.showShimmer(true)
            }
        }
    override fun getBlock(): LinearLayout = binding.block
    override fun blink(groupId: String) {
        val blinkDuration = 1000L
        // Dims the wrap view to half alpha for 1000 ms on the main thread, then restores full
        // opacity.
        job = GlobalScope.launch(Dispatchers.Main) {
            getForegroundView().alpha = 0.5f
            delay(blinkDuration)
            getForegroundView().alpha = 1f
        }
    }
    var item: Type159SkeletonContainerTyped? = null
    private var job: Job? = null
    private var _position: Int = 0
    override fun getViewForMargin() = binding.cardViewWrapContainer
    override fun getViewForPadding() = binding.wrap
    override fun getForegroundView() = binding.wrap
    override fun getBackgroundView() = binding.wrap
    val parent = binding.wrap

    override fun setSize() {
        // Margins are converted with px but _width is used as it is. With _width 300 and left and
        // right margins of 8 each, the block is 300 plus both converted margins wide.
        val marginLeft = (getItemActionStyled()?.style?.margin?.left ?: 0).px
        val marginRight = (getItemActionStyled()?.style?.margin?.right ?: 0).px
        val marginTop = (getItemActionStyled()?.style?.margin?.top ?: 0).px
        val marginBottom = (getItemActionStyled()?.style?.margin?.bottom ?: 0).px
        val width = getItemActionStyled()?._width ?: 0
        // A missing columnWidth counts as 12, so only an explicit 0 gives wrap-content widths.
        val columnWidth = getItemActionStyled()?.style?.columnWidth ?: 12.0f

        if (columnWidth == 0.0f) {
            getBlock().layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            getViewForMargin().layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            getViewForPadding().layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            getBlock().layoutParams?.width = width + marginLeft + marginRight
            // The shadow is added on both the left and the right of the margin view.
            getViewForMargin().layoutParams?.width = width + getShadowSize() * 2
            getViewForPadding().layoutParams?.width = width
        }

        val verticalAlignment = getItemActionStyled()?.style?.align?.vertical ?: "top"

            // Heights are reset to wrap-content first, so values from an earlier bind don't carry
            // over into the checks below.
            getBlock().layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            getViewForMargin().layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            getViewForPadding().layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

            // a corner radius above half the larger side makes the block square
            val cornerRadius = getItemActionStyled()?.style?.cornerRadius ?: 0
            val maxRadius =
                Math.max(getItemActionStyled()?._width ?: 0, getItemActionStyled()?._height ?: 0)
            // Integer division: with _width 200 and _height 100, maxRadius is 200 and the
            // threshold is 100, so a cornerRadius of 120 sets every height from width.
            if (cornerRadius > maxRadius / 2) {
                getBlock().layoutParams?.height = width + marginTop + marginBottom
                getViewForMargin().layoutParams?.height = width
                getViewForPadding().layoutParams?.height = width
            }

            // An unknown alignment leaves gravity as the last bind set it. "justify" sets the
            // block height to 0 and makes the inner views fill their parent.
            when (verticalAlignment) {
                "top" -> getBlock().gravity = Gravity.TOP
                "center" -> getBlock().gravity = Gravity.CENTER_VERTICAL
                "bottom" -> getBlock().gravity = Gravity.BOTTOM
                "justify" -> {
                    getBlock().layoutParams?.height = 0
                    getViewForMargin().layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    getViewForPadding().layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
    }
    // These overrides do nothing and don't call super, so the base class gives this holder no
    // action, background or clip-children setup.
    override fun setAction(view: View, act: String?) {}
    override fun setBackground() {
    }
    override fun setClipChildren() {
    }
    fun addedToWindow() {
        // The flag is cleared before the check on the first child. If that child isn't a
        // Type141ContainerTyped, nothing is rendered and the flag stays false.
        if (item?.needRender == true) {
            item?.needRender = false
                item?.items?.getOrNull(0)?.let {
                    (it as? Type141ContainerTyped)?.items?.let { loadedData(it) }
                }
        }
    }

    fun setData(items: List<Type>? = mutableListOf()) {
        // Clearing first keeps a rebind from adding duplicate views. A null list leaves the
        // container empty.
        parent.removeAllViews()
        items?.let {
            it.forEachIndexed { index, it ->
                val adapterHolder = adapter.createItemHolder(parent, it.type)
                // Each child gets a fresh holder bound with its own index; the child holders are
                // not reused.
                adapterHolder.baseFlexHolder.bind(it, index)
                val view = adapterHolder.itemView
                parent.addView(view)
            }
        }
    }
    fun loadedData(items: List<Type> = mutableListOf()) {
        item?.url = null
        (item?.items?.getOrNull(0) as? Type141ContainerTyped)?.items = items
        setData(items)
        binding.shimmerViewContainer.hideShimmer()
    }

    fun clickPlay() {
    }

    fun onAutoplay() {
    }

    fun hidePlayer() {
    }

    fun success(_deep: String) {
    }

    fun release() {
    }

    fun failure(_deep: String) {
    }

    fun pauseVideo() {
    }

    fun seekTo(seek: Long, isPlay: Boolean) {
    }

    fun setSeenTrailer() {
    }

    fun getPlay(): Boolean {
        return false
    }
}
