/*
 * A screen that shows a list of typed items inside a parent KinoDialogFragment or
 * RearFrontFragment, fetches its data through CustomViewModel and drives inline video playback in
 * the list rows. Load requests (next page, horizontal scroll, reals, item tabs) go to the view
 * model, and setData, addData and emptyData push the results into the views. Video callbacks
 * resolve the row holder at a list position through the adapter and then act on one of four
 * container or media holder variants, chosen by the holder's type. These paths share the parent's
 * Scroll view and the view model's navigation position, which is compared with getTabPosition, and
 * the view model's isSaveVideoState and isPlay flags.
 */
package com.renralin.mvvm.main.custom_dialog

import android.content.Intent
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.renralin.R
import com.renralin.adapters.AdapterState
import com.renralin.adapters.UniversalAdapter
import com.renralin.adapters.items.Reals169Holder
import com.renralin.adapters.items.ScrollList148Holder
import com.renralin.enums.TrendingType.CONTAINER_141
import com.renralin.enums.TrendingType.CONTAINER_141_WITH_SHADOW
import com.renralin.enums.TrendingType.MEDIA_142
import com.renralin.enums.TrendingType.MEDIA_142_WITH_SHADOW
import com.renralin.extentions.clear160Slider
import com.renralin.extentions.clearAllVideos
import com.renralin.extentions.defaultIfNullOrEmpty
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mappers.Mapper
import com.renralin.model.TrendingItem
import com.renralin.model.Type
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.GroupReplacer
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.mvvm.main.custom.CustomViewModel
import com.renralin.mvvm.main.custom.Lockable
import com.renralin.mvvm.main.custom.Scrollable
import com.renralin.mvvm.main.dialog.KinoDialogFragment
import com.renralin.mvvm.main.rearfront.RearFrontFragment
import com.renralin.views.Scroll
import com.renralin.databinding.FragmentCustomDialogBinding
import javax.inject.Inject

