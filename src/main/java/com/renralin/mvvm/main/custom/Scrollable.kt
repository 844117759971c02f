/*
 * Contract that blocks or unblocks scrolling through one boolean flag.
 */
package com.renralin.mvvm.main.custom

interface Scrollable {
    fun setScroll(isBlock: Boolean)
}
