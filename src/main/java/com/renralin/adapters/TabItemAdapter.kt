/*
 * Shows a row of tab titles and asks the caller to load content for the selected tab. Each title
 * is drawn by a type-143 title holder placed inside a tab cell. The selected index is kept in
 * currentSelectedPosition and in each item's isSelected flag. A tap or setCurrentTab changes both,
 * rebinds the old and new cells, then runs loadContent. Loads go out through loadTabItem, and each
 * item's isLoading flag stops repeat requests. Items of type 154 show only a progress bar, and
 * their url is requested when the cell is attached to the window, not on selection.
 */
package com.renralin.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renralin.R
import com.renralin.databinding.ItemFlexTabsItemBinding
import com.renralin.extentions.getColor
import com.renralin.mappers.Mapper
import com.renralin.model.AppStyles
import com.renralin.model.FlexAlign
import com.renralin.model.StyleColor
import com.renralin.model.TabStyleState
import com.renralin.model.Type143Content
import com.renralin.model.TypeTabItemTyped

class TabItemAdapter(
    private  var tabItems: List<TypeTabItemTyped>,
    private val appStyle: AppStyles?,
    private val tabStyle: TabStyleState?,
    private val universalAdapter: UniversalAdapter,
    private var currentSelectedPosition: Int,
    private val selectTab: (Int) -> Unit = {},
    var loadTabItem: (String, Int, Int) -> (Unit) = {_,_,_ ->},
    val parentWidthContent: Int,
    val parentWidthTabs: Int,
    ) : RecyclerView.Adapter<TitleTabItemHolder>() {

    var isWidthEnabled: Boolean = false

    // Runs at construction, so tabItems must not be empty and currentSelectedPosition must be a
    // valid index, or the lookup throws.
    init {
        loadContent()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleTabItemHolder {
        // Type 143 gives the title holder; its view is moved into the cell's contentTabItem frame
        // on each bind.
        val viewHolderItemTitle = universalAdapter.createItemHolder(parent, 143)
        val binding: ItemFlexTabsItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_flex_tabs_item,
            null,
            false
        )
        return TitleTabItemHolder(viewHolderItemTitle.baseFlexHolder, binding.root)
    }

    override fun onBindViewHolder(holder: TitleTabItemHolder, position: Int) {
        val item = tabItems[position]
        val progressBar = holder.itemView.findViewById<ProgressBar>(R.id.progressBar)
        val contentTabItem = holder.itemView.findViewById<FrameLayout>(R.id.contentTabItem)
        // Type-154 items show only the spinner and clear any title left in a reused cell.
        // positionItem is still recorded so onViewAttachedToWindow can start their load.
        if(item.type == 154){
            holder.positionItem = position
            progressBar.visibility = View.VISIBLE
            contentTabItem.removeAllViews()
            return
        }

        // A fresh title model is built on every bind, with an empty string for a null title and
        // the selected or normal style chosen by the item's flag.
        val item143 = Type143Content(text = item.title?: "")
        item143.type = 143
        item143.style = if(item.isSelected) tabStyle?.selected else tabStyle?.normal

        val columnWidth = item143.style?.columnWidth ?: 0f
        if(columnWidth > 0f){
            // The width is a share of twelve columns of the tab row, and parentWidthTabs / 12 is
            // integer division. With 360 and columnWidth 3 the result is 30 * 3 = 90; with 100 it
            // is 8 * 3 = 24.
            val width = (this.parentWidthTabs/12 * columnWidth).toInt()
            val lp = contentTabItem.layoutParams
            // A width that truncates to 0 falls back to wrap-content instead of giving a
            // zero-width cell.
            if(width != 0){
                lp.width = width
                item143._width = width
                item143.style?.columnWidth = columnWidth
                item143.style?.align = FlexAlign("center",null)
            }else{
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }else {
            contentTabItem.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        Mapper.setAlign(item143)
        // The font size defaults to 17, and only the weight "bold" gives a bold typeface.
        item143.tSize = item143.style?.font?.size ?: 17f
        item143.tStyle = if (item143.style?.font?.weight == "bold") Typeface.BOLD else Typeface.NORMAL
        // The colour name is looked up in the app palette; without a palette, a MutableList
        // palette or a match, the text is black.
        item143.tColor = (appStyle?.colors as? MutableList<StyleColor>)?.getColor(item143.style?.font?.color ?: "") ?: Color.BLACK

        holder.positionItem = position
        holder.titleHolder.bind(item143, position)
        // The listener keeps the position from this bind. It moves the selection flags and rebinds
        // both cells before calling selectTab, and only then does loadContent request the new tab.
        holder.titleHolder.itemView.setOnClickListener {
            tabItems[currentSelectedPosition].isSelected = false
            tabItems[position].isSelected = true
            notifyItemChanged(currentSelectedPosition)
            notifyItemChanged(position)
            currentSelectedPosition = position
            selectTab(position)
            loadContent()
        }
        // Clearing the frame first detaches a title view added in an earlier bind, since adding a
        // view that already has a parent throws.
        contentTabItem.removeAllViews()
        contentTabItem.addView(holder.titleHolder.itemView)
        progressBar.visibility = View.GONE
    }

    override fun getItemCount() = tabItems.size

    override fun onViewAttachedToWindow(holder: TitleTabItemHolder) {
        super.onViewAttachedToWindow(holder)
        // Cells whose recorded position is outside the current list are skipped.
        if (holder.positionItem >= tabItems.size) return
        val tabItem = tabItems[holder.positionItem]
        // isLoading is set before the request, so attaching the cell again does not ask again
        // while the flag stays set.
        if (tabItem.type == 154 && !tabItem.isLoading) {
            tabItem.isLoading = true
            tabItem.url?.let { url ->
                loadTabItem.invoke(
                    url,
                    TitleTabItemHolder.INDEX_ITEMS_FOR_TITLE,
                    -1
                )
            }
        }
    }

    // Selecting the tab that is already current does nothing. Unlike a tap, this path never calls
    // selectTab.
    fun setCurrentTab(position: Int) {
        if (position == currentSelectedPosition) return
        tabItems[currentSelectedPosition].isSelected = false
        tabItems[position].isSelected = true
        notifyItemChanged(currentSelectedPosition)
        notifyItemChanged(position)
        currentSelectedPosition = position
        loadContent()
    }

    // Selected type-154 items are left to onViewAttachedToWindow. For other items, the url, the
    // selected index and parentWidthContent go to loadTabItem once, guarded by isLoading.
    private fun loadContent() {
        val tabItem = tabItems[currentSelectedPosition]
        if (tabItem.type == 154) {
            return
        }
        if(tabItem.isLoading) return
        tabItem.isLoading = true
        tabItems[currentSelectedPosition].url?.let {
            loadTabItem(
                it,
                currentSelectedPosition,
                parentWidthContent
            )}
    }

    // Sets the flag, then rebinds every cell.
    fun enableWidthMode(){
        this.isWidthEnabled = true
        notifyDataSetChanged()
    }

}
