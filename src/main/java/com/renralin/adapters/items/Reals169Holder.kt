/*
 * Shows a horizontally paged ViewPager2 of "reals" pages for a Type169ContainerTyped item. bind
 * stores the item, builds a UniversalAdapter from the constructor callbacks and calls initReals.
 * initReals fills viewsList with loading placeholders up to the item's index, puts the stack's
 * view at that index, and asks loadReals for the neighbouring pages. Page content is handed in
 * later through addData, which pads viewsList and swaps in the real view. mapRealsState records,
 * per page, whether a load was requested, finished or ended, so a page is requested only while it
 * counts as NONE.
 */
package com.renralin.adapters.items

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.adapters.RealsAdapter
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemLoading151Binding
import com.renralin.databinding.ItemReals169Binding
import com.renralin.extentions.starAllVideosIfAutostart
import com.renralin.extentions.stopAllVideo
import com.renralin.model.DynamicActionTyped
import com.renralin.model.Type
import com.renralin.model.Type156DynamicContainerTyped
import com.renralin.model.Type169ContainerTyped
import com.renralin.views.ShadowView
import kotlinx.coroutines.Job

/**
 * Every callback defaults to a no-op, so a holder built with only the binding still binds but
 * never loads any page content.
 */
class Reals169Holder(
        val binding: ItemReals169Binding,
        private val stopAllPlayers: () -> Unit = {},
        private val screenOn: (Boolean) -> Unit = {},
        private val openUrl: (String) -> Unit = {},
        private val openBrowser: (String) -> Unit = {},
        private var onFullVideo: (url: String, maxTimeVideoSeconds: Long, index: Int, longVideo: Boolean) -> Unit = { _, _, _, _ -> },
        private val validateForm: (String) -> Unit = {},
        private val hideKeyboard: () -> Unit = {},
        private var openFullVideoFromWebView: (view: View?, customViewCallback: WebChromeClient.CustomViewCallback?) -> Unit = { _, _ -> },
        private var closeFullVideoFromWebView: () -> Unit = {},
        private val setLocked: (Boolean) -> Unit = {},
        private var scrollStarted: () -> Unit = {},
        private var openExistedPage: (value: DynamicActionTyped, waitLoad: Int, action: Int) -> Unit = { _, _, _ -> },
        private var added156DynamicContainerTyped: (value: Type156DynamicContainerTyped) -> Unit = {},
        private var requestCameraPermissionFromWebView: () -> Unit = {},
        private var goToNextStory: (left: Boolean) -> Boolean = { false },
        private var isStoryTapEnabled: () -> Boolean = { false },
        private var skeletonLoader: (flag: String, holder: SkeletonLoader159ContainerHolder?) -> Unit = { _, _ -> },
        private val loadNextPage: (String, ScrollList148Holder?) -> Unit = { _, _ -> },
        private val loadReals: (url: String, index: Int, realsHolder: Reals169Holder) -> Unit = { _, _, _ -> }
) : ActionStyleBaseFlexHolder(binding.root, openUrl) {

    private var _position = 0

    // Pages missing from mapRealsState are read as this value through the ?: defaults in
    // onPageSelected.
    var REALS_STATE_NONE = 0
        private set

    // Page states: LOADING once loadReals has been called for the page, LOADED once content or the
    // stack is in place, ENDED when addData receives null items.
    val REALS_STATE_LOADING = 1
    val REALS_STATE_LOADED = 2
    val REALS_STATE_ENDED = 3

    var item: Type169ContainerTyped? = null

    // Passed as the parent view to createItemHolder when page holders are created.
    val parent: ConstraintLayout = binding.wrap

    // The item is set before super.bind, and the adapter is built before initReals, because
    // initReals skips placeholders, the ViewPager adapter and the page callback when adapter is
    // null.
    override fun bind(trendingItem: Type, position: Int) {
        _position = position
        // For any other Type this is null, and initReals then returns at its first line and leaves
        // the pager untouched.
        item = trendingItem as? Type169ContainerTyped
        setItemActionStyled(item)

        super.bind(trendingItem, position)

        // This is null when the application context is not a RenraLin.
        val context = binding.root.context?.applicationContext as? RenraLin

        // A new UniversalAdapter is made on each bind. Its only use here is creating holders for
        // the stack and for loaded pages.
        adapter = UniversalAdapter(openUrl = openUrl,
                validateForm = validateForm, setLocked = setLocked, scrollStarted = scrollStarted,
                hideKeyboard = hideKeyboard, onFullVideo = onFullVideo,
                openFullVideoFromWebView = openFullVideoFromWebView,
                closeFullVideoFromWebView = closeFullVideoFromWebView,
                stopAllPlayers = stopAllPlayers, screenOn = screenOn, openBrowser = openBrowser,
                app = context,
                loadNextPage = loadNextPage,
                openExistedPage = openExistedPage,
                added156DynamicContainerTyped = added156DynamicContainerTyped,
                requestCameraPermissionFromWebView = requestCameraPermissionFromWebView,
                goToNextStory = goToNextStory,
                isStoryTapEnabled = isStoryTapEnabled,
                skeletonLoader = skeletonLoader,
                loadReals = loadReals)

        initReals()
    }

    var adapter: UniversalAdapter? = null

    // The page treated as on screen. addData stops videos in any other page, and onPageSelected
    // stops this page's videos before moving the index.
    var currentRealsIndex: Int = 0

    val viewsList: MutableList<View> = mutableListOf()

    // Page index -> loading state (REALS_STATE_*)
    val mapRealsState: MutableMap<Int, Int> = mutableMapOf()

    // Example: with 3 views and index 5, the loop runs for i in 0..2 and appends 3 placeholders,
    // so size becomes 6 and slot 5 exists. With index equal to the size, the range 0..0 appends
    // exactly one. The state is recorded before the ViewPager adapter check, so a page is marked
    // LOADED even when there is no adapter to update.
    fun addData(items: List<Type>?, index: Int) {
        if (index < 0) return
        if (items == null) {
            mapRealsState[index] = REALS_STATE_ENDED
            return
        } else {
            mapRealsState[index] = REALS_STATE_LOADED
        }
        val viewPager = binding.realsViewPager
        val realsAdapter = viewPager?.adapter ?: return
        // Pad with loading placeholders up to the requested page
        if (index >= viewsList.size) {
            for (i in 0..(index - viewsList.size)) {
                viewsList.add(createLoadingView())
                realsAdapter.notifyItemInserted(viewsList.lastIndex)
            }
        }
        // Every element writes into the same slot index. After the loop, the slot holds the view
        // of the last element for which createItemHolder returned a holder.
        items.forEachIndexed { i, element ->
            adapter?.createItemHolder(parent, element.type)?.let { holder ->
                holder.baseFlexHolder.bind(element, i)
                viewsList[index] = holder.itemView
                realsAdapter.notifyItemChanged(index)
                if (index != currentRealsIndex) {
                    holder.baseFlexHolder.itemView.stopAllVideo()
                }
            }
        }
    }

    // Inflated with attachToRoot false because the RealsAdapter, not this call, places the view in
    // the pager.
    private fun createLoadingView(): View {
        val binding = DataBindingUtil.inflate<ItemLoading151Binding>(LayoutInflater.from(this.binding.realsViewPager.context), R.layout.item_loading_151, this.binding.realsViewPager, false)
        binding.progress.visibility = View.VISIBLE
        return binding.root
    }

    // Cancels job only while it is still running. A null job does nothing.
    fun unbind() {
        job?.let {
            if (!it.isCompleted) {
                it.cancel()
            }
        }
    }

    private var job: Job? = null

    // Kept so a later initReals can unregister the earlier callback before registering a new one
    // on the same ViewPager2.
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun setSize() {

    }

    override fun setBackground() {
        super.setBackground()
        getItemActionStyled()?.style?.cornerRadius?.toFloat()?.also { radius ->

        }
    }

    // The wrap layout serves as the padding, background and foreground view. The shadow wrapper
    // takes the margin.
    override fun getViewForMargin(): ShadowView {
        return binding.cardViewWrapContainer
    }

    override fun getViewForPadding(): ConstraintLayout {
        return binding.wrap
    }

    override fun getBackgroundView(): ConstraintLayout {
        return binding.wrap
    }

    override fun getForegroundView(): ConstraintLayout {
        return binding.wrap
    }

    override fun getBlock(): LinearLayout {
        return binding.block
    }

    override fun setAction(view: View, act: String?) {

    }

    // Example with index 2 and a stack: slots 0 to 2 get placeholders, slot 2 gets the stack view,
    // the pager jumps to page 2 without animation, page 2 is LOADED, and pages 1 and 3 are set
    // LOADING with a loadReals call each. With index 0, no previous page is requested.
    fun initReals() {
        val index = item?.index ?: return
        val url = item?.url ?: return
        currentRealsIndex = index
        // Clearing both collections drops the pages and states of any earlier bind before the new
        // item is laid out.
        viewsList.clear()
        mapRealsState.clear()
        val currentUrl = url
        val viewPager = binding.realsViewPager
        // With no adapter, the pager gets no views or callback, but the loadReals requests at the
        // end still run.
        adapter?.also {
            if (index >= 0) {
                for (i in 0..index) {
                    viewsList.add(createLoadingView())
                }
            }
            item?.stack?.also { stack ->
                adapter?.createItemHolder(parent, stack.type)?.let { holder ->
                    holder.baseFlexHolder.bind(stack, index)
                    viewsList.set(index, holder.itemView)
                }
            }
            viewPager.adapter = RealsAdapter(viewsList)
            viewPager.setCurrentItem(index, false)
            pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                // The old page's videos are stopped before currentRealsIndex is overwritten. After
                // that, the new index is used to start autostart videos.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    viewsList.getOrNull(currentRealsIndex)?.also {
                        it.stopAllVideo()
                    }

                    currentRealsIndex = position

                    viewsList.getOrNull(currentRealsIndex).also {
                        it?.starAllVideosIfAutostart()
                    }

                    // Load the selected page and its neighbours if not requested yet
                    if ((mapRealsState[position] ?: REALS_STATE_NONE) == REALS_STATE_NONE) {
                        mapRealsState[position] = REALS_STATE_LOADING
                        loadReals(currentUrl, position, this@Reals169Holder)
                    }

                    // The next page is requested even past the end of viewsList. addData pads with
                    // placeholders when that page arrives.
                    if ((mapRealsState[position + 1] ?: REALS_STATE_NONE) == REALS_STATE_NONE) {
                        mapRealsState[position + 1] = REALS_STATE_LOADING
                        loadReals(currentUrl, position + 1, this@Reals169Holder)
                    }
                    // The index check keeps page 0 from requesting page -1. addData would ignore
                    // that result anyway.
                    if ((position - 1) >= 0 && (mapRealsState[position - 1] ?: REALS_STATE_NONE) == REALS_STATE_NONE) {
                        mapRealsState[position - 1] = REALS_STATE_LOADING
                        loadReals(currentUrl, position - 1, this@Reals169Holder)
                    }
                }
            }.also { pageChangeCallback = it })
        }
        // Without a stack, the current page itself must be fetched. With one, it already shows
        // content and only its neighbours are requested.
        if (item?.stack == null) {
            mapRealsState[index] = REALS_STATE_LOADING
            loadReals(url, index, this)
        } else {
            mapRealsState[index] = REALS_STATE_LOADED
        }
        if (index > 0) {
            mapRealsState[index - 1] = REALS_STATE_LOADING
            loadReals(url, index - 1, this)
        }
        // The following page is always requested here, whatever onPageSelected later finds in
        // mapRealsState.
        mapRealsState[index + 1] = REALS_STATE_LOADING
        loadReals(url, index + 1, this)
    }

    // Turns off child, padding and outline clipping on the block, margin view and padding view, so
    // content can draw past their bounds and padding.
    override fun setClipChildren() {
        getBlock()?.clipChildren = false
        getViewForMargin()?.clipChildren = false
        getViewForPadding()?.clipChildren = false

        getBlock()?.clipToPadding = false
        getViewForMargin()?.clipToPadding = false
        getViewForPadding()?.clipToPadding = false

        getBlock()?.clipToOutline = false
        getViewForMargin()?.clipToOutline = false
        getViewForPadding()?.clipToOutline = false
    }
}
