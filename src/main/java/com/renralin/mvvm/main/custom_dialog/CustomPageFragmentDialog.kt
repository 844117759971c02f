/*
 * Hosts a content page inside a dialog and lets other parts of the app change its rendered list in
 * place: remove items by group id, fetch more data, make items blink, restore state and insert new
 * items. insertDataAfterDeep does the most work. It either opens the item's URLs through the
 * activity's navigation controller, or finds the view tagged with the item's group and replaces
 * that group's content. The replacement happens in one of three places: the page RecyclerView
 * (mirrored into the cached 140 structure block), a container holder (with a fade) or a 140 scroll
 * view holder's adapter. refresh clears the page, records the new URL and any background from the
 * deep link, and then reloads.
 */
package com.renralin.mvvm.main.custom_dialog

import android.animation.Animator
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renralin.R
import com.renralin.TagWithData
import com.renralin.adapters.UniversalAdapter
import com.renralin.adapters.items.Blinkable
import com.renralin.enums.TrendingType
import com.renralin.extentions.clear160Slider
import com.renralin.extentions.clearAllVideos
import com.renralin.extentions.defaultIfNullOrEmpty
import com.renralin.extentions.getPx
import com.renralin.extentions.show
import com.renralin.model.FlexType
import com.renralin.model.InsertedObject
import com.renralin.model.Type
import com.renralin.model.Type140ScrollViewTyped
import com.renralin.model.Type141ContainerTyped
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.custom.Exitable
import com.renralin.mvvm.main.custom.GetDatable
import com.renralin.mvvm.main.custom.Refreshable
import com.renralin.mvvm.main.custom.Removable
import com.renralin.mvvm.main.custom.ReturnableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class CustomPageFragmentDialog : CustomLifecicleFragmentDialog(), Exitable, Removable, GetDatable, Refreshable, ReturnableState, Blinkable {

    /**
     * A non-empty viewModel.refreshUrl takes priority over urlArg. A value that does not start
     * with "http" gets marsUrl from remote config put in front of it, so a relative "/page"
     * becomes marsUrl + "/page". The result is "" while viewModel is null.
     */
    override val url: String
        get() {
            if (viewModel == null) return ""
            var url = urlArg
            if (viewModel!!.refreshUrl.isNotEmpty()) {
                url = viewModel!!.refreshUrl
            }
            // The "http" check also lets "https" URLs through unchanged.
            if (!url.startsWith("http")) {
                url = remoteConfigHelper.MarsConfig().marsUrl + url
            }
            return url
        }


    /**
     * Returns how many items the adapter removed for the group, or 0 when there is no adapter or
     * it returns null.
     */
    override fun removeItems(groupId: String): Int {
        val deleted = adapter?.removeItems(rv, groupId)
        return deleted ?: 0
    }

    /**
     * Only forwards to the view model, so the call does nothing while viewModel is null.
     */
    override fun getData(url: String, deep: String, removedHeight: Int, group: String) {
        viewModel?.getOnlyData(url, deep, removedHeight, group)
    }

    override fun getStringData(url: String) {
      viewModel?.getStringData(url)
    }

    /**
     * A non-null urls list takes over the whole call: the URLs are opened and nothing is inserted,
     * even when the list is empty.
     */
    override fun insertDataAfterDeep(insertedObject: InsertedObject) {
        val urls = insertedObject.item.urls
        if (urls != null) {
            val listener = (activity as? MainActivity) ?: return
            // The loop runs on IO so that delay can pause it. Each openURL is posted to the main
            // looper because navigation must run on the UI thread.
            listener.viewModel?.viewModelScope?.launch(Dispatchers.IO) {
                urls.forEach { url ->
                    Handler(listener.mainLooper).post {
                        listener.viewModel?.navigationController?.openURL(url)
                    }
                    // Posting happens right away, so the 700 ms pause only holds back the next URL
                    // after one containing "transition=dismiss".
                    if (url.contains("transition=dismiss")) {
                        Log.e("TEST", "delay(700)")
                        delay(700)
                    }
                }
            }
            return
        }
        // Finds the view whose tag equals a TagWithData built from the group. Its parent decides
        // which of the replacement paths below runs.
        val tag = binding?.root?.findViewWithTag<View>(TagWithData(insertedObject.group))
        if (tag?.parent is RecyclerView) {
            // Replace the group's items in the page list with the mapped inserted item
            val rvAdapter = binding?.container?.findViewById<RecyclerView>(R.id.rv)?.adapter as? UniversalAdapter ?: return
            // The position is read before removal, so the new item goes where the group's first
            // item stood.
            val position = rvAdapter.trendingItems.indexOfFirst {
                (it as? FlexType)?.groupIds?.contains(insertedObject.group) == true
            }
            rvAdapter.removeItems(insertedObject.group)
            val type = mapper.mapToViewFromDeep(mutableListOf(insertedObject.item), insertedObject.deep, null).firstOrNull() ?: return
            rvAdapter.insertOnPosition(position, mutableListOf(type))
            // Applies the same change to itemsStructure so that later rebuilds keep it. Here the
            // new item is appended at the end of the block, not at the list position. If items is
            // not a MutableList, the structure stays unchanged.
            val structureBlock = find140StructureBlock(itemsStructure) ?: return
            val sameGroupItems = structureBlock.items.filter {
                (it as? FlexType)?.groupIds?.contains(insertedObject.group) == true
            }
            (structureBlock.items as? MutableList<Type>)?.removeAll(sameGroupItems)
            (structureBlock.items as? MutableList<Type>)?.add(type)
        } else if (tag != null) {
            // The tag holds references to the holders that render this group.
            val containerHolder = tag.tag as? TagWithData ?: return
            val tagContainerHolder = containerHolder.containerHolder
            if (tagContainerHolder != null) {
                val collectedViews = ArrayList<View>()
                findViewsWithGroupId(binding?.root, insertedObject.group, collectedViews)
                // The first matched view is dropped from the list, so it is neither faded nor
                // cleared below.
                collectedViews.removeAt(0)

                // The other views of the same group fade out together with the target.
                collectedViews.forEach {
                    (it.tag as? TagWithData)?.containerHolder?.binding?.root?.animate()?.alpha(0f)
                }

                tagContainerHolder.binding.root
                    .animate()
                    .alpha(0f)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {

                        }

                        // Once the fade-out ends, the other group views are emptied and re-bound,
                        // and then the target gets the new mapped data.
                        override fun onAnimationEnd(animation: Animator) {
                            collectedViews.forEach {
                                (it.tag as? TagWithData)?.containerHolder?.let { containerHolderViewItem ->
                                    containerHolderViewItem.item?.items = ArrayList()
                                    containerHolderViewItem.removeMarginsAndPaddings()
                                    containerHolderViewItem.setData()
                                    containerHolderViewItem.binding.root.requestLayout()
                                }
                            }
                            tagContainerHolder.binding.root.clearAnimation()

                            // The width passed to the mapper is the item's _width plus its left
                            // and right margins converted by getPx. For example, 300 with margins
                            // converting to 16 and 16 gives 332. When _width is null, null is
                            // passed instead.
                            var w: Int? = null
                            if (tagContainerHolder.item?._width != null) {
                                w = tagContainerHolder.item?._width!! +  (tagContainerHolder.item?.style?.margin?.left?.getPx() ?: 0) + (tagContainerHolder.item?.style?.margin?.right?.getPx() ?: 0)
                            }

                            val data = mapper.mapToViewFromDeep(listOf(insertedObject.item), insertedObject.deep, w)
                            tagContainerHolder.item?.items = data
                            tagContainerHolder.removeMarginsAndPaddings()
                            tagContainerHolder.setData(data)
                            tagContainerHolder.binding.root.requestLayout()
                            // Fades the refilled container back in, clearing the animation when it
                            // ends or is cancelled.
                            tagContainerHolder.binding.root.animate()?.alpha(1f)?.setListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {}
                                override fun onAnimationEnd(animation: Animator) {
                                    tagContainerHolder.binding.root.clearAnimation()
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    tagContainerHolder.binding.root.clearAnimation()
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                    tagContainerHolder.binding.root.clearAnimation()
                                }
                            })
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            tagContainerHolder.binding.root.clearAnimation()
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            tagContainerHolder.binding.root.clearAnimation()
                        }
                    })
            }
            // This check is separate from the container holder branch above, so both can run for
            // the same tag.
            val scrollView140Holder = containerHolder.scrollView140Holder
            if (scrollView140Holder != null) {
                // An empty items list leaves the scroll view as it is.
                if (insertedObject.items.isEmpty()) return
                val mappedItems = mapper.mapToViewFromDeep(insertedObject.items, insertedObject.deep, scrollView140Holder.item?._width)
                // When the mapping yields exactly one 141 container or 140 scroll view, its
                // children are unwrapped into the existing scroll view instead of nesting a second
                // scroller inside it. If the cast fails, nothing is set.
                if (mappedItems.size == 1 && (mappedItems[0].type == TrendingType.CONTAINER_141.type || mappedItems[0].type == TrendingType.SCROLLVIEW_140.type)) {
                    (mappedItems[0] as? Type141ContainerTyped)?.let {
                        (scrollView140Holder.rv?.adapter as? UniversalAdapter)?.setData(it.items, scrollView140Holder.rv!!)
                        scrollView140Holder.item?.items = it.items
                    }

                    (mappedItems[0] as? Type140ScrollViewTyped)?.let {
                        (scrollView140Holder.rv?.adapter as? UniversalAdapter)?.setData(it.items, scrollView140Holder.rv!!)
                        scrollView140Holder.item?.items = it.items
                    }
                } else {
                    (scrollView140Holder.rv?.adapter as? UniversalAdapter)?.setData(mappedItems, scrollView140Holder.rv!!)
                    scrollView140Holder.item?.items = mappedItems
                }
            }
        }
    }

    /**
     * These fixed answers make the page show a header, report "Custom" as its origin, have tab
     * position -1, need no initial load and refuse exit.
     */
    override fun enableHeader(): Boolean {
        return true
    }

    override fun getFrom(): String {
        return "Custom"
    }

    override fun getTabPosition(): Int {
        return -1
    }

    override fun needLoad(): Boolean {
        return false
    }

    override fun canExit(): Boolean {
        return false
    }

    /**
     * Sliders and videos in each child are cleared before the views are removed, then the progress
     * indicator is shown while the page reloads.
     */
    override fun refresh(_url: String, deepLink: String?) {
        binding?.container?.apply {
            for (i in 0 until childCount) {
                getChildAt(i).clear160Slider()
                getChildAt(i).clearAllVideos()
            }
        }
        binding?.container?.removeAllViews()
        binding?.progress?.show(true)
        // A blank _url keeps the refreshUrl already stored, so the url getter goes on using it.
        if (!_url.isNullOrBlank()) {
            viewModel?.refreshUrl = _url.defaultIfNullOrEmpty(url)
        }
        // A deep link that fails to parse leaves uri null, and the background step is skipped.
        var uri: Uri? = null
        if (deepLink != null) {
            try {
                uri = Uri.parse(deepLink)
            } catch (e: RuntimeException) {
            }
        }
        if (uri != null) {
            // The background is stored on the view model as well as applied, so it is kept
            // alongside the page state.
            uri.getQueryParameter("background")?.let { screenBackground ->
                viewModel?.bg = screenBackground
                setScreenBackground(screenBackground)
            }

        }
        // Reloads the page through the refresh() overload that takes no arguments, after the URL
        // and background are set.
        refresh()
    }

    override fun returnState(deep: String) {
        // Without a binding there is no list to restore, so the call returns.
        binding ?: return
        adapter?.returnState(binding!!.rv, deep)
    }

    override fun blink(groupId: String) {
        // The adapter decides which items in rv belong to groupId and makes them blink.
        adapter?.blinkItems(rv, groupId)
    }
}
