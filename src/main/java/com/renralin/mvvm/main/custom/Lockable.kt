/*
 * Contract that switches a locked state on or off through one flag.
 */
package com.renralin.mvvm.main.custom

interface Lockable {
    fun setLocked(isBlock: Boolean)
}
