/*
 * Declares a single blink callback that takes a group id.
 */
package com.renralin.adapters.items

interface Blinkable {
    fun blink(groupId: String)
}
