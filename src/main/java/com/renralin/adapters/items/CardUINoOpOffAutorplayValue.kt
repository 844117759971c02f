/*
 * Callback taking an Int that ignores it and does nothing.
 */
package com.renralin.adapters.items

object CardUINoOpOffAutorplayValue : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
