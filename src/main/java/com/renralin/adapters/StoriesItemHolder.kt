/*
 * Row holder for StoriesAdapter, holding an item_story LinearLayout.
 */
package com.renralin.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class StoriesItemHolder(viewItem: LinearLayout) : RecyclerView.ViewHolder(viewItem)
