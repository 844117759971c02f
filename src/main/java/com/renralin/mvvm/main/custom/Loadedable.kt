/*
 * Contract for a single hook that is called on first load.
 */
package com.renralin.mvvm.main.custom

interface Loadedable {
    fun firstLoad()
}
