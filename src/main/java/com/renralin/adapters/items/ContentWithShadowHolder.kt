/*
 * Binds the same text block as ContentHolder inside a shadowed card, sharing bindContent for the
 * text itself.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.renralin.databinding.ItemContentWithShadowBinding
import com.renralin.model.Type
import com.renralin.model.Type143Content

/**
 * The text block of ContentHolder inside a shadow view.
 */
class ContentWithShadowHolder(
    val binding: ItemContentWithShadowBinding,
    private val openUrl: (String) -> Unit = {},
    private val hideKeyboard: () -> Unit = {}
) : JavaHolder(binding.root, openUrl) {

    var item: Type143Content? = null

    // Margins go on the card's wrap container, while padding, foreground and background stay on
    // the inner container, so the shadowed card sits inside the margin.
    override fun getViewForMargin(): ViewGroup = binding.cardViewWrapContainer
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView(): View = binding.container
    override fun getBackgroundView(): View = binding.container
    override fun getBlock(): LinearLayout = binding.block

    override fun bind(trendingItem: Type, position: Int) {
        item = trendingItem as? Type143Content
        itemActionStyled = item
        super.bind(trendingItem, position)
        // As in ContentHolder, the text is set only when the cast above succeeded.
        item?.let { bindContent(binding.text, it, openUrl, hideKeyboard) }
    }
}
