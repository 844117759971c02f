/*
 * Single-method callback whose run takes no arguments and returns nothing.
 */
package com.renralin.mvvm.main.base

interface TryAgain {
    fun run()
}
