/*
 * Hosts a page fragment that builds its request address, refreshes its content, and swaps groups
 * of already shown views in place. getUrl() picks the address from the view model's refreshUrl
 * first and the link argument second, so refresh(url, ...) changes later loads by storing a new
 * refreshUrl. Each view creation runs initPure() and then initFcmToken(). insertDataAfterDeep()
 * either opens URLs through the main activity or finds the views tagged with a group and replaces
 * their content. It does this through container holders with fade animations, scroll view holders,
 * or the RecyclerView adapter and its structure block.
 */
package com.renralin.mvvm.main.custom

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.TagWithData
import com.renralin.adapters.UniversalAdapter
import com.renralin.adapters.items.View139Holder
import com.renralin.enums.TrendingType
import com.renralin.extentions.getPx
import com.renralin.extentions.show
import com.renralin.model.FlexType
import com.renralin.model.InsertedObject
import com.renralin.model.Type
import com.renralin.model.Type140ScrollViewTyped
import com.renralin.model.Type141ContainerTyped
import com.renralin.mvvm.main.MainActivity

open class CustomPageFragment() : CustomLifecicleFragment(), Exitable, Refreshable, ReturnableState, GetDatable, Expanded {

    /**
     * Returns "" when there is no view model. A non-empty refreshUrl wins over the link argument.
     * For example, a link of "/feed" becomes the configured base address plus "/feed?". A link
     * that already starts with "http" keeps its host, and it gets a trailing "?" only if it has no
     * "?" yet.
     */
    override fun getUrl(): String
        {
            val viewModel = this.viewModel ?: return ""
            if (viewModel.refreshUrl.isNotEmpty()) {
                return viewModel.refreshUrl
            }
            var url = this.linkArg ?: ""
            if (url.isNotEmpty()) {
                // Any link not starting with "http", which also covers "https", is treated as a
                // path on the configured base address.
                url = if (!url.startsWith("http")) remoteConfigHelper.MarsConfig().marsUrl + url else url
                url = if (!url.contains("?")) "$url?" else url
            }
            return url
        }

    override fun enableHeader(): Boolean = enableHeaderArg

    override fun getTabPosition(): Int
        = positionArg

    override fun initPure() {
        // Only the fragment at tab position 0 triggers the application-level initPure, so the
        // other tabs do not repeat it.
        if (positionArg == 0) {
            (context?.applicationContext as? RenraLin)?.initPure()
        }
    }

    /**
     * Sends the token only when a token for the base service exists, the FCM token is not yet
     * marked valid on the server, and the stored FCM token is not blank.
     */
    override fun initFcmToken() {
        (activity as? MainActivity)?.let { activity ->
            if (activity.sharedPreferencesHelper.isMarsTokenExist()
                && !activity.sharedPreferencesHelper.getFCMTokenValidOnServer()) {
                activity.sharedPreferencesHelper.getFCMToken().let {
                    if (it.isNotBlank()) {
                        // The path starts with "/", so the base address is always prepended here.
                        val url = "/api/RegisterFcmDeviceToken?fcmToken=$it".let { url ->
                            if (!url.startsWith("http")) remoteConfigHelper.MarsConfig().marsUrl + url else url
                        }
                        activity.viewModel?.sendFcmToken(url)
                    }
                }
            }
        }
    }

    /**
     * Marks scroll view holders as active on the first two children of the container's first
     * child, then the first child itself if its tag is a View139Holder. Views with any other tag
     * are skipped silently.
     */
    fun activeFragment() {
        val container = binding?.container ?: return
        val childAt = container.getChildAt(0)
        (childAt as? ViewGroup)
            ?.getChildAt(0)
            ?.tag?.let {
                (it as? TagWithData)?.scrollView140Holder?.setActiveOnTab()
            }
        (childAt as? ViewGroup)
            ?.getChildAt(1)
            ?.tag?.let {
                (it as? TagWithData)?.scrollView140Holder?.setActiveOnTab()
            }
        (childAt?.tag as? View139Holder)?.setActiveOnTab()
    }

    override fun needLoad() = needLoadArg

    /**
     * Swipe-to-refresh is turned off for this page type.
     */
    override fun isSwipeRefresh(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPure()
        initFcmToken()
    }

    /**
     * Only the "expand" transition counts as expanded; it is also one of the transitions that
     * canExit() rejects.
     */
    override fun isExpanded(): Boolean {
        return transition == "expand"
    }

