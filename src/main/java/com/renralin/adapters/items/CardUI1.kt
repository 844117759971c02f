package com.renralin.adapters.items

/**
 * A no-arg callback that does nothing when invoked.
 */
object CardUI1 : () -> Unit {
    override fun invoke() {}
}
