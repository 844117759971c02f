/*
 * Contract that reports an expanded flag and starts a timed end animation.
 */
package com.renralin.mvvm.main.custom

interface Expanded {
    fun startExpandedEndAnimation(animationTime: Long)
    fun isExpanded(): Boolean
}
