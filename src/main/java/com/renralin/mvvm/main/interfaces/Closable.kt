/*
 * Declares two overloads of goToBottomNav, one taking an isGranted flag.
 */
package com.renralin.mvvm.main.interfaces

interface Closable {

    fun goToBottomNav()

    fun goToBottomNav(isGranted: Boolean)
}
