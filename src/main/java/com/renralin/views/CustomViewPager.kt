/*
 * ViewPager whose paging by touch can be switched off through setEnabled, which only stores a
 * local flag checked by both touch entry points.
 */
package com.renralin.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {

    /**
     * A pager made with the single-argument constructor starts enabled, while one inflated with
     * attributes starts disabled until setEnabled(true).
     */
    private var enabled: Boolean = false

    constructor(context: Context) : super(context) {
        this.enabled = true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When disabled, the super call is skipped and false is returned, so the pager neither
        // handles nor steals the gesture.
        return this.enabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return this.enabled && super.onInterceptTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
