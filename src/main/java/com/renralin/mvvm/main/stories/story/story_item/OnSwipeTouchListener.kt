package com.renralin.mvvm.main.stories.story.story_item

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Turns a view's touches into a tap (onClick) or an upward swipe (onSwipeTop).
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onClick()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val diffY = e2.y - start.y
            val diffX = e2.x - start.x
            // A mostly vertical, long and fast enough move upwards is a swipe to the top.
            if (abs(diffY) > abs(diffX) && abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD && diffY < 0) {
                onSwipeTop()
                return true
            }
            return false
        }
    })

    override fun onTouch(v: View?, event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)

    open fun onSwipeTop() {}

    open fun onClick() {}

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
