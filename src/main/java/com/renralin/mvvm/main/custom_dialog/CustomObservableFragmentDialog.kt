/*
 * Connects a dialog fragment's view model LiveData streams to its adapter, its view binding and
 * its parent fragment, so that loaded pages, empty results, failures and tab results update the
 * screen. observe() must run once the view exists and after viewModel and binding are set, because
 * it returns early when either is null and ties every observer to viewLifecycleOwner. Most
 * observers act on a non-null value and then write null back to the same LiveData, so each value
 * is handled once and a replay to a new view lifecycle is stopped by the null guard. The failure
 * streams branch on the adapter's state: PageLoading and Success keep the current list and show an
 * AlertDialog, while any other state, including a null adapter, hands an error, timeout,
 * no-internet or exception view to the adapter and half a second later asks a RearFrontFragment
 * parent to expand its front.
 */
package com.renralin.mvvm.main.custom_dialog

import androidx.appcompat.app.AlertDialog
import com.renralin.R
import com.renralin.enums.TrendingType
import com.renralin.extentions.defaultIfNullOrEmpty
import com.renralin.extentions.gone
import com.renralin.adapters.AdapterState
import com.renralin.model.Type139ViewTyped
import com.renralin.model.Type140ScrollViewTyped
import com.renralin.model.Type141ContainerTyped
import com.renralin.mvvm.main.dialog.KinoDialogFragment
import com.renralin.mvvm.main.rearfront.RearFrontFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Declared open, so subclasses inherit observe() together with the viewModel, binding and adapter
 * members it reads.
 */
