/*
 * Supplies DiffUtil with a comparison that matches rows by type and treats a row as unchanged only
 * when both sides carry the same non-null link.
 */
package com.renralin.adapters.callbacks

import androidx.recyclerview.widget.DiffUtil
import com.renralin.model.TrendingItem
import com.renralin.model.Type

class KinoTabsDiffCallback(val mOldList: List<Type>, val mNewList: List<Type>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return mOldList.size
    }

    override fun getNewListSize(): Int {
        return mNewList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (mOldList.size < newItemPosition) return false
        if (mNewList.size < newItemPosition) return false

        val oldItem = mOldList[oldItemPosition]
        val newItem = mNewList[newItemPosition]

        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        if (mOldList.size < newItemPosition) return false
        if (mNewList.size < newItemPosition) return false

        // A safe cast yields null for anything that is not a TrendingItem, so such rows also take
        // the fallback links and always count as changed.
        val oldItem = mOldList[oldItemPosition] as? TrendingItem
        val newItem = mNewList[newItemPosition] as? TrendingItem
        // Different fallbacks so that missing links never count as equal
        val oldLink = oldItem?.link ?: "1"
        val newLink = newItem?.link ?: "2"
        return oldLink == newLink
    }

}
