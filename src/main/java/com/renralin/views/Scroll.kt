/*
 * Declares two callbacks, canLoad and canNotLoad, with no arguments or results.
 */
package com.renralin.views

interface Scroll {
    fun canLoad()

    fun canNotLoad()
}
