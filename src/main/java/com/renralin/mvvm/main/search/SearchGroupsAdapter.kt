/*
 * Shows search results as a RecyclerView of groups, where each row's view type is its group's TYPE
 * value: -1 a loading row, 0 an empty-result row with a help action, 1 a titled group that hosts a
 * nested list of its items. Callers switch between results, loading and empty states through
 * setData, load and showEmpty, and each of these redraws the whole list. Clicks in the nested
 * lists pass through a one-second guard and report the item, its view and a source string.
 */
package com.renralin.mvvm.main.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemSearchEmptyBinding
import com.renralin.databinding.ItemSearchGroupBinding
import com.renralin.databinding.ItemSearchLoadBinding
import com.renralin.extentions.timeout
import com.renralin.model.SearchGroup
import com.renralin.model.SearchItem
import java.util.ArrayList

/**
 * clean, showEmpty and load edit the stored list in place through a MutableList cast, so they also
 * change whatever list object setData last received.
 */
class SearchGroupsAdapter(
    private var list: List<SearchGroup> = ArrayList(),
    private val itemClick: (SearchItem, v: View, from: String) -> Unit,
    private val clickNeedHelp: () -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        var isTouch = false
    }

    // Any TYPE other than -1, 0 or 1 gets the empty-result layout.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        -1 -> LoadViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_search_load,
                parent,
                false
            )
        )

        0 -> EmptyViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_search_empty,
                parent,
                false
            )
        )

        1 -> SearchGroupViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_search_group,
                parent,
                false
            )
        )

        else -> EmptyViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_search_empty,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch uses the same TYPE that getItemViewType returned, so each cast matches the
        // holder built in onCreateViewHolder. The loading row needs no binding.
        when (list[position].TYPE) {
            -1 -> {

            }

            0 -> {
                (holder as EmptyViewHolder).binding.visit.setOnClickListener {
                    clickNeedHelp.invoke()
                }
            }

            1 -> {
                (holder as SearchGroupViewHolder).bind(
                    list[position]
                )
            }

            else -> {
                (holder as EmptyViewHolder).binding.visit.setOnClickListener {
                    clickNeedHelp.invoke()
                }
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = list[position].TYPE

    inner class LoadViewHolder(binding: ItemSearchLoadBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class EmptyViewHolder(val binding: ItemSearchEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SearchGroupViewHolder(val binding: ItemSearchGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(searchGroup: SearchGroup) {
            binding.title.text = searchGroup.GroupName
            binding.rv.isNestedScrollingEnabled = false
            binding.rv.layoutManager = LinearLayoutManager(binding.rv.context)
            // A fresh nested adapter is built on every bind, so a recycled row never shows the
            // previous group's items.
            binding.rv.adapter = SearchItemAdapter(itemClick = { data, v ->
                // Ignore repeated clicks for a second, using the guard shared with UniversalAdapter
                if (!UniversalAdapter.isTouch) {
                    UniversalAdapter.isTouch = true
                    // The flag clears after 1000 ms, and until then clicks from any list that
                    // checks the same flag are dropped.
                    binding.rv.context.timeout({ UniversalAdapter.isTouch = false }, 1000L)
                    // The source string is the group name followed directly by the item title, for
                    // example "Food" and "Tea" give "FoodTea".
                    itemClick.invoke(data, v, "${searchGroup.GroupName}${data.Title}")
                }
            })
            (binding.rv.adapter as SearchItemAdapter).apply {
                clean()
                setData(searchGroup.Items)
            }
        }
    }

    // The given list is stored as-is rather than copied, and every row is redrawn.
    fun setData(searchGroups: List<SearchGroup>) {
        list = searchGroups
        notifyDataSetChanged()
    }

    fun clean() {
        (list as MutableList<SearchGroup>).clear()
        notifyDataSetChanged()
    }

    // Leaves one TYPE 0 row, so getItemCount returns 1 and the empty layout with its help button
    // fills the list.
    fun showEmpty() {
        (list as MutableList<SearchGroup>).clear()
        (list as MutableList<SearchGroup>).add(SearchGroup(TYPE = 0))
        notifyDataSetChanged()
    }

    // Leaves one TYPE -1 row, which shows the loading layout until setData replaces the list.
    fun load() {
        (list as MutableList<SearchGroup>).clear()
        (list as MutableList<SearchGroup>).add(SearchGroup(TYPE = -1))
        notifyDataSetChanged()
    }
}
