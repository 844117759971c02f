/*
 * Renders a Type139ViewTyped page by creating a child holder for every item through its own
 * UniversalAdapter and stacking the child views in a ConstraintLayout, with no RecyclerView. The
 * adapter is built once with the page-level callbacks, so every child holder it creates gets the
 * same URL, video, form, keyboard, story and paging hooks. bind passes on the item's
 * ignoreStatusBar flag, tags the root with this holder and rebuilds all children. unbind stops
 * child videos through the holder list that setData fills, and setActiveOnTab sends the item's
 * analytics.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.renralin.RenraLin
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemView139Binding
import com.renralin.extentions.stopAllVideo
import com.renralin.helpers.AnalyticsHelper
import com.renralin.model.DynamicActionTyped
import com.renralin.model.Type
import com.renralin.model.Type139ViewTyped
import com.renralin.model.Type156DynamicContainerTyped

/**
 * The root block of a page: its children stand one under another in container, which takes the
 * page's padding (and the status bar height, see BaseFragment.setIgnoreStatusBarState).
 */
class View139Holder(
    val binding: ItemView139Binding,
    private val openUrl: (String) -> Unit = {},
    private val setLocked: (Boolean) -> Unit = {},
    private val onFullVideo: (String, Long, Int, Boolean) -> Unit = { _, _, _, _ -> },
    private val openFullVideoFromWebView: (View?, WebChromeClient.CustomViewCallback?) -> Unit = { _, _ -> },
    private val closeFullVideoFromWebView: () -> Unit = {},
    private val validateForm: (String) -> Unit = {},
    private val onEndOfScroll: () -> Unit = {},
    private val ignoreStatusBar: (Boolean) -> Unit = {},
    private val hideSoftKeyboard: () -> Unit = {},
    private val openExistedPage: (DynamicActionTyped, Int, Int) -> Unit = { _, _, _ -> },
    private val added156DynamicContainer: (Type156DynamicContainerTyped) -> Unit = {},
    private val showPermissions: () -> Unit = {},
    private val onStoryTap: (Boolean) -> Boolean = { false },
    private val storyTapEnabled: () -> Boolean = { false },
    private val skeletonLoader: (String, SkeletonLoader159ContainerHolder?) -> Unit = { _, _ -> },
    private val loadNextPage: (String, ScrollList148Holder?) -> Unit = { _, _ -> },
    private val loadReals: (String, Int, Reals169Holder) -> Unit = { _, _, _ -> }
) : ActionStyleBaseFlexHolder(binding.root, openUrl) {

    var item: Type139ViewTyped? = null

    // One adapter per page holder; setData reuses it and replaces its items and holder list on
    // every bind.
    val adapter = UniversalAdapter(
        openUrl = openUrl,
        onFullVideo = onFullVideo,
        openFullVideoFromWebView = openFullVideoFromWebView,
        closeFullVideoFromWebView = closeFullVideoFromWebView,
        setLocked = setLocked,
        validateForm = validateForm,
        app = binding.root.context?.applicationContext as? RenraLin,
        scrollStarted = onEndOfScroll,
        hideKeyboard = hideSoftKeyboard,
        openExistedPage = openExistedPage,
        added156DynamicContainerTyped = added156DynamicContainer,
        requestCameraPermissionFromWebView = showPermissions,
        goToNextStory = onStoryTap,
        isStoryTapEnabled = storyTapEnabled,
        skeletonLoader = skeletonLoader,
        loadNextPage = loadNextPage,
        loadReals = loadReals
    )

    // Margin goes on parent, while padding, foreground and background go on container.
    override fun getViewForMargin(): ViewGroup = binding.parent
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView(): View = binding.container
    override fun getBackgroundView(): View = binding.container
    override fun getBlock(): LinearLayout = binding.block

    override fun bind(trendingItem: Type, position: Int) {
        item = trendingItem as? Type139ViewTyped
        itemActionStyled = item
        super.bind(trendingItem, position)
        // Runs on every bind; a missing item or flag reports false.
        ignoreStatusBar(item?.ignoreStatusBar == true)
        // The root's tag refers to this holder.
        binding.root.tag = this
        setData(item?.items ?: emptyList())
    }

    // The page fills the screen's width; its height follows its children.
    override fun setSize() {
        // A null layoutParams, as on a view not yet laid out, leaves the width unchanged.
        binding.block.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.parent.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
    }

    // Children are chained top to bottom, each one as wide as the container.
    private fun setData(items: List<Type>) {
        val container = binding.container
        // Every old child is removed first, so each bind rebuilds the whole page.
        container.removeAllViews()
        adapter.trendingItems = items
        // Cleared so the list holds only this bind's holders, which unbind later walks.
        adapter.createdItemHolderList.clear()
        // The first child attaches to the parent's top; each later child attaches to the previous
        // view's bottom.
        var prevId = ConstraintSet.PARENT_ID
        items.forEachIndexed { index, child ->
            val holder = adapter.createItemHolder(container, child.type)
            holder.baseFlexHolder.bind(child, index)
            adapter.createdItemHolderList.add(holder)
            val view = holder.itemView
            (view.parent as? ViewGroup)?.removeView(view)
            // ConstraintSet links views by id, so each child needs an id unique in the container.
            view.id = ViewCompat.generateViewId()
            // A width of 0 means match constraints, so with start and end tied to the parent the
            // child spans the container's width.
            container.addView(view, ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The set is cloned from the container each time, so it keeps the earlier children's
            // constraints. For children A, B and C: A's top meets the parent's top, B's top meets
            // A's bottom and C's top meets B's bottom.
            val set = ConstraintSet()
            set.clone(container)
            set.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.connect(view.id, ConstraintSet.TOP, prevId,
                if (prevId == ConstraintSet.PARENT_ID) ConstraintSet.TOP else ConstraintSet.BOTTOM)
            set.applyTo(container)
            prevId = view.id
        }
    }

    fun setActiveOnTab() {
        // Passes the item's analytics, possibly null, to AnalyticsHelper.
        AnalyticsHelper.showAnalytics(itemActionStyled?.analytics)
    }

    // Stops the videos of the page's children when the page leaves the screen.
    fun unbind() {
        // Reaches only the holders created by the latest setData.
        adapter.createdItemHolderList.forEach { it.itemView.stopAllVideo() }
    }
}
