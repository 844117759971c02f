/*
 * Shows search results in a RecyclerView, giving every row a title and an optional picture, and
 * reporting row taps through itemClick. setData and clean change the shared backing list and
 * redraw. getItemViewType then picks a layout for each position, onCreateViewHolder inflates it
 * with data binding, and onBindViewHolder passes the item to the matching holder's bind. The
 * holders are inner classes so their click listeners can reach itemClick.
 */
package com.renralin.mvvm.main.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.renralin.R
import com.renralin.databinding.ItemSearchItemBinding
import com.renralin.databinding.ItemSearchItemLastBinding
import com.renralin.enums.SearchContentType
import com.renralin.extentions.px
import com.renralin.extentions.loadMovie
import com.renralin.extentions.loadUserCircle
import com.renralin.extentions.margin
import com.renralin.extentions.show
import com.renralin.model.SearchItem

class SearchItemAdapter(private val list: List<SearchItem> = ArrayList(), val itemClick: (SearchItem, v: View) -> Unit) : RecyclerView.Adapter<ViewHolder>() {

    // The last item in the list uses its own layout.
    override fun getItemViewType(position: Int): Int {
        // For a list of 3 items, position 2 gets type 0 (last-item layout) and positions 0 and 1
        // get type 1; an empty list asks for no types.
        return if (position == itemCount -1){
            0
        }else{
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        // Type 0 is only produced for the final position, so this branch builds the last-item
        // holder.
        if (viewType == 0){
            val binding: ItemSearchItemLastBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_item_last,
                    parent, false
                )
            holder =
                SearchLastItemViewHolder(
                    binding
                )
        }else{
            val binding: ItemSearchItemBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_search_item,
                    parent, false
                )
            holder =
                SearchItemViewHolder(
                    binding
                )
        }

        return holder
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        // Each holder type has its own bind because the two bindings are different generated
        // classes.
        when (holder) {
            is SearchItemViewHolder -> {
                holder.bind(item)
            }

            is SearchLastItemViewHolder -> {
                holder.bind(item)
            }

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    inner class SearchItemViewHolder(val binding: ItemSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the item from the most recent bind, so a recycled holder refers to its current
         * row.
         */
        var searchItem: SearchItem? = null

        fun bind(searchItem: SearchItem) {
            this.searchItem = searchItem
            binding.title.text = searchItem.Title
            // Only USER and MOVIE types load a picture: users get a 36 px-converted circular
            // image, movies a 27 px-converted one.
            if (searchItem.Picture.isNotEmpty()){
                if (searchItem.Type == SearchContentType.USER.type) {
                    binding.image.layoutParams.width =36.px
                    // requestLayout is needed so the changed width takes effect on a view that may
                    // already be laid out.
                    binding.image.requestLayout()
                    binding.image.loadUserCircle(searchItem.Picture)
                } else if (searchItem.Type == SearchContentType.MOVIE.type) {
                    binding.image.layoutParams.width =27.px
                    binding.image.requestLayout()
                    binding.image.loadMovie(searchItem.Picture)
                }
            }
            // Visibility is set on every bind, so a recycled row whose new item has no picture
            // hides the image.
            binding.image.show(searchItem.Picture.isNotEmpty())
            // Copies the card's current constraints, centres the title vertically with bias 0.5,
            // and writes them back.
            val set = ConstraintSet()
            val constraintLayout = binding.card
            set.clone(constraintLayout)
            set.setVerticalBias(R.id.title, 0.5f)
            set.applyTo(constraintLayout)
            // Rebinding replaces the listener, so a tap reports the item now shown, not an earlier
            // one.
            binding.root.setOnClickListener {
                itemClick.invoke(searchItem, it)
            }

            // Without a picture the divider starts at the edge (0); with one it is indented by 16.
            binding.decor.margin(left = if (searchItem.Picture.isEmpty()) 0 else 16)
        }
    }
    inner class SearchLastItemViewHolder(val binding: ItemSearchItemLastBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var searchItem: SearchItem? = null

        fun bind(searchItem: SearchItem) {
            this.searchItem = searchItem
            binding.title.text = searchItem.Title
            if (searchItem.Picture.isNotEmpty()){
                if (searchItem.Type == SearchContentType.USER.type) {
                    binding.image.layoutParams.width =36.px
                    binding.image.requestLayout()
                    binding.image.loadUserCircle(searchItem.Picture)
                } else if (searchItem.Type == SearchContentType.MOVIE.type) {
                    binding.image.layoutParams.width =27.px
                    binding.image.requestLayout()
                    binding.image.loadMovie(searchItem.Picture)
                }
            }
            binding.image.show(searchItem.Picture.isNotEmpty())
            val set = ConstraintSet()
            val constraintLayout = binding.card
            set.clone(constraintLayout)
            set.setVerticalBias(R.id.title, 0.5f)
            set.applyTo(constraintLayout)
            binding.root.setOnClickListener {
                itemClick.invoke(searchItem, it)
            }

        }
    }


    /**
     * Appends to the existing items instead of replacing them, so call clean first to show a fresh
     * result set.
     */
    fun setData(searchItems: List<SearchItem>) {
        (list as MutableList<SearchItem>).addAll(searchItems)
        // A full refresh also rebinds the row that was last before, so it changes from the
        // last-item layout to the normal one.
        notifyDataSetChanged()
    }
    /**
     * Empties the list and redraws, leaving no rows.
     */
    fun clean() {
        (list as MutableList<SearchItem>).clear()
        notifyDataSetChanged()
    }

}
