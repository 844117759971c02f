/*
 * Tag that finds views by deeplink: equality and hash use only findDeep, so the holder, form data
 * and inherited blockId are payload.
 */
package com.renralin

import com.renralin.adapters.items.Button144Holder
import com.renralin.model.FormData

class TagDeepWithData(
    val findDeep: String = "",
    val button144Holder: Button144Holder? = null,
    val formData: FormData? = null,
    blockId: String? = null,
): TagId(blockId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TagDeepWithData
        // A blank findDeep on the other tag never matches, so two blank tags are equal only when
        // they are the same object.
        if (other.findDeep.isBlank()) return false
        if (other.findDeep != findDeep) return false
        return true
    }

    override fun hashCode(): Int {
        return findDeep.hashCode()
    }

}
