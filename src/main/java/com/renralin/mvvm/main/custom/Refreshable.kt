/*
 * Contract for refreshing from a url, with an optional deep link defaulting to null.
 */
package com.renralin.mvvm.main.custom

interface Refreshable {
    fun refresh(_url: String, deepLink: String? = null)
}
