/*
 * A RecyclerView with mutable paging state: a loading flag, a visible threshold of 1, and skip and
 * take offsets starting at 0 and 10. It keeps the three standard view constructors.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class RecycleLoadView : RecyclerView {

    var isLoading = false
    var visibleThreshold = 1
    var skip = 0
    var take = 10

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


}
