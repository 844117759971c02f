/*
 * Binds a TrendingItem to a profile header with avatar, title, subtitle, the enterYourName view
 * and a toggleable action button. bind stores the item first because setActionState reads the
 * button titles from item. The button field is read as Gson's LinkedTreeMap with keys Title,
 * SelectedTitle, IsSelected, Link and Action. Taps on title, subtitle and avatar go to openUrl,
 * while the action button either toggles and reports through doAction or opens its link.
 */
package com.renralin.adapters.items

import androidx.core.content.ContextCompat
import com.google.gson.internal.LinkedTreeMap
import com.renralin.R
import com.renralin.databinding.ItemProfileHeaderBinding
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getColorAccentStateList
import com.renralin.extentions.gone
import com.renralin.extentions.load
import com.renralin.extentions.performance
import com.renralin.extentions.px
import com.renralin.extentions.show
import com.renralin.model.TrendingItem
import org.jetbrains.anko.textColor

class ProfileHeaderHolder(
    private val binding: ItemProfileHeaderBinding,
    private var openUrl: (url:String) -> Unit = {},
    private var doAction: (action:String, isSelected:Boolean, position:Int) -> Unit = { _, _, _ -> },
    private val isPerformanceEnable: Boolean = false,
    private val isGuest: Boolean = false
) {
    var item: TrendingItem? = null
    var position = 0

    fun bind(item: TrendingItem, position: Int) {

        this.position = position
        this.item = item
        binding.item = item

        val button = binding.action
        // A button value that is not a LinkedTreeMap, or a missing key, yields an empty string or
        // false.
        val buttonTitle = (item.button as? LinkedTreeMap<String, Any?>)?.get("Title")?.toString() ?: ""
        // A var because the click listener captures and flips it, so each tap alternates the
        // state, starting from IsSelected.
        var isSelected = (item.button as? LinkedTreeMap<String, Any?>)?.get("IsSelected") as? Boolean
            ?: false
        val link = (item.button as? LinkedTreeMap<String, Any?>)?.get("Link")?.toString() ?: ""
        val action = (item.button as? LinkedTreeMap<String, Any?>)?.get("Action")?.toString() ?: ""

        setActionState(isSelected)
        button.show(buttonTitle.isNotEmpty())
        // With an Action, guests get no visual toggle but doAction still runs with the unchanged
        // state; without one, the link is opened even when empty.
        button.setOnClickListener {
            if (action.isNotEmpty()) {
                if (!isGuest) {
                    isSelected = !isSelected
                    setActionState(isSelected)
                }

                doAction(action, isSelected, position)
            } else
                openUrl(link)
        }

        // Avatar URL is the image plus a size suffix built from
        // 80.performance(isPerformanceEnable) for both width and height, then .jpg.
        binding.avatar.load(item.image + 80.performance(isPerformanceEnable) + "x" + 80.performance(isPerformanceEnable) + ".jpg")
        // Shown only when title and subtitle are both null or empty.
        binding.enterYourName.show(item.title.isNullOrEmpty() && item.subtitle.isNullOrEmpty())

        binding.title.setOnClickListener {
            openUrl(item.link.orEmpty())
        }

        binding.subtitle.setOnClickListener {
            openUrl(item.subtitleLink.orEmpty())
        }

        binding.avatar.setOnClickListener {
            // Unlike title and subtitle, the avatar opens nothing when its link is empty.
            if (item.imageLink.isNullOrEmpty().not())
                openUrl(item.imageLink.orEmpty())
        }
    }

    // Selected means gray tint, a 1.px stroke, SelectedTitle text and accent text colour;
    // unselected means accent tint, no stroke, Title text and white text.
    fun setActionState(isSelected:Boolean) {
        binding.action.context?.let { context ->
            val buttonTitle = (item?.button as? LinkedTreeMap<String, Any?>)?.get("Title")?.toString() ?: ""
            val  secondButtonTitle = (item?.button as? LinkedTreeMap<String, Any?>)?.get("SelectedTitle")?.toString() ?: ""
            binding.action.backgroundTintList =  if (isSelected) ContextCompat.getColorStateList(context, R.color.gray) else binding.action.context.getColorAccentStateList()
            binding.action.setStrokeColorResource(R.color.movie_subtitle)
            binding.action.strokeWidth =  if (isSelected) 1.px else 0
            binding.action.text = if (isSelected) secondButtonTitle else buttonTitle
            binding.action.textColor = if (!isSelected) ContextCompat.getColor(context, R.color.white) else binding.action.context.getColorAccent()
        }
    }
}
