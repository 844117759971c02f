/*
 * A plain holder whose item view is the LinearLayout container that RealsAdapter fills at bind
 * time.
 */
package com.renralin.adapters

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class RealsItemHolder(viewItem: LinearLayout) : RecyclerView.ViewHolder(viewItem) {

}
