/*
 * Fills one horizontal row of story thumbnails inside a list item. bind marks each nested item as
 * type 1 and passes the list to setStories. On first use it installs an anonymous BaseAdapter on
 * the inner RecyclerView, then scrolls to the start and pushes the data. Each thumbnail chooses an
 * image URL and colours its card ring by whether its storyId is in the application's seenStories.
 * A tap opens the link behind a one-second guard, and setStoryShown later repaints one visible
 * thumbnail as seen, using the item stored by bind.
 */
package com.renralin.adapters.items

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.SpaceItemDecoration
import com.renralin.databinding.ItemStoriesBinding
import com.renralin.databinding.ItemStoryBinding
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.loadMovieWithColor
import com.renralin.extentions.performance
import com.renralin.extentions.px
import com.renralin.extentions.show
import com.renralin.model.TrendingItem
import com.renralin.mvvm.main.base.BaseAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoryHolder(
    private val binding: ItemStoriesBinding,
    private var openUrl: (url: String) -> Unit = {},
    private var setStories: (List<TrendingItem>) -> Unit = {},
    private var isPerformanceEnable : Boolean = false,
    var setOpenDeeplink: () -> Unit = {}
) {
    // Written on every bind; setStoryShown reads item to find the story's index.
    var position = 0
    var item : TrendingItem? = null

    fun bind(item : TrendingItem, position: Int) {
        this.position = position
        this.item = item

        // map is used only for its side effect: the nested items are changed in place, so the
        // objects given to setStories and the adapter both carry type 1.
        item.items.map {
            it.type = 1
        }
        val stories = item.items

        setStories(stories)

        val adapter = binding.rv.adapter
        // The adapter and decoration are created only while the inner list lacks a BaseAdapter, so
        // a recycled holder reuses them instead of stacking another SpaceItemDecoration.
        if (adapter !is BaseAdapter<*,*>){
            binding.rv.apply {
                layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL, false)
                this.adapter = object : BaseAdapter<TrendingItem, ItemStoryBinding>(){
                    override fun getLayout(): Int {
                        return R.layout.item_story
                    }
                    override fun bind(entity: TrendingItem, binding: ViewDataBinding, i: Int) {
                        if (binding is ItemStoryBinding) {
                            // With a null or empty imageUrl, the URL is image followed by sizes
                            // from 90 and 136 passed through performance, joined by "x" and ending
                            // in ".jpg".
                            val resourceUrl = if (entity.imageUrl.isNullOrEmpty()) {
                                "${entity.image}${90.performance(isPerformanceEnable)}x${136.performance(
                                    isPerformanceEnable
                                )}.jpg"
                            } else {
                                entity.imageUrl ?: ""
                            }

                            binding.image.setRadius(1)
                            binding.image.loadMovieWithColor(resourceUrl, entity.averageColor ?: "#cccccc")
                            binding.title.text = entity.title ?: ""
                            // The title view is hidden when the title is null or empty.
                            binding.title.show(!entity.title.isNullOrEmpty())

                            binding.root.setOnClickListener {
                                // The flag is set before the link is checked, so even a tap on a
                                // story with no link blocks taps for 1000 ms.
                                if (!isTouch)
                                {
                                    // Ignore further taps for a second
                                    isTouch = true
                                    // Reset runs on the main thread, the same thread that reads
                                    // the flag in the listener.
                                    GlobalScope.launch(Dispatchers.Main) {
                                        delay(1000L)
                                        isTouch = false
                                    }

                                    val url = entity.link
                                    if (!url.isNullOrEmpty()) {
                                        openUrl(url)
                                        // setOpenDeeplink fires only after openUrl, and only for a
                                        // non-empty link.
                                        setOpenDeeplink.invoke()
                                    }
                                }
                            }

                            // If the application is not RenraLin, the list is empty and every story
                            // gets the accent ring.
                            val seenStories = (this@StoryHolder.binding.rv.context.applicationContext as? RenraLin)?.seenStories ?: ArrayList()
                            val isSeenStory = seenStories.contains(entity.storyId)
                            binding.card.apply {
                                setUseCompatPadding(true)
                                radius = 4.px
                                cardElevation = 4.px
                                maxCardElevation = 4.px
                                setContentPadding(-6, -6, -6, -6)
                                // The last argument is the ring colour: the light shadow colour
                                // for a seen story, the theme accent otherwise.
                                init(
                                    0,
                                    4.px,
                                    4.px,
                                    4.px,
                                    if (isSeenStory)
                                        ContextCompat.getColor(context, R.color.updown_shadow_light)
                                    else context.getColorAccent()
                                )
                            }
                        }
                    }
                }
                this.addItemDecoration(SpaceItemDecoration())
            }
        }
        // Scrolling to 0 before the new data arrives keeps a recycled row from showing the
        // previous row's scroll offset.
        binding.rv.scrollToPosition(0)
        (binding.rv.adapter as? BaseAdapter<TrendingItem, *>)?.setData(stories)
    }

    fun setStoryShown(storyId: String){
        // With no stored item or no matching storyId this is -1, no holder has that position, and
        // nothing is repainted; off-screen stories are likewise left unchanged here.
        val positionToUpdate = (item?.items ?: ArrayList())
            .indexOfFirst { it.storyId == storyId}
        val holder = binding.rv.findViewHolderForAdapterPosition(positionToUpdate)
        if (holder is BaseAdapter.BaseViewHolder){
            val binding = holder.binding as? ItemStoryBinding
            binding?.apply {
                binding.card?.apply {
                    // Same ring as a seen story in bind, but with a transparent first colour
                    // instead of 0.
                    init(
                        ContextCompat.getColor(this@StoryHolder.binding.root.context, R.color.transparent),
                        4.px,
                        4.px,
                        4.px,
                        ContextCompat.getColor(this@StoryHolder.binding.root.context,R.color.updown_shadow_light)
                    )
                }
            }
        }

    }
}
