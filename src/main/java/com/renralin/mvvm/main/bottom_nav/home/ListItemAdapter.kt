/*
 * Shows TrendingItem rows in a RecyclerView, each row inflated from item_list_item through data
 * binding. onBindViewHolder passes each item to the holder's bind, which fills the text, builds
 * the image URLs, sizes the image by imageType and starts loading it; it then hides the divider on
 * the last row. Clicks pass through a debounce flag shared by every adapter instance before
 * reaching itemClick. addAll and clean change the backing list in place and redraw every row.
 */
package com.renralin.mvvm.main.bottom_nav.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renralin.R
import com.renralin.databinding.ItemListItemBinding
import com.renralin.enums.ImageType
import com.renralin.extentions.cacheBackdrop
import com.renralin.extentions.invisible
import com.renralin.extentions.loadMovieBackdropWithColor
import com.renralin.extentions.performance
import com.renralin.extentions.px
import com.renralin.extentions.selectableOrNull
import com.renralin.extentions.show
import com.renralin.extentions.gone
import com.renralin.extentions.visible
import com.renralin.extentions.timeout
import com.renralin.model.TrendingItem
import java.util.UUID

/**
 * addAll and clean cast this list to MutableList, so callers must pass a list that is mutable at
 * runtime; the default ArrayList is.
 */
class ListItemAdapter(
    private val list: List<TrendingItem> = ArrayList(),
    private val itemClick: (data: Any, requester: String, position: Int, binding: ViewDataBinding) -> Unit,
    var position: Int = 0,
    var isPerformanceEnable: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Because it lives in the companion object, one flag serves every ListItemAdapter instance, so
     * a click in one list also blocks clicks in another until the reset runs.
     */
    companion object {
        // Blocks repeated clicks until the timeout resets it
        var isTouch: Boolean = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ListItemViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.item_list_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val listItemHolder = holder as ListItemViewHolder
        listItemHolder.bind(item)
        // Only the last row hides its divider: with itemCount 3, rows 0 and 1 show it and row 2
        // does not.
        listItemHolder.showDecor(position != itemCount - 1)

        listItemHolder.binding.root.setOnClickListener {
            if (!isTouch) {
                isTouch = true
                // The flag is set before the reset is scheduled, so a second tap within 1000 ms is
                // ignored; the lambda given to timeout clears it.
                holder.binding.root.context.timeout(
                    { isTouch = false },
                    1000L
                )
                // Each accepted click gets a fresh random UUID string as requester; position is
                // the index captured when this row was bound.
                itemClick.invoke(item, UUID.randomUUID().toString(), position, holder.binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun addAll(addList: List<TrendingItem>) {
        (list as MutableList<TrendingItem>).addAll(addList)
        // notifyDataSetChanged rebinds every row, so the row that used to be last gets its divider
        // back once items are appended.
        notifyDataSetChanged()
    }

    fun clean() {
        (list as MutableList<TrendingItem>).clear()
        notifyDataSetChanged()
    }

    inner class ListItemViewHolder(val binding: ItemListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * These are read once, when the holder is created and before any bind resizes the image.
         * The Circle case can then restore the layout's own size on a recycled holder that a
         * Rectangle or Icon item had resized.
         */
        private val defaultImageWidth = binding.image.layoutParams.width
        private val defaultImageHeight = binding.image.layoutParams.height

        fun bind(trendingItem: TrendingItem) {
            binding.root.selectableOrNull(trendingItem.link.isNullOrEmpty().not())
            binding.title.text = trendingItem.title
            binding.subtitle.text = trendingItem.subtitle

            binding.subtitle.show(
                trendingItem.subtitle.isNullOrEmpty().not()
            )

            // When image is set, the URL is image followed by a WxH.jpg suffix, each side being 40
            // passed through performance. Otherwise imageUrl is used, or an empty string if that
            // is also null.
            val thumbnailUrl = if (trendingItem.image.isNullOrEmpty().not()) {
                trendingItem.image +
                        "${40.performance(isPerformanceEnable)}x${
                            40.performance(isPerformanceEnable)
                        }.jpg"
            } else {
                trendingItem.imageUrl ?: ""
            }
            // This 320x168 variant is only put in the cache; thumbnailUrl is the one displayed.
            val backdropUrl =
                if (trendingItem.image.isNullOrEmpty().not()) {
                    trendingItem.image +
                            "${
                                320.performance(isPerformanceEnable)
                            }x${
                                168.performance(isPerformanceEnable)
                            }.jpg"
                } else {
                    trendingItem.imageUrl ?: ""
                }
            binding.image.context.cacheBackdrop(backdropUrl.plus(""))

            // An empty thumbnailUrl hides the image here; the None case below hides it whatever
            // the URL.
            binding.image.show(
                thumbnailUrl.isNotEmpty()
            )

            // Any imageType not matched here keeps the width and height left by this holder's
            // previous bind.
            when (trendingItem.imageType) {
                ImageType.None.type -> {
                    binding.image.gone()
                }
                ImageType.Circle.type -> {
                    binding.image.layoutParams.width = defaultImageWidth
                    binding.image.layoutParams.height = defaultImageHeight
                    binding.image.requestLayout()
                }
                ImageType.Rectangle.type -> {
                    binding.image.layoutParams.width = 40.px
                    binding.image.layoutParams.height = 40.px
                    binding.image.requestLayout()
                }

                ImageType.Icon.type -> {
                    binding.image.layoutParams.width = 24.px
                    binding.image.layoutParams.height = 24.px
                    binding.image.requestLayout()
                }
            }
            binding.image.loadMovieBackdropWithColor(
                thumbnailUrl,
                true,
                {},
                trendingItem.averageColor ?: "#cccccc"
            )
        }

        fun showDecor(enable: Boolean) {
            if (enable)
                binding.decor.visible()
            else
                binding.decor.invisible()
        }
    }
}
