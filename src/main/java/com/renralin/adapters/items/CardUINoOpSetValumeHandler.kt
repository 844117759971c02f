/*
 * Callback taking a Boolean that ignores it and does nothing.
 */
package com.renralin.adapters.items

object CardUINoOpSetValumeHandler : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
