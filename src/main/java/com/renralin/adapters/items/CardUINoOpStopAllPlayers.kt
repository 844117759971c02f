/*
 * Callback with no arguments that does nothing when invoked.
 */
package com.renralin.adapters.items

object CardUINoOpStopAllPlayers : () -> Unit {
    override fun invoke() {}
}
