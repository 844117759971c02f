/*
 * Shows a server-described screen and controls the videos inside it. refresh either asks the view
 * model to load getUrl(), or, when that URL is empty, takes the pending dynamic action from
 * MainActivity and links its story pages into one ordered chain. setData rebuilds the binding's
 * container from typed items, creating a holder per item through the adapter. The playback methods
 * act only when this fragment's tab is the navigation controller's current one, or when
 * getTabPosition() is -1. They share the view model's isPlay, position, isSaveVideoState and
 * needReload: saveVideoState records state and playVideoReturn consumes it.
 */
package com.renralin.mvvm.main.custom

import android.content.Intent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renralin.R
import com.renralin.adapters.AdapterState
import com.renralin.adapters.UniversalAdapter
import com.renralin.adapters.items.BaseFlexHolder
import com.renralin.adapters.items.DynamicContainer156Holder
import com.renralin.adapters.items.JavaHolder
import com.renralin.adapters.items.Reals169Holder
import com.renralin.adapters.items.ScrollList148Holder
import com.renralin.databinding.FragmentCustomBinding
import com.renralin.enums.TrendingType
import com.renralin.extentions.clear160Slider
import com.renralin.extentions.clearAllVideos
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.defaultIfNullOrEmpty
import com.renralin.extentions.hideKeyboard
import com.renralin.extentions.px
import com.renralin.extentions.show
import com.renralin.helpers.AnalyticsHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mappers.Mapper
import com.renralin.model.TrendingItem
import com.renralin.model.Type
import com.renralin.model.Type139ViewTyped
import com.renralin.model.Type140ScrollViewTyped
import com.renralin.model.Type156DynamicContainerTyped
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.GroupReplacer
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.views.Scroll
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Subclasses can override getUrl, getFrom, getTabPosition, needLoad, initPure and the other open
 * hooks to change where content comes from and how the screen behaves.
 */
open class CustomFragment : BaseFragment<CustomViewModel, FragmentCustomBinding>(), GroupReplacer, SoundListener, Removable, Loadedable, Scrollable140Holder {
    @Inject
    lateinit var mapper: Mapper

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    var swipeView: SwipeRefreshLayout? = null

    /**
     * The story pages linked to the opened page, ordered from first to last; refresh fills this
     * list by following prevPageId and nextPageId links.
     */
    val storiesScreenList = mutableListOf<Type156DynamicContainerTyped>()
    val storyDynamicHolders = mutableListOf<DynamicContainer156Holder>()
    /**
     * Index in storiesScreenList of the page that was opened; it goes up by one for each page
     * placed in front of it.
     */
    var currentStory = 0
    var oldStory = -1
    /**
     * When true, setTabsBackground does nothing.
     */
    var isSetBg = false
    /**
     * Set by refresh when the opened page holds a story container; while it is true, pauseVideo
     * leaves the keep-screen-on flag in place.
     */
    var isStoriesFragment = false
    var isWaitingPhoneAuthTimeOut = false
    /**
     * Flex holders keyed by the item index they had in setData; hide looks them up by that index.
     */
    val holders = hashMapOf<Int, BaseFlexHolder?>()

    /**
     * An empty result makes refresh use the MainActivity dynamic-action path instead of a network
     * URL.
     */
    open fun getUrl(): String = viewModel?.url.defaultIfNullOrEmpty("")

    open fun getFrom(): String = "Custom"

    /**
     * -1 means the fragment is not tied to a tab; gain, loss, seekTo, setPlay and playVideoReturn
     * then act without comparing against the navigation controller.
     */
    open fun getTabPosition(): Int = -1

    open fun isSwipeRefresh() = false

    open fun isShowEmpty() = false

    override fun getUI(): Int = R.layout.fragment_custom

    override fun getViewModelClass(): Class<CustomViewModel> = CustomViewModel::class.java

    var isOpenDeeplink = false

