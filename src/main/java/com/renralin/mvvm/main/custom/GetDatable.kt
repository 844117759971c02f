/*
 * Contract for requesting data by url, with a separate string-only request.
 */
package com.renralin.mvvm.main.custom

interface GetDatable {
    fun getData(url: String, deep: String, removedHeight: Int, group: String = "")
    fun getStringData(url: String)
}
