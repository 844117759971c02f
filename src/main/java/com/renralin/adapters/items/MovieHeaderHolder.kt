/*
 * Binds a TrendingItem to a movie header layout with a star rating and its text, a prefix, a
 * title, a subtitle and an optional action icon. bind stores the item and position, then turns the
 * loosely typed rating and button fields into Rating and MovieHeaderButton through a Gson round
 * trip before reading them. Empty texts hide their views, and a tap on the action opens its link
 * through openUrl.
 */
package com.renralin.adapters.items

import android.content.res.ColorStateList
import com.google.gson.Gson
import com.renralin.R
import com.renralin.databinding.ItemMovieHeaderBinding
import com.renralin.extentions.default
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.margin
import com.renralin.extentions.px
import com.renralin.extentions.show
import com.renralin.model.MovieHeaderButton
import com.renralin.model.Rating
import com.renralin.model.TrendingItem

class MovieHeaderHolder(
    private val binding: ItemMovieHeaderBinding,
    private val openUrl: (url:String) -> Unit = { _-> },
    private val isPerformanceEnable: Boolean = false
) {

    // Last bound item and its position, both set at the start of bind; -1 until the first bind.
    var item: TrendingItem? = null
    var position = -1

    fun bind(trendingItem: TrendingItem, position:Int){
        item = trendingItem
        this.position = position

        if (isPerformanceEnable)
            binding.root.setPadding(0,12.px,0,0)

        // Serialising the untyped rating field and parsing it back turns whatever shape it holds,
        // such as a JSON map, into a Rating; a null rating gives null, so ratingValue becomes -1.
        val rating = Gson().fromJson(Gson().toJson(trendingItem.rating), Rating::class.java)
        val ratingValue = rating?.Value?:-1f
        val ratingText = rating?.Text.default("")

        binding.rating.supportProgressTintList = ColorStateList.valueOf(binding.rating.context.getColorAccent())
        binding.rating.supportSecondaryProgressTintList = ColorStateList.valueOf(binding.rating.context.getColorAccent())

        // Rating bar, divider and rating text are shown only for a value above zero, so 0 or the
        // -1 default hides all three.
        binding.rating.show(ratingValue > 0)
        binding.view.show(ratingValue > 0)
        binding.ratingText.show(ratingValue > 0)

        if (ratingValue > 0){
            binding.rating.rating = ratingValue
            binding.ratingText.text = ratingText
        }

        val prefix = trendingItem.prefix.default("")
        binding.prefix.text = prefix
        binding.prefix.show(prefix.isNotEmpty())

        // With no rating and no rating text the prefix sits at the top, so its top margin is set
        // to 0.
        if (ratingValue <= 0 && ratingText.isEmpty()){
            binding.prefix.margin(top = 0)
        }

        val titleText = trendingItem.title.default("")
        binding.title.text = titleText
        binding.title.show(titleText.isNotEmpty())

        val subTitle = trendingItem.subtitle.default("")
        binding.subtitle.text = subTitle
        binding.subtitle.show(subTitle.isNotEmpty())

        // When button is null this bind does not touch the action view.
        if (trendingItem.button != null){
            val button = Gson().fromJson(Gson().toJson(trendingItem.button), MovieHeaderButton::class.java)
            val image = button.Image ?: ""
            // Image names other than these three leave the icon and its description as they were.
            when(image){
                "RateIcon" -> {
                    binding.action.setImageResource(R.drawable.ic_star_border_black_24dp)
                    binding.action.contentDescription = binding.action.context.resources.getString(R.string.rate_the_movie)
                }
                "ShareIcon" -> {
                    binding.action.setImageResource(R.drawable.ic_share_white_24dp)
                    binding.action.contentDescription = binding.action.context.resources.getString(R.string.share)
                }
                "MoreIcon" -> {
                    binding.action.setImageResource(R.drawable.ic_more_horiz_black_36dp)
                    binding.action.contentDescription = binding.action.context.resources.getString(R.string.More)
                }
            }
            val url = button.Link ?: ""
            if (url.isNotEmpty()){
                binding.action.setOnClickListener {
                    openUrl(url)
                }
            } else {
                // An empty link clears any listener set by an earlier bind, so a tap does nothing.
                binding.action.setOnClickListener(null)
            }
        }
    }
}