    /**
     * The adapter is set to Loading first, so refreshIfNoData and reload treat the screen as not
     * loaded until new data arrives.
     */
    override fun refresh() {
        super.refresh()
        val vm = viewModel ?: return
        val binding = binding ?: return
        adapter?.state = AdapterState.Loading
        val url = getUrl()
        if (url.isEmpty()) {
            // The pending action is cleared right after it is read, so a second refresh does not
            // open the same action again.
            vm.mDynamicActionTyped = (activity as MainActivity).mDynamicActionTyped
            (activity as MainActivity).mDynamicActionTyped = null
            val storyScreen = vm.mDynamicActionTyped?.page
            storyScreen?.let {
                // Only 139 and 140 pages carry items to search; every other page type gives an
                // empty list.
                val items = when (storyScreen) {
                    is Type139ViewTyped -> storyScreen.items
                    is Type140ScrollViewTyped -> storyScreen.items
                    else -> emptyList()
                }
                // If no story container is found, the story setup is skipped but
                // refreshDynamicActionTyped still runs below.
                val typedScreen = findStoryTypeDynamicContainer(items) ?: return@let
                isStoriesFragment = true
                storiesScreenList.add(typedScreen)

                // previous screen
                val dynamicContainerMap = (activity as MainActivity).mDynamicContainerMap
                // Walks backwards through prevPageId links in the activity's container map,
                // putting each page in front. For example, if the opened page C points back to B
                // and B points back to A, the list becomes [A, B, C] and currentStory becomes 2.
                // The walk stops at an id missing from the map or at a page without a story
                // container.
                var itId: String? = typedScreen.dynamicAction?.prevPageId
                while (itId != null) {
                    val sc = dynamicContainerMap[itId] ?: break
                    val prevScreen = findStoryTypeDynamicContainer(listOf(sc)) ?: break
                    currentStory++
                    storiesScreenList.add(0, prevScreen)
                    itId = prevScreen.dynamicAction?.prevPageId
                }

                // next screen
                itId = typedScreen.dynamicAction?.nextPageId
                // The forward walk adds each linked page to the end of the list and leaves
                // currentStory unchanged.
                while (itId != null) {
                    val sc = dynamicContainerMap[itId] ?: break
                    val nextScreen = findStoryTypeDynamicContainer(listOf(sc)) ?: break
                    storiesScreenList.add(nextScreen)
                    itId = nextScreen.dynamicAction?.nextPageId
                }
            }
            vm.refreshDynamicActionTyped()
        } else {
            vm.refresh(url)
        }
        context?.hideKeyboard(binding.root)
    }

    /**
     * isLoadingNextPage is only set here, so further page requests are dropped while it stays
     * true.
     */
    override fun loadNextPage(url: String) {
        if (isLoadingNextPage) return
        isLoadingNextPage = true
        (adapter ?: return).state = AdapterState.PageLoading
        viewModel?.getData(url)
    }

    open fun needLoad(): Boolean = false

    /**
     * The holder goes along with the URL, so the view model request is tied to that horizontal
     * list.
     */
    fun loadHorizontalScroll(url: String, holder: ScrollList148Holder?) {
        viewModel?.getData(url, holder)
    }

    fun loadReals(url: String, index: Int, holder: Reals169Holder?) {
        viewModel?.getData(url, holder, index)
    }

    override fun loadItemTab(itemTypeUrl: String, itemTypeIndex: Int, newWidthForTabs: Int) {
        viewModel?.loadItemTab(itemTypeUrl, itemTypeIndex, newWidthForTabs)
    }

    /**
     * Refreshes only while the adapter is still Loading, meaning no earlier load has reached
     * another state.
     */
    fun refreshIfNoData() {
        if (adapter?.state == AdapterState.Loading) {
            refresh()
        }
    }

    /**
     * isLoaded makes only the first call trigger a refresh.
     */
    override fun firstLoad() {
        if (isLoaded) return

        isLoaded = true
        refresh()
    }

