/*
 * Shows a list of pre-built views, one per item, by moving each view into a recycled LinearLayout
 * container at bind time. onCreateViewHolder inflates the empty container, and onBindViewHolder
 * clears it, detaches the target view from any earlier parent and adds it, so each view sits in
 * one container at a time.
 */
package com.renralin.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.renralin.R

class RealsAdapter(private var views: List<View>) : RecyclerView.Adapter<RealsItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RealsItemHolder {
        return RealsItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_real, parent, false).apply {
                    // This stretches each container to the parent's full height. If layoutParams
                    // is null, no height is set.
                    layoutParams?.height = LinearLayout.LayoutParams.MATCH_PARENT
                } as LinearLayout
        )
    }
    override fun onBindViewHolder(holder: RealsItemHolder, position: Int) {
        (holder.itemView as? LinearLayout)?.apply {
            // A recycled container may still hold the view from its last position, so it is
            // emptied first.
            removeAllViews()
            // A View can have only one parent, and addView throws if the view is still attached
            // elsewhere, such as in a row that has not been rebound yet.
            views[position].let{
                (it.parent as? ViewGroup)?.removeView(it)
            }
            addView(views[position])
        }
    }
    override fun getItemCount(): Int = views.size
}
