/*
 * Supplies DiffUtil with a comparison of two Type lists for a RecyclerView adapter. Rows match by
 * their type field alone. Contents are compared only for three container kinds, by child count
 * and, for flex tabs, also by tab mode. Every other kind is reported as changed.
 */
package com.renralin.adapters.callbacks

import androidx.recyclerview.widget.DiffUtil
import com.renralin.model.Type
import com.renralin.model.Type141ContainerTyped
import com.renralin.model.Type149FlexTabsTyped
import com.renralin.model.Type161CircleIconsTyped

class FlexDiffCallback(val mOldList: List<Type>, val mNewList: List<Type>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return mOldList.size
    }

    override fun getNewListSize(): Int {
        return mNewList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = mOldList[oldItemPosition]
        val newItem = mNewList[newItemPosition]

        // Only the type field is compared, so two different rows that share a type are treated as
        // the same row moved or updated.
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = mOldList[oldItemPosition]
        val newItem = mNewList[newItemPosition]

        if (newItem is Type141ContainerTyped) {
            // A failed cast on the old item counts as 0 children, so an old non-container against
            // a new empty container compares equal.
            val itemCount = (oldItem as? Type141ContainerTyped)?.items?.size ?: 0
            val newItemCount = newItem.items?.size ?: 0
            return itemCount == newItemCount
        } else if (newItem is Type149FlexTabsTyped) {
            val itemCount = (oldItem as? Type149FlexTabsTyped)?.items?.size ?: 0
            val newItemCount = newItem.items?.size ?: 0
            // A null tabMode is read as an empty string, so null and "" match.
            val itemCountTabMode = (oldItem as? Type149FlexTabsTyped)?.tabMode ?: ""
            val newItemCountTabMode = newItem.tabMode ?: ""
            return itemCount == newItemCount && itemCountTabMode == newItemCountTabMode
        } else if (newItem is Type161CircleIconsTyped) {
            val itemCount = (oldItem as? Type161CircleIconsTyped)?.items?.size ?: 0
            val newItemCount = newItem.items?.size ?: 0
            return itemCount == newItemCount
        }

        // Any kind not handled above is always reported as changed, so DiffUtil rebinds it on
        // every diff.
        return false
    }

}
