/*
 * Tag for a flex or scroll container that belongs to a list of groups and is searched for by one
 * group id.
 */
package com.renralin

import com.renralin.adapters.items.FlexContainerHolder
import com.renralin.adapters.items.ScrollView140Holder

class TagWithData(
    val findGroupId: String = "",
    val groupIds: List<String> = ArrayList(),
    val containerHolder: FlexContainerHolder? = null,
    val scrollView140Holder: ScrollView140Holder? = null,
    blockId: String? = null,
): TagId(blockId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TagWithData
        // Matches when the other tag's list holds this tag's findGroupId; a tag searching "g2"
        // equals one holding ["g1","g2"], so the receiver decides the result.
        if (!other.groupIds.contains(findGroupId)) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash comes from the stored group list, not from findGroupId.
        return groupIds.hashCode()
    }

}
