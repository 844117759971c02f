/*
 * A BottomSheetBehavior that can be frozen. While setLocked(true) is in effect, touch
 * interception, touch handling, nested-scroll start, pre-scroll, pre-fling and stop-scroll are
 * refused or skipped. The sheet then ignores drags on itself and scrolls from content inside it.
 * When unlocked, events pass to the base behavior, except that a nested scroll ending near the top
 * snaps the sheet to expanded.
 */
package com.renralin.mvvm.main.base;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class MyBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    private boolean mLocked = false;

    public MyBottomSheetBehavior() {
        super();
    }

    public MyBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        // The lock is checked first, so when locked the base behavior is never called at all; it
        // does not just have its result discarded.
        return !mLocked && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return !mLocked && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return !mLocked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int type) {
        // When locked, nothing runs here, so the base behavior's settle logic is skipped for a
        // scroll that ends while locked.
        if (!mLocked) {
            // Snap to expanded when the sheet stops within 100dp of the top
            if (child.getTop() > getPx(100)) {
                // Example at density 2.0: getPx(100) is 200px, so a top of 201px lets the base
                // behavior settle the sheet, while a top of 150px forces STATE_EXPANDED.
                super.onStopNestedScroll(coordinatorLayout, child, target, type);
            } else {
                setState(STATE_EXPANDED);
            }
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Logs every vertical pre-scroll delta, including while locked, because it runs before the
        // lock check.
        Log.i("onNestedPreScroll", dy + "");
        if (!mLocked) {
            // When locked, consumed is left untouched, so the whole scroll goes to the nested
            // child.
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target, float velocityX, float velocityY) {
        Log.i("onNestedPreFling", velocityY + "");
        return !mLocked && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    private int getPx(int dp) {
        // Uses the system display metrics rather than a view's context, and the cast truncates:
        // 100dp at density 2.625 gives 262px, not 262.5.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    /**
     * Only affects events that arrive afterward; the sheet's current state and any running settle
     * animation are not changed.
     */
    public void setLocked(boolean locked) {
        mLocked = locked;
    }

    public boolean isLocked() {
        return mLocked;
    }
}
