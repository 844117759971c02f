/*
 * Shows a list of ready-made story views in a RecyclerView. Each row is an inflated item_story
 * LinearLayout that fills the list's height, and binding moves the View at that position into it.
 * The adapter never builds story content itself.
 */
package com.renralin.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.renralin.R

class StoriesAdapter(private var views: List<View>) :
    RecyclerView.Adapter<StoriesItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoriesItemHolder {
        return StoriesItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_story, parent, false).apply {
                // Stretching the row to the parent's height makes each story take the full height
                // of the list.
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            } as LinearLayout
        )
    }

    override fun onBindViewHolder(holder: StoriesItemHolder, position: Int) {
        // A recycled row may still hold the story it showed before, so it is emptied before the
        // new view goes in.
        val lv = (holder.itemView as? LinearLayout)?.apply { removeAllViews() }
        if (lv != null) {
            val view = views[position]
            // A view can only be attached to one parent at a time
            (view.parent as? ViewGroup)?.removeView(view)
            lv.addView(views[position])
        }
    }

    override fun getItemCount() = views.size
}
