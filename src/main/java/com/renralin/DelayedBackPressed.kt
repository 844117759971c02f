/*
 * Waits out the animation time, then clears the back-press block and runs the activity's default
 * back handling.
 */
package com.renralin

import com.renralin.mvvm.main.MainActivity

import kotlinx.coroutines.delay

/**
 * The activity must be a MainActivity, or the cast throws.
 */
suspend fun DelayedBackPressed(nc: NavigationController, animationTime: Long) {
    delay(animationTime)
    nc.isBackPressedBlocked = false
    (nc.activity as MainActivity).onBackPressedSuper()
}
