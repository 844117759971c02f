/*
 * Shows a Type148ScrollListTyped as a horizontal RecyclerView backed by one UniversalAdapter,
 * which lives as long as the holder. The adapter receives the holder's callbacks for nested
 * blocks. Its loadHorizontalData hook calls loadNextPage with this holder, so the page loader can
 * hand results back through addData. bind resets the layout manager and the adapter's data from
 * the item on every call, while addData appends to whatever the adapter already holds.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renralin.RenraLin
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemScrolllist148Binding
import com.renralin.enums.TrendingType
import com.renralin.model.DynamicActionTyped
import com.renralin.model.Type
import com.renralin.model.Type148ScrollListTyped
import com.renralin.model.Type156DynamicContainerTyped

/**
 * A horizontal list. A loading block (151) at its end asks for the next page through
 * loadNextPage with this holder; the page comes back through addData.
 */
class ScrollList148Holder(
    val binding: ItemScrolllist148Binding,
    private val openUrl: (String) -> Unit = {},
    private val openExistedPage: (DynamicActionTyped, Int, Int) -> Unit = { _, _, _ -> },
    private val added156DynamicContainerTyped: (Type156DynamicContainerTyped) -> Unit = {},
    private val onStoryTap: (Boolean) -> Boolean = { false },
    private val storyTapEnabled: () -> Boolean = { false },
    private val skeletonLoader: (String, SkeletonLoader159ContainerHolder?) -> Unit = { _, _ -> },
    private val loadNextPage: (String, ScrollList148Holder?) -> Unit = { _, _ -> },
    private val loadReals: (String, Int, Reals169Holder) -> Unit = { _, _, _ -> }
) : ActionStyleBaseFlexHolder(binding.root, openUrl) {

    var item: Type148ScrollListTyped? = null

    // Created once per holder and reused across binds; setData replaces its content on each bind.
    val adapter = UniversalAdapter(
        openUrl = openUrl,
        app = binding.root.context?.applicationContext as? RenraLin,
        openExistedPage = openExistedPage,
        added156DynamicContainerTyped = added156DynamicContainerTyped,
        goToNextStory = onStoryTap,
        isStoryTapEnabled = storyTapEnabled,
        skeletonLoader = skeletonLoader,
        loadNextPage = loadNextPage,
        loadHorizontalData = { url -> loadNextPage(url, this) },
        loadReals = loadReals
    )

    override fun getViewForMargin(): ViewGroup = binding.container
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView(): View = binding.container
    override fun getBackgroundView(): View = binding.container
    override fun getBlock(): LinearLayout = binding.block

    override fun bind(trendingItem: Type, position: Int) {
        // A type other than Type148ScrollListTyped leaves item null, and the list is then set to
        // an empty list.
        item = trendingItem as? Type148ScrollListTyped
        itemActionStyled = item
        super.bind(trendingItem, position)
        val rv = binding.rv
        // A new horizontal, non-reversed manager is created on every bind.
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
        rv.adapter = adapter
        // toMutableList gives the adapter a list of its own; null items give an empty list.
        adapter.setData(item?.items?.toMutableList() ?: mutableListOf(), rv)
    }

    /**
     * Adds a loaded page: the trailing loading block goes, the page's items (the items of a
     * returned 148 list, or the returned blocks themselves) are appended.
     */
    fun addData(items: List<Type>) {
        // A returned 148 list with items A and B, plus a lone block C, yields A, B, C. A 148 list
        // whose items are null contributes nothing.
        val newItems = items.flatMap { (it as? Type148ScrollListTyped)?.items ?: listOf(it) }
        // Only a trailing loading block is removed, and it is removed before the insert so it does
        // not end up in the middle. If the last item is anything else, nothing is removed.
        if (adapter.trendingItems.lastOrNull()?.type == TrendingType.LOADING_151.type) {
            adapter.removeLast()
        }
        adapter.insertData(newItems, binding.rv)
    }
}
