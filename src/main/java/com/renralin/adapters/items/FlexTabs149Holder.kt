/*
 * Builds a row of tabs by rendering each tab's chosen block through holders made by a nested
 * UniversalAdapter and adding their views straight into a LinearLayout. Tapping a tab marks it
 * selected in the item's data, rebuilds the whole row from that state and then sends the tab's
 * action.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.renralin.RenraLin
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemFlextabs149Binding
import com.renralin.extentions.setOnBlockClickListener
import com.renralin.model.Type
import com.renralin.model.Type149FlexTabsTyped

/**
 * A row of tabs. Each tab draws its normal or selected block; a tap selects it and sends its
 * action. With tabMode "fixed" the tabs share the row equally.
 */
class FlexTabs149Holder(
    val binding: ItemFlextabs149Binding,
    getData: (String, String, Int) -> Unit = { _, _, _ -> },
    private val openUrl: (String) -> Unit = {}
) : ActionStyleBaseFlexHolder(binding.root, openUrl) {

    var item: Type149FlexTabsTyped? = null

    val adapter = UniversalAdapter(openUrl = openUrl, app = binding.root.context?.applicationContext as? RenraLin)

    override fun getViewForMargin(): ViewGroup = binding.container
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView(): View = binding.container
    override fun getBackgroundView(): View = binding.container
    override fun getBlock(): LinearLayout = binding.block

    override fun bind(trendingItem: Type, position: Int) {
        item = trendingItem as? Type149FlexTabsTyped
        itemActionStyled = item
        super.bind(trendingItem, position)
        setTabs()
    }

    private fun setTabs() {
        val tabs = binding.tabs
        // Every call starts from an empty row and makes new holders for all tabs; nothing is
        // recycled.
        tabs.removeAllViews()
        val isFixed = item?.tabMode == "fixed"
        // A selected tab with no selected block falls back to normal; a tab with neither is
        // skipped, but later tabs keep their list index.
        item?.items?.forEachIndexed { index, tab ->
            val block = (if (tab.isSelected) tab.selected else tab.normal) ?: tab.normal ?: return@forEachIndexed
            val holder = adapter.createItemHolder(tabs, block.type)
            holder.baseFlexHolder.bind(block, index)
            val view = holder.itemView
            (view.parent as? ViewGroup)?.removeView(view)
            // Fixed tabs get width 0 and weight 1, so three tabs each take a third of the row.
            tabs.addView(view, if (isFixed) LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                else LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            view.setOnBlockClickListener { selectTab(index) }
        }
    }

    fun selectTab(index: Int) {
        val tabs = item?.items ?: return
        val tab = tabs.getOrNull(index) ?: return
        // Exactly one tab is left selected; an out-of-range index has already returned without
        // changes.
        tabs.forEachIndexed { i, it -> it.isSelected = i == index }
        setTabs()
        tab.action?.takeIf { it.isNotEmpty() }?.let { openUrl(it) }
    }
}
