/*
 * Holds a tab cell's view, the title holder made for it, and the position last bound.
 */
package com.renralin.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renralin.adapters.items.BaseFlexHolder

class TitleTabItemHolder(
    holder: BaseFlexHolder,
    viewItem: View
) : RecyclerView.ViewHolder(viewItem){

    companion object {
        /**
         * This is a negative value, unlike any index that loadContent passes to loadTabItem.
         */
        val INDEX_ITEMS_FOR_TITLE = -1000
    }

    var positionItem: Int = 0

    var titleHolder: BaseFlexHolder = holder
}
