/*
 * Contract for passing a press action, identified by a string id.
 */
package com.renralin.mvvm.main.custom

interface PressActionAvailable {
    fun setPressAction(pressId: String)
}
