/*
 * Callback contract with two argument-free notifications, loss and gain.
 */
package com.renralin.mvvm.main.base

interface SoundListener {
    fun loss()
    fun gain()
}
