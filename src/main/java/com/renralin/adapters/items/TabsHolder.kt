/*
 * Builds a row of tabs from a TrendingItem's child items and restyles them as the user switches
 * between them. bind adds one tab per child, each with a LinearLayout holding a TextView, then
 * registers a selection listener and selects the child flagged as selected. The listener tracks
 * the previously chosen index in a local captured by the closure, swaps the old and new tabs'
 * styling, and reports the chosen child's value through getData together with the row position.
 * showProgress and hideProgress toggle the row's progress view.
 */
package com.renralin.adapters.items

import android.content.res.ColorStateList
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.renralin.R
import com.renralin.databinding.ItemTabsBinding
import com.renralin.extentions.bold
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.gone
import com.renralin.extentions.visible
import com.renralin.model.TrendingItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TabsHolder(
    val binding: ItemTabsBinding,
    val getData: (String, String, Int) -> Unit = { _, _, _ -> }
) {
    var item: TrendingItem? = null
    var position: Int = -1

    fun bind(item: TrendingItem, position: Int) = with(binding) {
        this@TabsHolder.item = item
        this@TabsHolder.position = position
        // Captured here because inside the tab listener "position" refers to the tab's own position
        val boundPosition = position
        // Index of the tab currently styled as chosen; starts at 0 and is updated only by the
        // listener below.
        var currentSelectedItem = 0
        val items = item.items
        // If several children are flagged, the last one wins; if none is, tab 0 is used.
        var selectPosition = 0
        // An empty list gives the range 0..-1, so no tabs are added.
        for (i in 0..(items.size - 1)) {
            val it = items[i]
            if (it.isSelected) {
                selectPosition = i
            }
            tabs.addTab(tabs.newTab().apply {
                customView = LinearLayout(tabs.context).apply {
                    addView(
                        TextView(context).apply {
                            text = it.name
                            textSize = 18f
                            setTextColor(
                                ColorStateList(
                                    arrayOf(
                                        intArrayOf(android.R.attr.state_selected),
                                        intArrayOf(-android.R.attr.state_selected)
                                    ), intArrayOf(context.getColorAccent(), ContextCompat.getColor(context, R.color.black))
                                )
                            )
                            // Only the first tab starts bold, whatever selectPosition is; the
                            // listener moves the bold styling on the first real selection.
                            if (i == 0) {
                                bold()
                            }
                        }
                    )
                }
            })
        }

        if (items?.isNotEmpty() == true) {
            tabs?.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab?> {
                override fun onTabSelected(tabView: TabLayout.Tab?) {
                    tabView?.apply {
                        // Inside apply, position is the tab's own index, not the row position,
                        // which is why boundPosition is used for getData.
                        val selectedItem = items.get(position)
                        val fromItem = items.get(currentSelectedItem)

                        val value = selectedItem.value ?: ""

                        // Children with a null or empty value only change styling and trigger no
                        // fetch.
                        if (value.length > 0) {
                            getData.invoke(value, item.childrenGroupId ?: "", boundPosition)
                        }

                        (binding.tabs.getTabAt(currentSelectedItem)
                            ?.customView as? LinearLayout)?.apply {
                            // The previous tab's view is rebuilt as a plain black label, replacing
                            // both its color list and bold styling.
                            removeAllViews()
                            addView(
                                TextView(context).apply {
                                    text = fromItem.name
                                    textSize = 18f
                                    setTextColor(ContextCompat.getColor(context, R.color.black))
                                }
                            )
                        }

                        (customView as? LinearLayout)?.apply {
                            removeAllViews()
                            addView(
                                TextView(context).apply {
                                    text = selectedItem.name
                                    textSize = 18f
                                    setTextColor(context.getColorAccent())
                                    bold()
                                }
                            )
                        }

                        // Remembered so the next selection knows which tab to restore. Example:
                        // with tabs A, B, C and C flagged, selecting C restyles A, marks C and
                        // sets this to 2.
                        currentSelectedItem = position

                    }
                }

                override fun onTabUnselected(tabView: TabLayout.Tab?) {

                }

                override fun onTabReselected(tabView: TabLayout.Tab?) {

                }
            })

            // Launched on the main dispatcher, so the scroll is queued rather than run inline
            // during bind.
            GlobalScope.launch(Dispatchers.Main) {
                binding.tabs.setScrollPosition(selectPosition, 0f, true)
            }
            // Called after the listener is registered, so selecting an unselected tab goes through
            // onTabSelected and may request data.
            binding.tabs.getTabAt(selectPosition)?.select()

        }

    }

    fun showProgress() {
        binding.progress.visible()
    }

    fun hideProgress() {
        binding.progress.gone()
    }


}
