/*
 * Base view holder whose bind and onChangeHeight hooks do nothing unless a subclass overrides
 * them.
 */
package com.renralin.adapters.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renralin.model.Type

open class BaseFlexHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(trendingItem: Type, position: Int) {
    }

    open fun onChangeHeight(diff: Int) {}
}
