/*
 * Contract for returning to a state identified by a deep string.
 */
package com.renralin.mvvm.main.custom

interface ReturnableState {
    fun returnState(deep: String)
}
