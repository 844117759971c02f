/*
 * Supplies DiffUtil with a comparison of two lists in which every element is cast to TrendingItem,
 * so any other Type throws ClassCastException. A row's identity combines type, groupId and child
 * count. Its contents are judged by the label and image URL of its first child.
 */
package com.renralin.adapters.callbacks

import androidx.recyclerview.widget.DiffUtil
import com.renralin.model.Type
import com.renralin.model.TrendingItem

class KinoDiffCallback(val mOldList: List<Type>, val mNewList: List<Type>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return mOldList.size
    }

    override fun getNewListSize(): Int {
        return mNewList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = mOldList[oldItemPosition] as TrendingItem
        val newItem = mNewList[newItemPosition] as TrendingItem
        val oldItemCount = oldItem.items.size
        val newItemCount = newItem.items.size

        // Because child count is part of identity, a group that gains or loses children is diffed
        // as a removal plus an insertion, not as a change.
        return oldItem.type == newItem.type && oldItem.groupId == newItem.groupId &&
                oldItemCount == newItemCount
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = mOldList[oldItemPosition] as TrendingItem
        val newItem = mNewList[newItemPosition] as TrendingItem

        val oldItemCount = oldItem.items.size
        val newItemCount = newItem.items.size
        // An empty group on either side never counts as unchanged, so it is rebound on every diff.
        if (oldItemCount == 0) return false
        if (newItemCount == 0) return false

        // Contents are compared by the first child's label and image
        val oldLabel = (oldItem.items[0] as TrendingItem).content?.strings?.firstOrNull()?.text ?: ""
        val newLabel = (newItem.items[0] as TrendingItem).content?.strings?.firstOrNull()?.text ?: ""

        // A missing image URL becomes an empty string, so two missing URLs compare equal.
        val oldImageUrl = (oldItem.items[0] as TrendingItem).media?.image?.url ?: ""
        val newImageUrl = (newItem.items[0] as TrendingItem).media?.image?.url ?: ""
        return oldLabel == newLabel && oldImageUrl == newImageUrl
    }

}
