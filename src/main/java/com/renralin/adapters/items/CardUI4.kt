package com.renralin.adapters.items

/**
 * A String callback that ignores its argument and does nothing.
 */
object CardUI4 : (String) -> Unit {
    override fun invoke(p1: String) {}
}
