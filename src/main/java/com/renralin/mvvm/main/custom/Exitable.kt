/*
 * Declares one check that reports whether exiting is currently allowed.
 */
package com.renralin.mvvm.main.custom

interface Exitable {
    fun canExit(): Boolean
}
