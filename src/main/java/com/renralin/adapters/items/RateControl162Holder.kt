/*
 * Draws a row of rating icons for a Type162RateControlTyped and keeps the chosen rating in the
 * item. bind rebuilds the icons on every call, taking each icon's image from the app's asset files
 * when one is found. Each icon's click calls setValue with its 1-based position. setValue stores
 * the rating, refreshes the icons and message through showValue, then validates the form.
 * showValue derives everything from currentValue, so it serves both after bind and after each tap.
 */
package com.renralin.adapters.items

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.renralin.R
import com.renralin.RenraLin
import com.renralin.databinding.ItemRateControl162Binding
import com.renralin.extentions.px
import com.renralin.extentions.showOrGone
import com.renralin.model.Type
import com.renralin.model.Type162RateControlTyped

/**
 * A row of maxValue rating icons. A tap sets the rating (sent as currentValue in the form
 * body), dims the icons above it, shows the message for that rating and validates the form.
 */
class RateControl162Holder(
    val binding: ItemRateControl162Binding,
    private val validateForm: (String) -> Unit = {}
) : ActionStyleBaseFlexHolder(binding.root) {

    var item: Type162RateControlTyped? = null

    override fun getViewForMargin(): ViewGroup = binding.container
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView(): View = binding.container
    override fun getBackgroundView(): View = binding.container
    override fun getBlock(): LinearLayout = binding.block

    override fun bind(trendingItem: Type, position: Int) {
        item = trendingItem as? Type162RateControlTyped
        itemActionStyled = item
        super.bind(trendingItem, position)
        val stars = binding.stars
        // Clearing first keeps a recycled holder from keeping the previous item's icons.
        stars.removeAllViews()
        // If the application context is not RenraLin, app is null and every icon uses the bundled
        // star.
        val app = stars.context.applicationContext as? RenraLin
        // A null or zero maxValue draws no icons. Entries in items beyond maxValue are never
        // shown.
        for (index in 0 until (item?.maxValue ?: 0)) {
            val image = item?.items?.getOrNull(index)?.image ?: ""
            val star = ImageView(stars.context)
            val drawable = app?.assetsFiles?.get(image)?.let { Drawable.createFromPath(it.path) }
            // Falls back to the bundled star when the item has no image for this index, the asset
            // map lacks it or the file cannot be decoded.
            if (drawable != null) star.setImageDrawable(drawable) else star.setImageResource(R.drawable.holder_rate_star)
            star.contentDescription = "${index + 1}"
            // The first icon sets rating 1; the fifth sets 5.
            star.setOnClickListener { setValue(index + 1) }
            stars.addView(star, LinearLayout.LayoutParams(32.px, 32.px).apply { marginEnd = 8.px })
        }
        showValue()
    }

    fun setValue(value: Int) {
        item?.currentValue = value
        showValue()
        validateForm(item?.formId ?: "")
    }

    private fun showValue() {
        val value = item?.currentValue ?: 0
        for (i in 0 until binding.stars.childCount) {
            // With rating 3 of 5, icons 0 to 2 are fully opaque and icons 3 and 4 are dimmed to
            // 0.3.
            binding.stars.getChildAt(i).alpha = if (i < value) 1f else 0.3f
        }
        // Takes the last message, in list order, whose value is at most the rating. With messages
        // at 1, 3 and 5 and a rating of 4, that is the message at 3. A rating of 0 shows no
        // message.
        val message = item?.messages?.lastOrNull { it.value <= value }?.message.takeIf { value > 0 }
        binding.message.text = message
        // A null or empty message hides the view.
        binding.message.showOrGone(!message.isNullOrEmpty())
    }
}
