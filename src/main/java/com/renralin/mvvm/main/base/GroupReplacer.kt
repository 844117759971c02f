/*
 * Contract for replacing a group's contents, found by id, with given TrendingItem list.
 */
package com.renralin.mvvm.main.base

import com.renralin.model.TrendingItem

interface GroupReplacer {
    fun replaceGroup(groupId:String,items: List<TrendingItem>)
}
