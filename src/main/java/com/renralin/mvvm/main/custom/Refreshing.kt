/*
 * Contract for a refresh action that takes no arguments.
 */
package com.renralin.mvvm.main.custom

interface Refreshing {
    fun refresh()
}