    /**
     * Stops every story holder and clears its video first, then shrinks the root towards the
     * tapped point. A missing clickCenterX or clickCenterY gives 0, so the view shrinks without
     * moving.
     */
    override fun startExpandedEndAnimation(animationTime: Long) {
        storyDynamicHolders.forEach {
            it.stopStory()
            it.clearVideoRss()
        }

        binding?.root?.let { view ->
            val centerX = arguments?.getInt("clickCenterX") ?: 0
            val centerY = arguments?.getInt("clickCenterY") ?: 0

            view.animate()
                .apply {
                    scaleX(0.0001f)
                    scaleY(0.0001f)
                    translationX(centerX.toFloat())
                    translationY(centerY.toFloat())
                    duration = animationTime
                }.start()
        }
    }

    /**
     * Returns false for "push", "fullscreen" and "expand", and true for any other transition
     * value.
     */
    override fun canExit(): Boolean {
        return transition != "push" && transition != "fullscreen" && transition != "expand"
    }

    /**
     * The progress indicator is shown before either branch. A blank url keeps the previous
     * refreshUrl, while a non-blank one replaces it so getUrl() returns it on this and later
     * refreshes.
     */
    override fun refresh(url: String, deepLink: String?) {
        binding?.progress?.show(true)
        if (url.isBlank()) {
            refresh()
        } else {
            viewModel?.refreshUrl = url
            refresh()
        }
    }

    /**
     * Does nothing while the view binding is absent.
     */
    override fun returnState(deep: String) {
        binding?.let { binding ->
            adapter?.returnState(binding.rv, deep)
        }
    }

    override fun getData(url: String, deep: String, removedHeight: Int, group: String) {
        viewModel?.getOnlyData(url, deep, removedHeight, group)
    }

    override fun getStringData(url: String) {
        viewModel?.getStringData(url)
    }

