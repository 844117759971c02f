/*
 * Adapts a fixed list of ready-made views to a ViewPager, using each view itself as the page key.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages of a 160 slider: one prepared view per slide.
 */
class FlexSliderAdapter(var list: List<View>? = null) : PagerAdapter() {

    override fun getCount(): Int = list?.size ?: 0

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A view still attached elsewhere is detached first, as a view can have only one parent.
        val view = list!![position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
