package com.renralin.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * The slide indicator of the older login screen: one dot per page of a [ViewPager]; the selected
 * page's dot is drawn with [mIndicatorBackgroundResId], the others with
 * [mIndicatorUnselectedBackgroundResId] (drawables, as LoginFragment sets them).
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var mIndicatorBackgroundResId: Drawable? = null
        set(value) {
            field = value
            select(viewPager?.currentItem ?: 0)
        }

    var mIndicatorUnselectedBackgroundResId: Drawable? = null
        set(value) {
            field = value
            select(viewPager?.currentItem ?: 0)
        }

    private var viewPager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** Draws one dot per page of the pager's adapter (set the adapter first) and follows its page. */
    fun setViewPager(viewPager: ViewPager?) {
        this.viewPager?.removeOnPageChangeListener(pageListener)
        this.viewPager = viewPager
        viewPager?.addOnPageChangeListener(pageListener)
        removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(viewPager?.adapter?.count ?: 0) {
            addView(View(context), LayoutParams(size, size).apply {
                setMargins(size / 2, 0, size / 2, 0)
            })
        }
        select(viewPager?.currentItem ?: 0)
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            val dot = if (i == position) mIndicatorBackgroundResId else mIndicatorUnselectedBackgroundResId
            getChildAt(i).background = dot?.constantState?.newDrawable()?.mutate()
        }
    }
}