    /**
     * A non-null urls list, even an empty one, only opens each URL through the main activity's
     * navigation controller and skips the insertion entirely. Otherwise the views of
     * insertedObject.group are replaced.
     */
    override fun insertDataAfterDeep(insertedObject: InsertedObject) {
        insertedObject.item.urls?.let { urls ->
            urls.forEach {
                (activity as? MainActivity)
                    ?.viewModel
                    ?.navigationController
                    ?.openURL(it)
            }
        } ?: run {
            // findViewWithTag compares tags with equals, so the match is a view whose tag equals a
            // TagWithData built from the group alone. When no view matches, the first branch runs
            // with a null tag and does nothing.
            val view = binding?.root?.findViewWithTag<View>(TagWithData(insertedObject.group))
            // Only a view placed directly in a RecyclerView goes through the adapter path below.
            if (view?.parent !is RecyclerView) {
                view?.tag?.let {
                    (it as? TagWithData)?.let { tagData ->
                        tagData.containerHolder?.let { holder ->
                            val vies = mutableListOf<View>()
                            // Collects every view of the group; removing index 0 needs at least
                            // one match.
                            findViewsWithGroupId(binding?.root, insertedObject.group, vies)
                            vies.removeAt(0)
                            vies.forEach {
                                (it?.tag as? TagWithData)?.containerHolder?.binding?.root?.animate()
                                    ?.alpha(0f)
                            }
                            // Fades this container out, swaps its content when the fade ends, then
                            // fades it back in.
                            holder.binding.root.animate()
                                .alpha(0f)
                                .apply {
                                    setListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {
                                        }

                                        override fun onAnimationEnd(animation: Animator) {
                                            // Empty the other containers of the same group
                                            vies.forEach {
                                                val currentHolder = (it?.tag as? TagWithData)?.containerHolder
                                                currentHolder?.let { vh ->
                                                    vh.item?.items = ArrayList()
                                                    vh.removeMarginsAndPaddings()
                                                    vh.setData()
                                                    vh.binding.root.requestLayout()
                                                }
                                            }
                                            holder.binding.root.clearAnimation()
                                            // Adds the horizontal margins to the known width
                                            // before mapping. For example, a width of 300 with
                                            // left and right margins of 8 px each gives 316. A
                                            // null width is passed to the mapper as null.
                                            var currentWidth: Int? = holder.item?._width
                                            if (currentWidth != null) {
                                                currentWidth = currentWidth + ((holder.item?.style?.margin?.left?.getPx() ?: 0) +
                                                    (holder.item?.style?.margin?.right?.getPx() ?: 0))
                                            }
                                            // Only insertedObject.item is mapped here. The result
                                            // is stored on the holder's item as well as shown, so
                                            // both stay in step.
                                            val mapData = mapper.mapToViewFromDeep(listOf(insertedObject.item), insertedObject.deep, currentWidth)
                                            holder.item?.items = mapData
                                            holder.removeMarginsAndPaddings()
                                            holder.setData(mapData)
                                            holder.binding.root.requestLayout()
                                            holder.binding.root.animate()
                                                ?.alpha(1f)
                                                ?.apply {
                                                    setListener(object : Animator.AnimatorListener {
                                                        override fun onAnimationStart(animation: Animator) {
                                                        }

                                                        override fun onAnimationEnd(animation: Animator) {
                                                            holder.binding.root.clearAnimation()
                                                        }

                                                        override fun onAnimationCancel(animation: Animator) {
                                                            holder.binding.root.clearAnimation()
                                                        }

                                                        override fun onAnimationRepeat(animation: Animator) {
                                                            holder.binding.root.clearAnimation()
                                                        }
                                                    })
                                                }
                                        }

                                        override fun onAnimationCancel(animation: Animator) {
                                            holder.binding.root.clearAnimation()
                                        }

                                        override fun onAnimationRepeat(animation: Animator) {
                                            holder.binding.root.clearAnimation()
                                        }
                                    })
                                }
                        }
                        // A scroll view holder is updated only when insertedObject.items is
                        // non-empty.
                        tagData.scrollView140Holder?.let { holder ->
                            if (insertedObject.items.isNotEmpty()) {
                                val mapData = mapper.mapToViewFromDeep(
                                    insertedObject.items,
                                    insertedObject.deep,
                                    holder.item?._width
                                )
                                // A single container or scroll view result is unwrapped. For
                                // example, one container holding 5 items puts those 5 items into
                                // the existing list instead of nesting a new list.
                                if (mapData.size == 1
                                    && (mapData[0].type == TrendingType.CONTAINER_141.type || mapData[0].type == TrendingType.SCROLLVIEW_140.type)
                                ) {
                                    (mapData[0] as? Type141ContainerTyped)?.let { type141Container ->
                                        (holder.rv?.adapter as? UniversalAdapter)?.setData(type141Container.items, holder.rv!!)
                                        holder.item?.items = type141Container.items
                                    }
                                    (mapData[0] as? Type140ScrollViewTyped)?.let { type141Container ->
                                        (holder.rv?.adapter as? UniversalAdapter)?.setData(type141Container.items, holder.rv!!)
                                        holder.item?.items = type141Container.items
                                    }
                                } else {
                                    (holder.rv?.adapter as? UniversalAdapter)?.setData(mapData, holder.rv!!)
                                    holder.item?.items = mapData
                                }
                            }
                        }
                    }
                }
            } else {
                binding?.container
                    ?.run {
                        (findViewById<RecyclerView>(R.id.rv)
                            ?.adapter as? UniversalAdapter)
                            ?.run {
                                // The position is taken before removeItems() so the new item goes
                                // where the group's first item was.
                                val position = trendingItems.indexOfFirst { (it as? FlexType)?.groupIds?.contains(insertedObject.group) ?: false }
                                removeItems(insertedObject.group)
                                // Only the first mapped item is inserted; an empty mapping result
                                // leaves the group removed.
                                mapper.mapToViewFromDeep(
                                    mutableListOf(insertedObject.item),
                                    insertedObject.deep,
                                    null
                                ).firstOrNull()?.let {
                                    this.insertOnPosition(position, mutableListOf(it))
                                    // Keeps the structure block in step: group members are dropped
                                    // and the new item is appended at the end. This happens only
                                    // when its items list is mutable.
                                    find140StructureBlock(itemsStructure)?.apply {
                                        val deleteItems = mutableListOf<Type>()
                                        this.items.forEach { type ->
                                            if ((type as? FlexType)?.groupIds?.contains(insertedObject.group) == true) {
                                                deleteItems.add(type)
                                            }
                                        }
                                        (this.items as? MutableList<Type>)?.removeAll(deleteItems)
                                        (this.items as? MutableList<Type>)?.add(it)
                                    }
                                }
                            }
                    }
            }
        }
    }
}
