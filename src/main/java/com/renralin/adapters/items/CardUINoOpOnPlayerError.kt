/*
 * Callback taking a String that ignores it and does nothing.
 */
package com.renralin.adapters.items

object CardUINoOpOnPlayerError : (String) -> Unit {
    override fun invoke(p1: String) {}
}
