/*
 * Binds a circle-icons item: the row's own style goes through the base flex holder, and its icons
 * are fed to a nested UniversalAdapter shown in a horizontal RecyclerView.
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
import com.renralin.databinding.ItemCircleicons161Binding
import com.renralin.model.Type
import com.renralin.model.Type161CircleIconsTyped

/**
 * A horizontal row of round icons; each icon is a block of its own and sends its own action.
 */
class CircleIcons161Holder(
    val binding: ItemCircleicons161Binding,
    private val openUrl: (String) -> Unit = {}
) : ActionStyleBaseFlexHolder(binding.root, openUrl) {

    var item: Type161CircleIconsTyped? = null

    // One nested adapter per holder, reused across binds; app is null when the application context
    // is not a RenraLin.
    val adapter = UniversalAdapter(openUrl = openUrl, app = binding.root.context?.applicationContext as? RenraLin)

    override fun getViewForMargin(): ViewGroup = binding.container
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView(): View = binding.container
    override fun getBackgroundView(): View = binding.container
    override fun getBlock(): LinearLayout = binding.block

    override fun bind(trendingItem: Type, position: Int) {
        // Another item type leaves item null, so the nested list below is given an empty list.
        item = trendingItem as? Type161CircleIconsTyped
        itemActionStyled = item
        super.bind(trendingItem, position)
        val rv = binding.rv
        rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
        rv.adapter = adapter
        // toMutableList hands setData a new list, so the nested adapter does not share the item's
        // own list.
        adapter.setData(item?.items?.toMutableList() ?: mutableListOf(), rv)
    }
}
