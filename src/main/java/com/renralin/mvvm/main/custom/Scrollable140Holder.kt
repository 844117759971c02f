/*
 * Contract for resetting a held scroll position back to its start.
 */
package com.renralin.mvvm.main.custom

interface Scrollable140Holder {
    fun setScrollPositionToStart()
}
