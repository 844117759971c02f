package com.renralin.adapters.items

/**
 * An Int callback that ignores its argument and does nothing.
 */
object CardUI7 : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
