/*
 * Contract that removes the items of a group and returns an Int result.
 */
package com.renralin.mvvm.main.custom

interface Removable {
    fun removeItems(groupId: String): Int
}
