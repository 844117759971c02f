/*
 * Callback contract with one no-argument handler, onDateClick, for implementers to define.
 */
package com.renralin.mvvm.main.base

interface DateClick{
    fun onDateClick()
}