    /**
     * Looks up the list inside the container's swipe layout. From the 10th fully visible item or
     * further down, it jumps to the top at once; nearer the top, for example at item 3, it scrolls
     * smoothly. A layout manager that is not a LinearLayoutManager always gets the smooth scroll.
     */
    override fun setScrollPositionToStart() {
        val binding = binding ?: return
        val container = binding.container ?: return
        val layout = container.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshView) ?: return
        val view = layout.findViewById<RecyclerView>(R.id.rv) ?: return
        val manager = view.layoutManager as? LinearLayoutManager
        // far from the top: jump instead of a long smooth scroll
        if (manager != null && manager.findFirstCompletelyVisibleItemPosition() >= 10) {
            view.scrollToPosition(0)
        } else {
            view.smoothScrollToPosition(0)
        }
    }

    fun runAutoplay() {
    }

    /**
     * If the navigation controller is null, the tab comparison fails, so only a fragment with tab
     * -1 reaches the adapter.
     */
    override fun gain() {
        val vm = viewModel ?: return
        val binding = binding ?: return
        if (vm.navigationController?.currentPosition == getTabPosition()) {
            adapter?.gain(binding.rv)
        }

        if (getTabPosition() == -1) {
            adapter?.gain(binding.rv)
        }
    }

    override fun loss() {
        val vm = viewModel ?: return
        val binding = binding ?: return
        if (vm.navigationController?.currentPosition == getTabPosition()) {
            adapter?.loss(binding.rv)
        }

        if (getTabPosition() == -1) {
            adapter?.loss(binding.rv)
        }
    }

    fun enableSwipeRefresh() {
        swipeView?.isEnabled = true
        binding?.swipe?.isEnabled = true
    }

    fun disableSwipeRefresh() {
        swipeView?.isEnabled = false
        binding?.swipe?.isEnabled = false
    }

    fun setScrollBackgroundValue(flag: Boolean) {
        binding?.scroll?.isBackground = flag
    }

    /**
     * isOpenDeeplink skips a single resume after a deeplink and is then cleared.
     */
    fun playVideoReturn() {
        val vm = viewModel ?: return
        val binding = binding ?: return
        if (isOpenDeeplink) {
            isOpenDeeplink = false
            return
        }

        if (vm.navigationController?.currentPosition == getTabPosition()) {
            vm.isSaveVideoState = false
            // A position saved in the view model wins over the scroll's current autoplay item; -1
            // means there is nothing to resume. If isPlay is false, only the flag is set back to
            // true and no autoplay starts now.
            val savedPosition = vm.position ?: binding.scroll.currentAutoplayItemPosition
            if (savedPosition == -1) return
            vm.position = null
            if (vm.isPlay) binding.scroll.onAutoplay(savedPosition)
            else vm.isPlay = true
        }

        // The same resume logic runs for a fragment that is not tied to a tab.
        if (getTabPosition() != -1) return

        vm.isSaveVideoState = false
        val savedPosition = vm.position ?: binding.scroll.currentAutoplayItemPosition
        if (savedPosition == -1) return
        vm.position = null
        if (vm.isPlay) binding.scroll.onAutoplay(savedPosition)
        else vm.isPlay = true
    }

    /**
     * Reads the result of a player screen. A missing or negative "position" is ignored; otherwise
     * the item seeks to "seek" (default 0) and plays, and it is marked as having seen its trailer
     * when "isSeenTrailer" is set.
     */
    fun onPlay(data: Intent?) {
        val position = data?.getIntExtra("position", -1) ?: -1
        if (position < 0) return
        val binding = binding ?: return
        val seek = data?.getLongExtra("seek", 0L) ?: 0L
        adapter?.seekTo(binding.rv, position, seek, true)
        val isSeenTrailer = data?.getBooleanExtra("isSeenTrailer", false) ?: false
        if (isSeenTrailer) adapter?.setSeenTrailer(binding.rv, position)
    }

    fun setPlay(isPlay: Boolean) {
        val vm = viewModel ?: return

        if (vm.navigationController?.currentPosition == getTabPosition()) {
            viewModel?.isPlay = isPlay
        }

        if (getTabPosition() != -1) return

        viewModel?.isPlay = isPlay
    }

    /**
     * The adapter pause happens at once. The keep-screen-on flag is cleared later on the main
     * dispatcher, and not at all for a stories fragment.
     */
    fun pauseVideo() {
        val binding = binding ?: return
        val rv = binding.rv ?: return
        GlobalScope.launch(Dispatchers.Main) {
            if (isStoriesFragment) return@launch
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        adapter?.pauseVideo(rv)
    }

    fun saveVideoState() {
        val vm = viewModel ?: return
        val binding = binding ?: return

        // Only the first call after the flag is reset records anything. Later calls return until
        // playVideoReturn or resetSaveVideoState clears it.
        if (vm.isSaveVideoState) return

        // The flag is set before the position check, so even when there is no autoplay item (-1),
        // later calls are still blocked.
        vm.isSaveVideoState = true
        val position = binding.scroll.currentAutoplayItemPosition
        if (position <= -1) return

        // isPlay is copied from the player state of the four video-capable holder types; any other
        // holder type leaves vm.isPlay as it was.
        val holder = adapter?.getBrowseHolderByPosition(binding.rv, position)
        holder?.let {
            when (it.type) {
                TrendingType.MEDIA_142 -> {
                    vm.isPlay = holder.media142Holder.playerView?.isPlay ?: false
                }
                TrendingType.MEDIA_142_WITH_SHADOW -> {
                    vm.isPlay =
                            holder.mediaWithShadow142Holder.playerView?.isPlay ?: false
                }
                TrendingType.CONTAINER_141 -> {
                    vm.isPlay = holder.container141Holder.play
                }
                TrendingType.CONTAINER_141_WITH_SHADOW -> {
                    vm.isPlay = holder.containerWithShadow141Holder.play
                }
                else -> {}
            }
        }
    }

    fun resetSaveVideoState() {
        viewModel?.isSaveVideoState = false
    }

    fun pauseVideoWithoutCurrent(position: Int) {
        val binding = binding ?: return
        val rv = binding.rv ?: return
        adapter?.pauseVideoWithoutCurrent(rv, position)
    }

    fun seekTo(position: Int, seek: Long) {
        val vm = viewModel ?: return
        val binding = binding ?: return
        if (vm.navigationController?.currentPosition == getTabPosition()) {
            adapter?.seekTo(binding.rv, position, seek, vm.isPlay)
        }

        if (getTabPosition() == -1) {
            adapter?.seekTo(binding.rv, position, seek, vm.isPlay)
        }
    }

    /**
     * Unlike the other playback methods, this one has no separate -1 case: the block runs only
     * when the current position equals getTabPosition().
     */
    fun onAutoplay(block: () -> Unit) {
        val vm = viewModel ?: return
        if (vm.navigationController?.currentPosition == getTabPosition()) block.invoke()
    }

    open fun initPure() {
    }

    fun setTabsBackground() {
        if (isSetBg) return
        setScreenBackground(viewModel?.bg)
    }

    /**
     * Removes the last adapter item from the list found inside the container.
     */
    fun emptyData() {
        val binding = binding ?: return
        val container = binding.container ?: return
        container.findViewById<RecyclerView>(R.id.rv)?.let {
            (it.adapter as? UniversalAdapter)?.removeLast()
        }
    }

    /**
     * Only a screen that loaded successfully is marked; reload later turns the mark into a single
     * refresh.
     */
    fun needRefresh() {
        adapter?.let {
            if (it.state == AdapterState.Success) {
                val viewModel = viewModel
                if (viewModel != null) viewModel.needReload = true
            }
        }
    }

    /**
     * A null adapter state returns without refreshing. Success refreshes only if needReload was
     * set, and clears the flag. Every other state, such as Loading or an error, always refreshes.
     */
    fun reload() {
        val vm = viewModel ?: return
        adapter?.let {
            when (it.state ?: return) {
                AdapterState.Success -> {
                    if (vm.needReload) {
                        vm.needReload = false
                        refresh()
                    }
                }
                else -> refresh()
            }
        }
    }

    fun refreshTop() {
        viewModel?.let {
            if (it.navigationController?.currentPosition == getTabPosition()) {
                refresh()
            }
        }
    }

    fun refreshFollowing() {
    }

    /**
     * Sliders and videos in the old child views are cleared before the views are removed.
     */
    open fun setData(items: List<Type>) {
        val binding = binding ?: return
        val container = binding.container ?: return

        for (i in 0 until container.childCount) {
            container.getChildAt(i).clear160Slider()
            container.getChildAt(i).clearAllVideos()
        }

        container.removeAllViews()
        items.forEachIndexed { index, item ->
            val holder = adapter?.createItemHolder(container, item.type)
            holder?.baseFlexHolder?.bind(item, index)
            holders[index] = holder?.baseFlexHolder

            var view = holder?.baseFlexHolder?.itemView
            // A scroll-view item is wrapped in a pull-to-refresh layout that fills its parent.
            // Pulling it resets the analytics screen events and calls refresh. swipeView keeps the
            // last such wrapper, which enableSwipeRefresh and disableSwipeRefresh then toggle.
            if (item.type == TrendingType.SCROLLVIEW_140.type) {
                val swipeRefreshLayout = SwipeRefreshLayout(container.context)
                val params =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                swipeRefreshLayout.layoutParams = params
                swipeRefreshLayout.addView(view)
                swipeRefreshLayout.setColorSchemeColors(container.context.getColorAccent())
                swipeRefreshLayout.setDistanceToTriggerSync(250.px)
                swipeRefreshLayout.setOnRefreshListener {
                    AnalyticsHelper.resetScreenEvents()
                    refresh()
                }
                swipeView = swipeRefreshLayout
                view = swipeRefreshLayout
            }
            container.addView(view)
        }
    }

    open fun addData(items: List<Type>) {
    }

    fun changeCinema() {}

    /**
     * Only holders that are JavaHolder react; any other holder, or none at that index, is ignored.
     */
    fun hide(position: Int, deep: String, currentBlockHeight: Int) {
        val holder = holders[position]
        (holder as? JavaHolder)?.hide(deep, currentBlockHeight)
    }

    /**
     * Like the error, no-internet, timeout and empty screens below, this replaces everything in
     * the container with one holder bound at index 0; withHeaderLocal is copied to the item's
     * withHeader.
     */
    fun showException(withHeaderLocal: Boolean = true) {
        val binding = binding ?: return
        val container = binding.container ?: return
        container.removeAllViews()

        val item = TrendingItem()
        item.type = TrendingType.EXCEPTION.type
        item.withHeader = withHeaderLocal
        val holder = adapter?.createItemHolder(container, item.type)
        holder?.baseFlexHolder?.bind(item, 0)
        val view = holder?.baseFlexHolder?.itemView
        container.addView(view)
    }

    /**
     * The message reaches the error holder through errorMessageLocal.
     */
    fun showError(message: String, withHeaderLocal: Boolean = true) {
        val binding = binding ?: return
        val container = binding.container ?: return
        container.removeAllViews()

        val item = TrendingItem()
        item.type = TrendingType.ERROR.type
        item.errorMessageLocal = message
        item.withHeader = withHeaderLocal
        val holder = adapter?.createItemHolder(container, item.type)
        holder?.baseFlexHolder?.bind(item, 0)
        val view = holder?.baseFlexHolder?.itemView
        container.addView(view)
    }

    fun showNoInternet(withHeaderLocal: Boolean = true) {
        val binding = binding ?: return
        val container = binding.container ?: return
        container.removeAllViews()

        val item = TrendingItem()
        item.type = TrendingType.NO_INTERNET.type
        item.withHeader = withHeaderLocal
        val holder = adapter?.createItemHolder(container, item.type)
        holder?.baseFlexHolder?.bind(item, 0)
        val view = holder?.baseFlexHolder?.itemView
        container.addView(view)
    }

    fun showTimeout(withHeaderLocal: Boolean = true) {
        val binding = binding ?: return
        val container = binding.container ?: return
        container.removeAllViews()

        val item = TrendingItem()
        item.type = TrendingType.TIMEOUT.type
        item.withHeader = withHeaderLocal
        val holder = adapter?.createItemHolder(container, item.type)
        holder?.baseFlexHolder?.bind(item, 0)
        val view = holder?.baseFlexHolder?.itemView
        container.addView(view)
    }

    /**
     * Unlike the other status screens, this one leaves withHeader at the TrendingItem default.
     */
    fun showEmpty() {
        val binding = binding ?: return
        val container = binding.container ?: return
        container.removeAllViews()

        val item = TrendingItem()
        item.type = TrendingType.EMPTY.type
        val holder = adapter?.createItemHolder(container, item.type)
        holder?.baseFlexHolder?.bind(item, 0)
        val view = holder?.baseFlexHolder?.itemView
        container.addView(view)
    }

    /**
     * An empty group id is ignored; otherwise the adapter's replaceBeginWith receives the id and
     * the new items.
     */
    override fun replaceGroup(groupId: String, items: List<TrendingItem>) {
        if (groupId.length > 0) adapter?.replaceBeginWith(groupId, items)
    }

    override fun removeItems(groupId: String): Int {
        return 0
    }

    /**
     * The first dash-separated part of _deep is parsed as the adapter position of the holder.
     * Container holders get the rest of the path, while BUTTON_144 just gets failure() with no
     * path.
     */
    fun failureOnItem(_deep: String) {
        val binding = binding ?: return
        val position = _deep
                .split("-")
                .toTypedArray()
                .firstOrNull()
                ?: return
        val holder = adapter?.getBrowseHolderByPosition(binding.rv, position.toInt())
        holder?.let {
            when (it.type) {
                TrendingType.CONTAINER_141 -> {
                    // The substring drops the leading position and its dash. For "3-1-0" the
                    // holder gets "1-0".
                    holder.container141Holder.failure(_deep.substring(position.length + 1))
                }
                TrendingType.CONTAINER_141_WITH_SHADOW -> {
                    holder.containerWithShadow141Holder.failure(_deep.substring(position.length + 1))
                }
                TrendingType.BUTTON_144 -> {
                    holder.button144Holder.failure()
                }
                else -> {}
            }
        }
    }

    /**
     * Mirrors failureOnItem, but calls success on the same three holder types.
     */
    fun successOnItem(_deep: String) {
        val binding = binding ?: return
        val position = _deep
                .split("-")
                .toTypedArray()
                .firstOrNull()
                ?: return
        val holder = adapter?.getBrowseHolderByPosition(binding.rv, position.toInt())
        holder?.let {
            when (it.type) {
                TrendingType.CONTAINER_141 -> {
                    it.container141Holder.success(_deep.substring(position.length + 1))
                }
                TrendingType.CONTAINER_141_WITH_SHADOW -> {
                    it.containerWithShadow141Holder.success(_deep.substring(position.length + 1))
                }
                TrendingType.BUTTON_144 -> {
                    it.button144Holder.success()
                }
                else -> {}
            }
        }
    }

    fun sendDateMixpanel() {
    }

    fun setRvMPHeight() {
        // requestLayout makes the new height take effect; the same happens for the wrap-content
        // height below.
        binding?.rv?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding?.rv?.requestLayout()
    }

    fun setRvWCHeight() {
        binding?.rv?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding?.rv?.requestLayout()
    }

    /**
     * Forwarded only when the parent fragment is Lockable; otherwise nothing happens.
     */
    fun setLocked(flag: Boolean) {
        (parentFragment as? Lockable)?.setLocked(flag)
    }

    /**
     * Also records whether the loader is waiting on the phone auth timeout; hideLoader leaves that
     * flag unchanged.
     */
    fun showLoader(isWaitingPhoneTimeOut: Boolean = false) {
        binding?.loadingProgress?.show(true)
        isWaitingPhoneAuthTimeOut = isWaitingPhoneTimeOut
    }

    fun hideLoader() {
        binding?.loadingProgress?.show(false)
    }

    open fun initFcmToken() {
    }

    override fun onSlideCollapsed() {
    }

    /**
     * Expanding the slide pauses playback, while collapsing it does nothing.
     */
    override fun onSlideExpanded() {
        pauseVideo()
    }

    open fun enableHeader() = true

    fun getRv() = binding?.rv

    fun getScroll(): Scroll? = binding?.scroll
}