open class CustomObservableFragmentDialog : CustomFragmentDialog() {
    /**
     * Registers all observers in one pass; LiveData allows several observers per owner, so calling
     * this twice on the same view lifecycle registers every handler twice.
     */
    fun observe() {
        // With no view model or binding the method returns silently and no observer is registered.
        val mViewModel = viewModel ?: return
        val mBinding = binding ?: return
        // Keeps a handle on the fragment because inside mViewModel.run the receiver is the view
        // model, and the lambdas still need fragment members such as adapter and parentFragment.
        val dialogFragment = this
        mViewModel.run {
            loadingState.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe

                // Any non-null loading value calls releaseVideo on the adapter with mBinding.rv; a
                // null adapter skips the call, but the reset below still happens.
                dialogFragment.adapter?.releaseVideo(mBinding.rv)
                mViewModel.loadingState.value = null
            }

            // Delivers list content; the adapter's state decides whether the result is appended as
            // a page or replaces everything.
            itemsState.observe(viewLifecycleOwner) { result ->
                if (result == null) return@observe

                // With no adapter the lambda returns before itemsState is reset, so the value
                // stays set and is delivered again to the next observer.
                dialogFragment.adapter ?: return@observe

                // A null adapter or null state maps to AdapterState.None, which falls into the
                // full-replace branch.
                when (dialogFragment.adapter?.state ?: AdapterState.None) {
                    AdapterState.PageLoading -> {
                        // The paging flag is cleared first, so it is reset even when the result
                        // has a shape that matches none of the branches below.
                        dialogFragment.isLoadingNextPage = false

                        when {
                            // A page is appended only when it arrives as exactly one wrapper item
                            // of type 141, 140 or 139, and only that wrapper's inner items are
                            // added. For example, a one-item result whose type equals
                            // TrendingType.CONTAINER_141.type appends its items, while a two-item
                            // result, or one wrapper of any other type, appends nothing.
                            result.size == 1 -> {
                                when {
                                    result[0].type == TrendingType.CONTAINER_141.type -> {
                                        // The cast relies on the type field agreeing with the
                                        // class; a wrapper whose type says 141 but which is not a
                                        // Type141ContainerTyped throws ClassCastException.
                                        val type141ContainerTyped = result[0] as Type141ContainerTyped
                                        val data = type141ContainerTyped.items

                                        dialogFragment.addData(data)
                                    }

                                    result[0].type == TrendingType.SCROLLVIEW_140.type -> {
                                        val type140ScrollViewTyped = result[0] as Type140ScrollViewTyped
                                        val data = type140ScrollViewTyped.items

                                        dialogFragment.addData(data)
                                    }

                                    result[0].type == TrendingType.VIEW_139.type -> {
                                        val type139ViewTyped = result[0] as Type139ViewTyped
                                        val data = type139ViewTyped.items

                                        dialogFragment.addData(data)
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        // Any state other than PageLoading is treated as a first load or a reload:
                        // the progress is hidden, the adapter is emptied, and then the whole
                        // result is set.
                        mBinding.progress.gone()
                        dialogFragment.adapter?.clear()
                        dialogFragment.setData(result)

                        when {
                            result.size == 1 -> {
                                // Brightness is changed only for a single VIEW_139 result; a null
                                // isBright counts as false, and nothing here lowers the brightness
                                // again.
                                if (result[0].type == TrendingType.VIEW_139.type) {
                                    val type139ViewTyped = result[0] as Type139ViewTyped
                                    val isBright = type139ViewTyped.isBright ?: false
                                    dialogFragment.isBright = isBright
                                    if (dialogFragment.isBright) {
                                        val layoutParams = dialogFragment.activity?.window?.attributes
                                        if (layoutParams != null) {
                                            // 1F is the top of the screenBrightness range of 0 to
                                            // 1, and the attributes object has to be assigned back
                                            // to the window for the change to take effect.
                                            layoutParams.screenBrightness = 1F

                                            dialogFragment.activity?.window?.attributes = layoutParams
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                mViewModel.itemsState.value = null
            }

            // Horizontal items go to the holder carried in the result, not to the dialog's
            // adapter; a null items list or null holder skips the update. This stream is not reset
            // to null, so its last value is delivered again when a new view lifecycle observes it.
            itemsStateHorizontal.observe(viewLifecycleOwner) { result ->
                if (result == null) return@observe

                val items = result.items ?: return@observe
                val holder = result.holder ?: return@observe

                holder.addData(items)
            }

            itemsReals.observe(viewLifecycleOwner) { result ->
                if (result == null) return@observe

                val holder = result.holder ?: return@observe
                // A null index becomes -1 before it is passed to the holder; like the horizontal
                // stream, itemsReals is not reset.
                holder.addData(items = result.items, index = result.index ?: -1)
            }

            itemsErrorState.observe(viewLifecycleOwner) { result ->
                if (result == null) return@observe

                // Error results replace the list content whatever the adapter's state, but unlike
                // a first load the progress is not hidden.
                dialogFragment.adapter?.clear()
                dialogFragment.setData(result)

                mViewModel.itemsErrorState.value = null
            }

            tabItemsState.observe(viewLifecycleOwner) { holder ->
                if (holder == null) return@observe
                // The holder and the dialog's container view are passed on as they are;
                // tabItemsState is not reset.
                dialogFragment.addTabItemContentData(holder, mBinding.container)
            }

            emptyState.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe

                mBinding.progress.gone()

                // Both parent casts are tried; a parent of neither type turns both canLoad calls
                // into no-ops.
                val parentF: KinoDialogFragment? =
                    dialogFragment.parentFragment as? KinoDialogFragment
                parentF?.binding?.scroll?.canLoad()

                val parent: RearFrontFragment? =
                    dialogFragment.parentFragment as? RearFrontFragment
                parent?.binding?.scroll?.canLoad()

                // PageLoading hands off to emptyData(), Success leaves the shown list untouched,
                // and any other state, including a null adapter mapped to None, calls clear() and
                // then empty() on the adapter.
                when (dialogFragment.adapter?.state ?: AdapterState.None) {
                    AdapterState.PageLoading -> {
                        dialogFragment.emptyData()
                    }

                    AdapterState.Success -> {
                    }

                    else -> {
                        dialogFragment.adapter?.clear()
                        dialogFragment.adapter?.empty()
                    }
                }

                mViewModel.emptyState.value = null
            }

            errorState.observe(viewLifecycleOwner) { result ->
                if (result == null) return@observe

                mBinding.progress.gone()
                // The message is the error result passed through defaultIfNullOrEmpty, with the
                // generic Something_went_wrong string as the default.
                val message = result.defaultIfNullOrEmpty(getString(R.string.Something_went_wrong))

                when (dialogFragment.adapter?.state ?: AdapterState.None) {
                    AdapterState.PageLoading -> {
                        // During paging the current list stays: unload() is called on the adapter,
                        // canLoad on the parent's scroll, and the message is shown in a dialog.
                        dialogFragment.adapter?.unload()
                        val parentF: KinoDialogFragment? =
                            dialogFragment.parentFragment as? KinoDialogFragment
                        parentF?.binding?.scroll?.canLoad()

                        val parent: RearFrontFragment? =
                            dialogFragment.parentFragment as? RearFrontFragment
                        parent?.binding?.scroll?.canLoad()

                        // With no context, for example after detach, this returns from the whole
                        // lambda, so the dialog is skipped and errorState is not reset to null.
                        val context = dialogFragment.context ?: return@observe
                        AlertDialog.Builder(context).apply {
                            setMessage(message)
                            // The button only dismisses the dialog; its listener body is empty.
                            setPositiveButton(R.string.cancel) { dialog, _ -> }
                        }.create().show()
                    }

                    // After a successful load the failure is reported only in a dialog; the
                    // adapter and the parent scroll are left as they are.
                    AdapterState.Success -> {
                        val context = dialogFragment.context ?: return@observe
                        AlertDialog.Builder(context).apply {
                            setMessage(message)
                            setPositiveButton(R.string.cancel) { dialog, _ -> }
                        }.create().show()
                    }

                    else -> {
                        // With no usable list, the adapter renders the error itself, and
                        // enableHeader() is passed as withHeaderLocal.
                        dialogFragment.adapter?.error(
                            message = message,
                            withHeaderLocal = dialogFragment.enableHeader()
                        )

                        val parentF: KinoDialogFragment? =
                            dialogFragment.parentFragment as? KinoDialogFragment
                        parentF?.binding?.scroll?.canLoad()

                        val parent: RearFrontFragment? =
                            dialogFragment.parentFragment as? RearFrontFragment
                        parent?.binding?.scroll?.canLoad()

                        // After the 500 ms delay on the main dispatcher, parentFragment is read
                        // again, so if the parent has changed or gone in the meantime the cast
                        // gives null and expandFront is not called.
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(timeMillis = 500L)
                            val expand: RearFrontFragment? =
                                dialogFragment.parentFragment as? RearFrontFragment
                            expand?.expandFront()
                        }
                    }
                }

                mViewModel.errorState.value = null
            }

            timeoutState.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe
                mBinding.progress.gone()

                // Follows the same three-way split as errorState, but shows the fixed Timeout
                // string and calls timeout() on the adapter in the non-paged case.
                when (dialogFragment.adapter?.state ?: AdapterState.None) {
                    AdapterState.PageLoading -> {
                        dialogFragment.adapter?.unload()
                        val parentF: KinoDialogFragment? =
                            dialogFragment.parentFragment as? KinoDialogFragment
                        parentF?.binding?.scroll?.canLoad()

                        val parent: RearFrontFragment? =
                            dialogFragment.parentFragment as? RearFrontFragment
                        parent?.binding?.scroll?.canLoad()

                        // As in errorState, a null context returns before timeoutState is reset.
                        val context = dialogFragment.context ?: return@observe
                        AlertDialog.Builder(context).apply {
                            setMessage(R.string.Timeout)
                            setPositiveButton(R.string.cancel) { dialog, _ -> }
                        }.create().show()
                    }

                    AdapterState.Success -> {
                        val context = dialogFragment.context ?: return@observe
                        AlertDialog.Builder(context).apply {
                            setMessage(R.string.Timeout)
                            setPositiveButton(R.string.cancel) { dialog, _ -> }
                        }.create().show()
                    }

                    else -> {
                        dialogFragment.adapter?.timeout(
                            withHeaderLocal = dialogFragment.enableHeader()
                        )
                        val parentF: KinoDialogFragment? =
                            dialogFragment.parentFragment as? KinoDialogFragment
                        parentF?.binding?.scroll?.canLoad()

                        val parent: RearFrontFragment? =
                            dialogFragment.parentFragment as? RearFrontFragment
                        parent?.binding?.scroll?.canLoad()

                        GlobalScope.launch(Dispatchers.Main) {
                            delay(timeMillis = 500L)
                            val expand: RearFrontFragment? =
                                dialogFragment.parentFragment as? RearFrontFragment
                            expand?.expandFront()
                        }
                    }
                }

                mViewModel.timeoutState.value = null
            }

            noInternetState.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe
                mBinding.progress.gone()

                // Mirrors timeoutState, using the No_internet_connection string and noInternet()
                // on the adapter.
                when (dialogFragment.adapter?.state ?: AdapterState.None) {
                    AdapterState.PageLoading -> {
                        dialogFragment.adapter?.unload()
                        val parentF: KinoDialogFragment? =
                            dialogFragment.parentFragment as? KinoDialogFragment
                        parentF?.binding?.scroll?.canLoad()

                        val parent: RearFrontFragment? =
                            dialogFragment.parentFragment as? RearFrontFragment
                        parent?.binding?.scroll?.canLoad()

                        // A null context skips both the dialog and the reset of noInternetState.
                        val context = dialogFragment.context ?: return@observe
                        AlertDialog.Builder(context).apply {
                            setMessage(R.string.No_internet_connection)
                            setPositiveButton(R.string.cancel) { dialog, _ -> }
                        }.create().show()
                    }

                    AdapterState.Success -> {
                        val context = dialogFragment.context ?: return@observe
                        AlertDialog.Builder(context).apply {
                            setMessage(R.string.No_internet_connection)
                            setPositiveButton(R.string.cancel) { dialog, _ -> }
                        }.create().show()
                    }

                    else -> {
                        dialogFragment.adapter?.noInternet(
                            withHeaderLocal = dialogFragment.enableHeader()
                        )
                        val parentF: KinoDialogFragment? =
                            dialogFragment.parentFragment as? KinoDialogFragment
                        parentF?.binding?.scroll?.canLoad()

                        val parent: RearFrontFragment? =
                            dialogFragment.parentFragment as? RearFrontFragment
                        parent?.binding?.scroll?.canLoad()

                        GlobalScope.launch(Dispatchers.Main) {
                            delay(timeMillis = 500L)
                            val expand: RearFrontFragment? =
                                dialogFragment.parentFragment as? RearFrontFragment
                            expand?.expandFront()
                        }
                    }
                }

                mViewModel.noInternetState.value = null
            }

            exceptionState.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe

                mBinding.progress.gone()
                // The dialogs below show this generic message.
                val message = getString(R.string.Something_went_wrong)

                // Mirrors errorState, but the state value is never used as text, and the adapter's
                // exception() call receives no message.
                when (dialogFragment.adapter?.state ?: AdapterState.None) {
                    AdapterState.PageLoading -> {
                        dialogFragment.adapter?.unload()
                        val parentF: KinoDialogFragment? =
                            dialogFragment.parentFragment as? KinoDialogFragment
                        parentF?.binding?.scroll?.canLoad()

                        val parent: RearFrontFragment? =
                            dialogFragment.parentFragment as? RearFrontFragment
                        parent?.binding?.scroll?.canLoad()

                        val context = dialogFragment.context ?: return@observe
                        AlertDialog.Builder(context).apply {
                            setMessage(message)
                            setPositiveButton(R.string.cancel) { dialog, _ -> }
                        }.create().show()
                    }

                    AdapterState.Success -> {
                        val context = dialogFragment.context ?: return@observe
                        AlertDialog.Builder(context).apply {
                            setMessage(message)
                            setPositiveButton(R.string.cancel) { dialog, _ -> }
                        }.create().show()
                    }

                    else -> {
                        dialogFragment.adapter?.exception(
                            withHeaderLocal = dialogFragment.enableHeader()
                        )

                        val parentF: KinoDialogFragment? =
                            dialogFragment.parentFragment as? KinoDialogFragment
                        parentF?.binding?.scroll?.canLoad()

                        val parent: RearFrontFragment? =
                            dialogFragment.parentFragment as? RearFrontFragment
                        parent?.binding?.scroll?.canLoad()

                        GlobalScope.launch(Dispatchers.Main) {
                            delay(timeMillis = 500L)
                            val expand: RearFrontFragment? =
                                dialogFragment.parentFragment as? RearFrontFragment
                            expand?.expandFront()
                        }
                    }
                }

                mViewModel.exceptionState.value = null
            }

            // Observed with an empty body, so its value is neither used nor reset here.
            exceptionDescription.observe(viewLifecycleOwner) { }

            refreshState.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe

                // Each non-null value triggers one refresh() before the stream is cleared.
                dialogFragment.refresh()

                mViewModel.refreshState.value = null
            }

            pagingState.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe

                // Any non-null paging value calls load() on the adapter; when the page answer
                // arrives, itemsState and the failure observers branch on adapter.state.
                dialogFragment.adapter?.load()

                mViewModel.pagingState.value = null
            }

            successTabsState.observe(viewLifecycleOwner) { result ->
                if (result == null) return@observe
                // Tab results are inserted after result.position under result.childrenGroupId
                // instead of replacing the list.
                dialogFragment.adapter?.insertAfterPosition(
                    childrenGroupId = result.childrenGroupId,
                    trendingItems = result.items,
                    position = result.position
                )

                mViewModel.successTabsState.value = null
            }

            errorTabsState.observe(viewLifecycleOwner) { message ->
                if (message == null) return@observe
                // The tab observers reset their stream before checking the context, so the value
                // is cleared even when no dialog can be shown.
                mViewModel.errorTabsState.value = null

                val context = dialogFragment.context ?: return@observe
                AlertDialog.Builder(context).apply {
                    setMessage(message)
                    setPositiveButton(R.string.cancel) { dialog, _ -> }
                }.create().show()
            }

            exceptionTabsState.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe
                mViewModel.exceptionTabsState.value = null

                val context = dialogFragment.context ?: return@observe
                AlertDialog.Builder(context).apply {
                    // This observer shows the timeout_error string, not the generic error message.
                    setMessage(R.string.timeout_error)
                    setPositiveButton(R.string.cancel) { dialog, _ -> }
                }.create().show()
            }

            timeoutTabsState.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe
                mViewModel.timeoutTabsState.value = null

                val context = dialogFragment.context ?: return@observe
                AlertDialog.Builder(context).apply {
                    setMessage(R.string.Timeout)
                    setPositiveButton(R.string.cancel) { dialog, _ -> }
                }.create().show()
            }

            noInternetTabsState.observe(viewLifecycleOwner) { state ->
                if (state == null) return@observe
                mViewModel.noInternetTabsState.value = null

                val context = dialogFragment.context ?: return@observe
                AlertDialog.Builder(context).apply {
                    // Unlike the other tab failures, this one uses check_your_connection and a
                    // close button instead of cancel.
                    setMessage(R.string.check_your_connection)
                    setPositiveButton(R.string.close) { dialog, _ -> }
                }.create().show()
            }

            enablePaging.observe(viewLifecycleOwner) { state ->
                state ?: return@observe
                // true calls canLoad and false calls canNotLoad on the scroll of a
                // KinoDialogFragment or RearFrontFragment parent; the value is not reset, so the
                // last setting is replayed to a new view.
                when {
                    state -> {
                        val parentF: KinoDialogFragment? =
                            dialogFragment.parentFragment as? KinoDialogFragment
                        parentF?.binding?.scroll?.canLoad()

                        val parent: RearFrontFragment? =
                            dialogFragment.parentFragment as? RearFrontFragment
                        parent?.binding?.scroll?.canLoad()
                    }

                    else -> {
                        val parentF: KinoDialogFragment? =
                            dialogFragment.parentFragment as? KinoDialogFragment
                        parentF?.binding?.scroll?.canNotLoad()

                        val parent: RearFrontFragment? =
                            dialogFragment.parentFragment as? RearFrontFragment
                        parent?.binding?.scroll?.canNotLoad()
                    }
                }
            }

            // The reset happens before insertDataAfterDeep runs, so a new value posted during that
            // call is not cleared by this observer.
            setDataAfterDeep.observe(viewLifecycleOwner) { data ->
                if (data == null) return@observe

                // The data is handed to insertDataAfterDeep as it is.
                mViewModel.setDataAfterDeep.value = null
                dialogFragment.insertDataAfterDeep(insertedObject = data)
            }
        }
    }
}