open class CustomFragmentDialog : BaseFragment<CustomViewModel, FragmentCustomDialogBinding>(),
    GroupReplacer, SoundListener {

    /**
     * Open so subclasses can return their own source label; this class answers "Custom".
     */
    open fun getFrom() : String {
        return "Custom"
    }

    override fun getUI() = R.layout.fragment_custom_dialog

    override fun getViewModelClass() = CustomViewModel::class.java

    @Inject
    lateinit var mapper: Mapper

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    /**
     * Reads the view model's url through defaultIfNullOrEmpty with an empty default, and refresh
     * sends this value to the view model; subclasses may override it.
     */
    open val url : String
        get() {
            return viewModel?.url.defaultIfNullOrEmpty("")
        }

    val rv get() = binding?.rv

    open fun enableHeader() = true

    /**
     * -1 means no tab. The autoplay and release paths compare this value with the navigation
     * controller's current position to decide whether this screen's rows may act.
     */
    open fun getTabPosition() = -1

    open fun needLoad() = false

    var isCreated = false
    var isOpenDeeplink = false
    var isPause = false

    /**
     * Looks at a KinoDialogFragment parent first and a RearFrontFragment parent second, and
     * returns null when the parent is neither.
     */
    fun getScroll(): Scroll? = (parentFragment as? KinoDialogFragment)?.binding?.scroll
        ?: (parentFragment as? RearFrontFragment)?.binding?.scroll

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {

    }

    /**
     * isLoadingNextPage blocks repeated page requests while one is pending; setData sets it back
     * to false when new items are laid out.
     */
    override fun loadNextPage(url: String) {
        if (isLoadingNextPage)  return

        isLoadingNextPage = true
        val currentAdapter = adapter ?: return
        // Setting the adapter to PageLoading before the request lets the list show its paging
        // state while getData runs.
        currentAdapter.state = AdapterState.PageLoading

        val currentViewModel = viewModel ?: return
        currentViewModel.getData(url)
    }

    /**
     * Passes the row holder to the view model so the result can be matched to the horizontal list
     * that asked for it.
     */
    fun loadHorizontalScroll(url: String, holder: ScrollList148Holder?) {
        val currentViewModel = viewModel ?: return
        currentViewModel.getData(url, holder)
    }

    /**
     * Like loadHorizontalScroll, but also passes the item index with the holder.
     */
    fun loadReals(url: String, index: Int, holder: Reals169Holder?) {
        val currentViewModel = viewModel ?: return
        currentViewModel.getData(url, holder, index)
    }

    override fun loadItemTab(itemTypeUrl: String, itemTypeIndex: Int, newWidthForTabs: Int) {
        val currentViewModel = viewModel ?: return
        currentViewModel.loadItemTab(itemTypeUrl, itemTypeIndex, newWidthForTabs)
    }

    /**
     * Other rows' videos are paused first, leaving only the row at position eligible to play.
     */
    override fun onAutoplay(position: Int) {
        viewModel ?: return
        val currentBinding = binding ?: return

        pauseVideoWithoutCurrent(position)

        adapter?.let { currentAdapter ->
            val holder =
                currentAdapter.getBrowseHolderByPosition(currentBinding.rv, position)
            holder?.let { currentHolder ->
                when(currentHolder.type) {
                    // The lambda runs only when the navigation position equals this screen's tab.
                    // With a tab set, the method returns after that check; with no tab (-1), the
                    // direct call below also starts autoplay.
                    CONTAINER_141 -> {
                        onAutoplay {
                            currentHolder.container141Holder.onAutoplay()
                        }

                        if (getTabPosition() != -1) return

                        currentHolder.container141Holder.onAutoplay()
                    }
                    CONTAINER_141_WITH_SHADOW -> {
                        onAutoplay {
                            currentHolder.containerWithShadow141Holder.onAutoplay()
                        }

                        if (getTabPosition() != -1) return

                        currentHolder.containerWithShadow141Holder.onAutoplay()
                    }
                    MEDIA_142 -> {
                        onAutoplay {
                            currentHolder.media142Holder.onAutoplay()
                        }

                        if (getTabPosition() != -1) return

                        currentHolder.media142Holder.onAutoplay()
                    }
                    MEDIA_142_WITH_SHADOW -> {
                        onAutoplay {
                            currentHolder.mediaWithShadow142Holder.onAutoplay()
                        }

                        if (getTabPosition() != -1) return

                        currentHolder.mediaWithShadow142Holder.onAutoplay()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Resets isForce on whichever parent scroll exists, then pauses the video and hides the player
     * for the row at position. Rows of any other type are left unchanged.
     */
    override fun onStopVideo(position: Int) {
        viewModel ?: return
        val currentBinding = binding ?: return

        (parentFragment as? KinoDialogFragment)?.binding?.scroll?.isForce = false
        (parentFragment as? RearFrontFragment)?.binding?.scroll?.isForce = false

        adapter?.let { currentAdapter ->
            val holder =
                currentAdapter.getBrowseHolderByPosition(currentBinding.rv, position)
            holder?.let { currentholder ->
                when(currentholder.type) {
                    CONTAINER_141 -> {
                        currentholder.container141Holder.pauseVideo()
                        currentholder.container141Holder.hidePlayer()
                    }
                    CONTAINER_141_WITH_SHADOW -> {
                        currentholder.containerWithShadow141Holder.pauseVideo()
                        currentholder.containerWithShadow141Holder.hidePlayer()
                    }
                    MEDIA_142 -> {
                        currentholder.media142Holder.pauseVideo()
                        currentholder.media142Holder.hidePlayer()
                    }
                    MEDIA_142_WITH_SHADOW -> {
                        currentholder.mediaWithShadow142Holder.pauseVideo()
                        currentholder.mediaWithShadow142Holder.hidePlayer()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Passes the current list, which may be null, to the adapter's scroll-end handling.
     */
    override fun onScrollEnded() {
        adapter?.scrollEnded(rv)
    }

    /**
     * Resolves the row holder at position and releases the player in the matching holder variant.
     * For example, with tab 2, the holder is released when the controller is at 2 and left alone
     * when it is at 3.
     */
    override fun onRelease(position: Int) {
        val currentViewModel = viewModel ?: return
        val currentBinding = binding ?: return

        adapter?.let { currentAdapter ->
            val holder =
                currentAdapter.getBrowseHolderByPosition(currentBinding.rv, position)
            holder?.let { currentholder ->
                when(currentholder.type) {
                    CONTAINER_141 -> {
                        // With no tab (-1), the holder is released once whatever the controller's
                        // position. With a tab set, the holder is released only while that tab is
                        // the controller's current position.
                        if (currentViewModel.navigationController.currentPosition == getTabPosition()) {
                            currentholder.container141Holder.release()
                        }

                        if (getTabPosition() != -1 || currentViewModel.navigationController.currentPosition == -1) return

                        currentholder.container141Holder.release()
                    }
                    CONTAINER_141_WITH_SHADOW -> {
                        if (currentViewModel.navigationController.currentPosition == getTabPosition()) {
                            currentholder.containerWithShadow141Holder.release()
                        }

                        if (getTabPosition() != -1 || currentViewModel.navigationController.currentPosition == -1) return

                        currentholder.containerWithShadow141Holder.release()
                    }
                    MEDIA_142 -> {
                        if (currentViewModel.navigationController.currentPosition == getTabPosition()) {
                            currentholder.media142Holder.release()
                        }

                        if (getTabPosition() != -1 || currentViewModel.navigationController.currentPosition == -1) return

                        currentholder.media142Holder.release()
                    }
                    MEDIA_142_WITH_SHADOW -> {
                        if (currentViewModel.navigationController.currentPosition == getTabPosition()) {
                            currentholder.mediaWithShadow142Holder.release()
                        }

                        if (getTabPosition() != -1 || currentViewModel.navigationController.currentPosition == -1) return

                        currentholder.mediaWithShadow142Holder.release()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Looks up the RecyclerView with id rv inside the container and removes the last entry of its
     * adapter. Nothing happens if the list or a UniversalAdapter is not found.
     */
    fun emptyData() {
        binding?.container?.let { container ->
            val rv = container.findViewById<RecyclerView>(R.id.rv)
            val adapter: UniversalAdapter? = (rv?.adapter as? UniversalAdapter)

            adapter?.removeLast()
        }
    }

    /**
     * Removes the adapter's last entry and then inserts the new items. Both steps are skipped
     * unless the list and a UniversalAdapter are both found.
     */
    fun addData(items: List<Type>) {
        binding?.container?.let { container ->
            val rv = container.findViewById<RecyclerView>(R.id.rv)
            val adapter: UniversalAdapter? = (rv?.adapter as? UniversalAdapter)

            if (rv != null && adapter != null) {
                adapter.removeLast()
                adapter.insertData(items, rv)
            }
        }
    }

    /**
     * itemsStructure is replaced even when there is no binding, so it holds the latest items even
     * if no views are built.
     */
    fun setData(items: List<Type>) {
        itemsStructure.clear()
        itemsStructure.addAll(items)

        binding?.container?.let { container ->
            for (i in 0 until container.childCount) {
                val childAt = container.getChildAt(i)
                childAt.clear160Slider()
                container.getChildAt(i).clearAllVideos()
            }

            container.removeAllViews()

            // A full relayout ends any pending page load and allows loadNextPage to run again.
            isLoadingNextPage = false

            // Each item gets a fresh holder built from its type. The holder is bound with the
            // item's list index and its itemView is added to the container in list order.
            items.forEachIndexed {index, item ->
                val holder =  adapter?.createItemHolder(container, item.type)
                holder?.baseFlexHolder?.bind(item, index)

                val view = holder?.baseFlexHolder?.itemView

                container.addView(view)
            }
        }
    }

    /**
     * Resets the parent scroll's ad and autoplay tracking, marks the adapter as Loading and
     * reloads from url. The call returns before any reset if the view model or binding is missing.
     */
    override fun refresh() {
        super.refresh()

        val currentViewModel = viewModel ?: return
        binding ?: return

        (parentFragment as? KinoDialogFragment)?.binding?.scroll?.let { scroll ->
            scroll.setNeedToLoadFirstAd(true)
            scroll.canLoad()
            scroll.clearAdItems()
            scroll.clearAutoplayItems()
        }

        (parentFragment as? RearFrontFragment)?.binding?.scroll?.let { scroll ->
            scroll.setNeedToLoadFirstAd(true)
            scroll.canLoad()
            scroll.clearAdItems()
            scroll.clearAutoplayItems()
        }

        adapter?.state = AdapterState.Loading

        currentViewModel.refresh(url)
    }

    override fun onRefresh() {
        refresh()
    }

    /**
     * Empties the adapter first, so old rows are cleared before the reload.
     */
    override fun cleanAndRefresh() {
        adapter?.clear()
        refresh()
    }

    /**
     * Clears FLAG_KEEP_SCREEN_ON so the screen can turn off again while playback is paused, then
     * pauses playback through the list's adapter.
     */
    fun pauseVideo() {
        binding?.rv?.let { rv ->
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            (rv.adapter as? UniversalAdapter)?.pauseVideo(rv)
        }
    }

    /**
     * Runs once while the view model's isSaveVideoState flag is set. The flag is set before the
     * position check, so later calls return early even when nothing was saved.
     */
    fun saveVideoState() {
        val currentViewModel = viewModel ?: return
        val currentBinding = binding ?: return

        if (currentViewModel.isSaveVideoState) return

        currentViewModel.isSaveVideoState = true

        // The autoplay row position comes from whichever parent scroll exists; -1 or a missing
        // scroll means no row is autoplaying.
        val autoplayPosition = ((parentFragment as? KinoDialogFragment)?.binding?.scroll
            ?: (parentFragment as? RearFrontFragment)?.binding?.scroll)?.currentAutoplayItemPosition

        autoplayPosition?.let { position ->
            if (position > -1) {
                val holder = adapter?.getBrowseHolderByPosition(currentBinding.rv, position)

                holder?.let { currentHolder ->
                    when(currentHolder.type) {
                        CONTAINER_141 -> {
                            currentViewModel.isPlay = currentHolder.container141Holder.play
                        }
                        CONTAINER_141_WITH_SHADOW -> {
                            currentViewModel.isPlay =
                                currentHolder.containerWithShadow141Holder.play
                        }
                        // Media variants read play state from their player view and store false
                        // when that view is null.
                        MEDIA_142 -> {
                            currentViewModel.isPlay = currentHolder.media142Holder.playerView?.isPlay ?: false
                        }
                        MEDIA_142_WITH_SHADOW -> {
                            currentViewModel.isPlay =
                                currentHolder.mediaWithShadow142Holder.playerView?.isPlay ?: false
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Hands the current list and the position to keep to the adapter, which pauses the videos in
     * the other rows.
     */
    fun pauseVideoWithoutCurrent(currentPosition: Int) {
        binding?.rv?.let { rv ->
            adapter?.pauseVideoWithoutCurrent(rv, currentPosition)
        }
    }

    /**
     * Runs block only when the view model's navigation position equals this screen's tab position.
     * For example, tab 2 with the navigation position at 2 runs it, and position 0 skips it.
     */
    fun onAutoplay(block: () -> Unit) {
        val currentViewModel = viewModel ?: return

        if (currentViewModel.navigationController?.currentPosition == getTabPosition()) {
            block()
        }
    }

    /**
     * Reads playback results from an Intent. For example, position 3 with seek 15000 and isEnded
     * false gives seekTo(rv, 3, 15000, true). A missing or negative position does nothing.
     */
    fun onPlay(data: Intent?) {
        val currentBinding = binding ?: return

        val position = data?.getIntExtra("position", -1) ?: -1

        if (position < 0) {
            return
        }

        // An ended video is sought back to 0 with the last argument false, and the seek and
        // trailer extras are then ignored.
        if (data?.getBooleanExtra("isEnded", false) == true) {
            adapter?.seekTo(currentBinding.rv, position, 0, false)

            return
        }

        val seek = data?.getLongExtra("seek", 0L) ?: 0L

        adapter?.seekTo(currentBinding.rv, position, seek, true)

        // The trailer flag is applied only after seeking to the saved offset.
        if (data?.getBooleanExtra("isSeenTrailer", false) == true) {
            adapter?.setSeenTrailer(currentBinding.rv, position)
        }
    }

    /**
     * Passes the possibly null list to the adapter's loss handling; gain below does the same for
     * its counterpart.
     */
    override fun loss() {
        adapter?.loss(binding?.rv)
    }

    override fun gain() {
        adapter?.gain(binding?.rv)
    }

    override fun replaceGroup(groupId: String, items: List<TrendingItem>) {
    }

    /**
     * Passes the flag on only when the parent implements Lockable; otherwise the call does
     * nothing. setScroll does the same with Scrollable.
     */
    fun setLocked(flag: Boolean) {
        (parentFragment as? Lockable)?.setLocked(flag)
    }

    fun setScroll(flag: Boolean) {
        (parentFragment as? Scrollable)?.setScroll(flag)
    }
}
