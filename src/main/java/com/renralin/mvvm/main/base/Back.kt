/*
 * Callback contract with one no-argument method, back, for implementers to define.
 */
package com.renralin.mvvm.main.base

interface Back{
    fun back()
}
