/*
 * Shows a text block: ContentHolder binds the item's style through its base holder, then calls
 * bindContent, which ContentWithShadowHolder also uses, to apply the prepared text, font,
 * alignment, line limit and optional link to one TextView.
 */
package com.renralin.adapters.items

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renralin.databinding.ItemContentBinding
import com.renralin.extentions.setOnBlockClickListener
import com.renralin.model.Type
import com.renralin.model.Type143Content

/**
 * A text block. The Mapper has already turned the item's style and attributes into resultText,
 * the size, colour, weight and alignment; a link attribute makes the text a link.
 */
class ContentHolder(
    val binding: ItemContentBinding,
    private val openUrl: (String) -> Unit = {},
    private val hideKeyboard: () -> Unit = {}
) : JavaHolder(binding.root, openUrl) {

    var item: Type143Content? = null

    override fun getViewForMargin(): ViewGroup = binding.container
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView(): View = binding.container
    override fun getBackgroundView(): View = binding.container
    override fun getBlock(): LinearLayout = binding.block

    override fun bind(trendingItem: Type, position: Int) {
        item = trendingItem as? Type143Content
        itemActionStyled = item
        super.bind(trendingItem, position)
        item?.let { bindContent(binding.text, it, openUrl, hideKeyboard) }
    }
}

internal fun bindContent(text: TextView, item: Type143Content, openUrl: (String) -> Unit, hideKeyboard: () -> Unit) {
    text.text = if (item.resultText.isNotEmpty()) item.resultText else item.text
    text.textSize = item.tSize
    text.setTextColor(item.tColor)
    text.setTypeface(Typeface.create(text.typeface, item.tStyle))
    // The horizontal and vertical gravity flags are combined with or, so one value sets both axes.
    text.gravity = item.hAlign or item.vAlign
    // A null or non-positive limit means no limit: 3 shows three lines, while 0 or null gives
    // Int.MAX_VALUE.
    text.maxLines = item.numberOfLines?.takeIf { it > 0 } ?: Int.MAX_VALUE
    val link = item.linkAttribute?.value
    // A null or empty link leaves the text not clickable; otherwise a tap first hides the keyboard
    // and then opens the link.
    if (link.isNullOrEmpty()) {
        text.isClickable = false
    } else {
        text.setOnBlockClickListener {
            hideKeyboard()
            openUrl(link)
        }
    }
}
