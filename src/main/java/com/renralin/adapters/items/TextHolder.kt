/*
 * Fills a text row from a TrendingItem and makes it open the item's link when one exists. The four
 * text fields are shown and filled through showAndFill, and a non-empty link shows the next view
 * and wires both clicks to openUrl.
 */
package com.renralin.adapters.items

import com.renralin.databinding.ItemTextBinding
import com.renralin.extentions.margin
import com.renralin.extentions.show
import com.renralin.extentions.showAndFill
import com.renralin.model.TrendingItem

class TextHolder(
    val binding: ItemTextBinding,
    var openUrl: (String) -> Unit = {}
) {
    var item: TrendingItem? = null
    var position: Int = -1

    fun bind(tItem: TrendingItem, position: Int) = with(binding) {
        this@TextHolder.item = tItem
        this@TextHolder.position = position
        prefix.showAndFill(tItem.prefix)
        title.showAndFill(tItem.title)
        subtitle.showAndFill(tItem.subtitle)
        text.showAndFill(tItem.text)

        val url = tItem.link ?: ""

        next.show(url.length > 0)

        // A null link counts as empty. Without one, the row click is cleared and each text view
        // gets a right margin of 16.
        if (url.length > 0) {
            root.setOnClickListener {
                openUrl.invoke(url)
            }
            next.setOnClickListener {
                openUrl.invoke(url)
            }
        } else {
            root.setOnClickListener(null)
            prefix.margin(right = 16)
            title.margin(right = 16)
            subtitle.margin(right = 16)
            text.margin(right = 16)
        }

    }

}
