/*
 * Contract for inserting Type items after a deep position, with height adjustments.
 */
package com.renralin.mvvm.main.custom

import com.renralin.model.Type

interface Insertable {
    fun insertAfterDeep(deep: String, data: List<Type>, removedHeight: Int, addedHeight: Int)
}
