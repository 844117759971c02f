/*
 * Connects a fragment's view to its view model's LiveData streams. Each state that arrives becomes
 * a change to the list adapter, the swipe-refresh controls, the view container, the progress bar
 * or an alert dialog. observe() registers every observer against viewLifecycleOwner, so it needs
 * the view, the view model and the binding to exist; if either of the last two is missing it
 * registers nothing. Most handlers skip null and write null back after acting, so each event is
 * handled once and not replayed to a later observer. Failure states branch on the adapter's state:
 * a failed page load or a list already showing data gets a dialog, while any other state replaces
 * the content and, 500 ms later, asks a parent RearFrontFragment to expand its front.
 */
package com.renralin.mvvm.main.custom

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.renralin.R
import com.renralin.adapters.AdapterState
import com.renralin.enums.TrendingType
import com.renralin.extentions.clear160Slider
import com.renralin.extentions.clearAllVideos
import com.renralin.extentions.defaultIfNullOrEmpty
import com.renralin.extentions.gone
import com.renralin.extentions.visible
import com.renralin.model.Type140ScrollViewTyped
import com.renralin.model.Type141ContainerTyped
import com.renralin.mvvm.main.base.setTextColorAccent
import com.renralin.mvvm.main.rearfront.RearFrontFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class CustomObservableFragment : CustomFragment() {

    /**
     * Each call registers a fresh set of observers, so calling it more than once for the same view
     * handles every event more than once.
     */
    fun observe() {
        // If viewModel or binding is null, the method returns silently and nothing is observed, so
        // both must be set before this is called.
        val viewModel = viewModel ?: return
        val binding = binding ?: return

        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // A new load resets the screen: it releases adapter video, stops both refresh
            // spinners, clears the sliders and videos of each container child, empties the
            // container and shows progress.
            adapter?.releaseVideo(binding.rv)

            binding.swipe.isRefreshing = false
            // Writing null from inside the observer fires it again with null, which the guard
            // above swallows, so one load event is handled once.
            viewModel.loadingState.value = null
            swipeView?.isRefreshing = false

            // Sliders and videos are cleared while the children are still reachable through the
            // container; after removeAllViews they could no longer be walked this way.
            for (i in 0 until binding.container.childCount) {
                binding.container.getChildAt(i).clear160Slider()
                binding.container.getChildAt(i).clearAllVideos()
            }
            binding.container.removeAllViews()
            binding.progress.visible()
        }
        // This value is never reset, so the latest refresh-enabled flag is replayed whenever the
        // observer becomes active again.
        viewModel.isRefreshingLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it) {
                enableSwipeRefresh()
            } else {
                disableSwipeRefresh()
            }
        }
        viewModel.itemsState.observe(viewLifecycleOwner) { itemList ->
            if (itemList == null) return@observe
            // Paging is re-enabled on every result, even when there is no adapter and the handler
            // stops on the next line.
            viewModel.enablePaging.value = true

            val adapter = adapter ?: return@observe

            // With the adapter in PageLoading, the result is treated as the next page; any other
            // state treats it as the first page and replaces everything with setData.
            when (adapter.state) {
                AdapterState.PageLoading -> {
                    isLoadingNextPage = false
                    // Only a one-element list whose item is a 141 container or a 140 scroll view
                    // is appended. For example, [container141 holding 20 items] adds those 20,
                    // while a two-element list adds nothing.
                    if (itemList.size == 1) {
                        val item = itemList[0]
                        when (item.type) {
                            // These casts rely on the type code matching the class; a mismatch
                            // throws ClassCastException.
                            TrendingType.CONTAINER_141.type -> addData((item as Type141ContainerTyped).items)
                            TrendingType.SCROLLVIEW_140.type -> addData((item as Type140ScrollViewTyped).items)
                            else -> {}
                        }
                    }
                }

                else -> {
                    binding.progress.gone()
                    setData(itemList)
                }
            }
            // This is only reached when an adapter exists; with no adapter the value stays set.
            viewModel.itemsState.value = null
        }
        viewModel.itemsStateHorizontal.observe(viewLifecycleOwner) { itemStateHorizontal ->
            if (itemStateHorizontal == null) return@observe
            val items = itemStateHorizontal.items ?: return@observe
            val holder = itemStateHorizontal.holder ?: return@observe
            // Horizontal results go to the holder carried in the event rather than to the main
            // adapter; nothing happens if items or holder is missing, and the value is not reset.
            holder.addData(items)
        }
        viewModel.itemsReals.observe(viewLifecycleOwner) { itemsReals ->
            if (itemsReals == null) return@observe
            val holder = itemsReals.holder ?: return@observe
            // A missing index is passed on as -1.
            holder.addData(itemsReals.items, itemsReals.index ?: -1)
        }
        viewModel.emptyState.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            binding.progress.gone()

            // Empty during a page load ends paging; empty while data is shown changes nothing; any
            // other state clears the adapter and shows the empty view.
            when (adapter?.state ?: AdapterState.None) {
                AdapterState.PageLoading -> {
                    adapter?.unload()
                    emptyData()
                }

                AdapterState.Success -> Unit
                else -> {
                    adapter?.clear()
                    adapter?.empty()
                    showEmpty()
                }
            }
            // Swipe refresh is re-enabled in every branch.
            enableSwipeRefresh()
            viewModel.emptyState.value = null
        }
        viewModel.errorState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val errorMsg = resources.getString(R.string.Something_went_wrong)
            // A null or empty message falls back to the generic Something_went_wrong string.
            val errorText =
                it.defaultIfNullOrEmpty(errorMsg)
            binding.progress.gone()

            when (adapter?.state ?: AdapterState.None) {
                AdapterState.PageLoading -> {
                    adapter?.unload()
                    // Paging on the scroll view is re-armed so the failed page can be requested
                    // again by scrolling.
                    binding.scroll.canLoad()
                    // If the fragment has no context, this return skips the swipe-refresh and
                    // reset steps below, so errorState keeps its value.
                    AlertDialog.Builder(context ?: return@observe).apply {
                        setMessage(errorText)
                        setPositiveButton(R.string.cancel) { _, _ ->

                        }
                        create()
                    }.show().let { setTextColorAccent(it) }
                }

                AdapterState.Success -> {
                    AlertDialog.Builder(context ?: return@observe).apply {
                        setMessage(errorText)
                        setPositiveButton(R.string.cancel) { _, _ ->

                        }
                        create()
                    }.show().let { setTextColorAccent(it) }
                }

                else -> {
                    // The error is shown both in the adapter and in the fragment, each told by
                    // enableHeader() whether to keep a header.
                    adapter?.error(errorText, enableHeader())
                    showError(errorText, enableHeader())
                    viewModel.enablePaging.value = true
                    // The coroutine runs in the view's lifecycle scope, so it is cancelled if the
                    // view is destroyed within the 500 ms delay.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        delay(500L)
                        (parentFragment as? RearFrontFragment)?.expandFront()
                    }
                }
            }
            enableSwipeRefresh()

            viewModel.errorState.value = null
        }
        // Timeouts follow the same three branches as errorState, always using the fixed Timeout
        // string.
        viewModel.timeoutState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.progress.gone()

            when (adapter?.state ?: AdapterState.None) {
                AdapterState.PageLoading -> {
                    adapter?.unload()
                    binding.scroll.canLoad()
                    AlertDialog.Builder(context ?: return@observe).apply {
                        setMessage(R.string.Timeout)
                        setPositiveButton(R.string.cancel) { _, _ ->

                        }
                        create()
                    }.show().let { setTextColorAccent(it) }
                }

                AdapterState.Success -> {
                    AlertDialog.Builder(context ?: return@observe).apply {
                        setMessage(R.string.Timeout)
                        setPositiveButton(R.string.cancel) { _, _ ->

                        }
                        create()
                    }.show().let { setTextColorAccent(it) }
                }

                else -> {
                    adapter?.timeout(enableHeader())
                    showTimeout(enableHeader())
                    viewModel.enablePaging.value = true
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        delay(500L)
                        (parentFragment as? RearFrontFragment)?.expandFront()
                    }
                }
            }
            enableSwipeRefresh()
            viewModel.timeoutState.value = null
        }
        // Lost connectivity follows the same three branches, using the No_internet_connection
        // string.
        viewModel.noInternetState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.progress.gone()

            when (adapter?.state ?: AdapterState.None) {
                AdapterState.PageLoading -> {
                    adapter?.unload()
                    binding.scroll.canLoad()
                    AlertDialog.Builder(context ?: return@observe).apply {
                        setMessage(R.string.No_internet_connection)
                        setPositiveButton(R.string.cancel) { _, _ ->

                        }
                        create()
                    }.show().let { setTextColorAccent(it) }
                }

                AdapterState.Success -> {
                    AlertDialog.Builder(context ?: return@observe).apply {
                        setMessage(R.string.No_internet_connection)
                        setPositiveButton(R.string.cancel) { _, _ ->

                        }
                        create()
                    }.show().let { setTextColorAccent(it) }
                }

                else -> {
                    adapter?.noInternet(enableHeader())
                    showNoInternet(enableHeader())
                    viewModel.enablePaging.value = true
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        delay(500L)
                        (parentFragment as? RearFrontFragment)?.expandFront()
                    }
                }
            }
            enableSwipeRefresh()
            viewModel.noInternetState.value = null
        }
        viewModel.exceptionState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            binding.progress.gone()

            // The emitted value is ignored, and the generic message is always shown.
            val errorMsg = resources.getString(R.string.Something_went_wrong)

            when (adapter?.state ?: AdapterState.None) {
                AdapterState.PageLoading -> {
                    adapter?.unload()
                    binding.scroll.canLoad()
                    AlertDialog.Builder(context ?: return@observe).apply {
                        setMessage(errorMsg)
                        setPositiveButton(R.string.cancel) { _, _ ->

                        }
                        create()
                    }.show().let { setTextColorAccent(it) }
                }

                AdapterState.Success -> {
                    AlertDialog.Builder(context ?: return@observe).apply {
                        setMessage(errorMsg)
                        setPositiveButton(R.string.cancel) { _, _ ->

                        }
                        create()
                    }.show().let { setTextColorAccent(it) }
                }

                else -> {
                    adapter?.exception(enableHeader())
                    showException(enableHeader())
                    viewModel.enablePaging.value = true
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        delay(500L)
                        (parentFragment as? RearFrontFragment)?.expandFront()
                    }
                }
            }
            enableSwipeRefresh()
            viewModel.exceptionState.value = null
        }

        viewModel.refreshState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The value is reset after refresh() returns, so a refresh that throws leaves the
            // event set.
            refresh()
            viewModel.refreshState.value = null
        }
        viewModel.pagingState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A paging request only calls load() on the adapter; a null adapter makes this a
            // no-op, but the event is still consumed.
            adapter?.load()
            viewModel.pagingState.value = null
        }

        // Tabs

        viewModel.successTabsState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Tab children are inserted after the given adapter position and tagged with
            // childrenGroupId.
            adapter?.insertAfterPosition(it.position, it.items, it.childrenGroupId)
            viewModel.successTabsState.value = null
        }
        viewModel.errorTabsState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Unlike the main failure states, tab failures clear their value before building the
            // dialog, so the event is consumed even when there is no context and no dialog is
            // shown.
            viewModel.errorTabsState.value = null
            AlertDialog.Builder(context ?: return@observe).apply {
                setMessage(it)
                setPositiveButton(R.string.cancel) { _, _ ->

                }
                create()
            }.show().let { setTextColorAccent(it) }
        }
        viewModel.exceptionTabsState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            viewModel.exceptionTabsState.value = null
            AlertDialog.Builder(context ?: return@observe).apply {
                // The payload is ignored, and the timeout_error string is always shown.
                setMessage(R.string.timeout_error)
                setPositiveButton(R.string.cancel) { _, _ ->

                }
                create()
            }.show().let { setTextColorAccent(it) }
        }
        viewModel.timeoutTabsState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            viewModel.timeoutTabsState.value = null
            AlertDialog.Builder(context ?: return@observe).apply {
                setMessage(R.string.Timeout)
                setPositiveButton(R.string.cancel) { _, _ ->

                }
                create()
            }.show().let { setTextColorAccent(it) }
        }
        viewModel.noInternetTabsState.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            viewModel.noInternetTabsState.value = null
            AlertDialog.Builder(context ?: return@observe).apply {
                // This dialog uses check_your_connection with a close button, unlike the cancel
                // button on the other dialogs.
                setMessage(R.string.check_your_connection)
                setPositiveButton(R.string.close) { _, _ ->

                }
                create()
            }.show().let { setTextColorAccent(it) }
        }

        // This is the single place that turns scroll paging on or off from the flag that items and
        // failure handlers set to true; the flag is not reset.
        viewModel.enablePaging.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it) {
                binding.scroll.canLoad()
            } else {
                binding.scroll.canNotLoad()
            }
        }

        viewModel.tabItemsState.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // Tab content is added straight into the container; this value is not reset, so it is
            // re-applied when observation resumes.
            addTabItemContentData(it, binding.container)
        }

        viewModel.setDataAfterDeep.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The value is cleared before inserting, so the event is consumed even if the insert
            // throws.
            viewModel.setDataAfterDeep.value = null
            insertDataAfterDeep(it)
        }
        viewModel.openUrl.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The value is cleared before navigating, so the URL is not reopened if openURL throws
            // or the observer fires again.
            viewModel.openUrl.value = null
            viewModel.navigationController.openURL(it)
        }
    }
}
