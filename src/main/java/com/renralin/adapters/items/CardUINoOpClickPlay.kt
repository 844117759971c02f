/*
 * Callback taking an Int and a String that ignores both and does nothing.
 */
package com.renralin.adapters.items

object CardUINoOpClickPlay : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {}
}
