/*
 * Callback contract with two no-argument handlers, onRightClick and onPrompterClick.
 */
package com.renralin.mvvm.main.base

interface RightClick{
    fun onRightClick()
    fun onPrompterClick()
}
