/*
 * Binds a showtime entry: it shows the root view, fills the title, prefix and subtitle, and
 * colours the title by its active state. When the item has a link, tapping the root opens it
 * through openUrlShowtime. Repeat taps are held off through the UniversalAdapter.isTouch flag,
 * which is shared across views. invisibleShowtime hides the root, and the next bind shows it
 * again.
 */
package com.renralin.adapters.items

import androidx.core.content.ContextCompat
import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemShowtimeBinding
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.invisible
import com.renralin.extentions.showAndFill
import com.renralin.extentions.visible
import com.renralin.model.TrendingItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowtimeHolder(val binding: ItemShowtimeBinding, val openUrlShowtime: (String) -> Unit = {}) {
    // Stays -1 until the first bind.
    var position: Int = -1
    var item: TrendingItem? = null
    fun bind(item: TrendingItem, position: Int) {
        this.item = item
        this.position = position

        // Undoes an earlier invisibleShowtime call on these views.
        binding.root.visible()

        binding.title.showAndFill(item.title)
        binding.prefix.showAndFill(item.prefix)
        binding.subtitle.showAndFill(item.subtitle)
        // A null isActive is treated as inactive and uses the third_text colour.
        binding.title.setTextColor(if (item.isActive == true) binding.title.context.getColorAccent() else ContextCompat.getColor(binding.title.context, R.color.third_text))

        val link = item.link ?: ""
        if (link.isNotEmpty()) {
            binding.root.setOnClickListener {
                // Ignore repeated taps for a second after opening the link
                if (UniversalAdapter.isTouch.not()) {
                    // isTouch is shared through UniversalAdapter, so for that second
                    // taps are ignored on every view that checks it.
                    UniversalAdapter.isTouch = true
                    // The flag is reset 1000 ms later on GlobalScope, whatever has happened to the
                    // view by then.
                    GlobalScope.launch {
                        delay(1000)
                        UniversalAdapter.isTouch = false
                    }
                    openUrlShowtime.invoke(link)
                }
            }
        } else {
            // Clears any listener from an earlier item that had a link.
            binding.root.setOnClickListener(null)
        }
    }

    fun invisibleShowtime() {
        binding.root.invisible()
    }
}
