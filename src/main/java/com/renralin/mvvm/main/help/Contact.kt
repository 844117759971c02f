/*
 * Declares a single parameterless contact action for implementers to handle.
 */
package com.renralin.mvvm.main.help

interface Contact {
    fun contact()
}
