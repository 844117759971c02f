/*
 * Tag that finds a dynamic container by id: equality and hash use only dynamicContainerId,
 * ignoring the holder and the inherited blockId.
 */
package com.renralin

import com.renralin.adapters.items.DynamicContainer156Holder

class TagDynamicContainerWithData(
    val dynamicContainerId: String = "",
    val dynamicContainerHolder: DynamicContainer156Holder? = null,
    blockId: String? = null,
): TagId(blockId) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TagDynamicContainerWithData
        // Blank ids are not rejected here, so two default-built tags are equal.
        if (dynamicContainerId != other.dynamicContainerId) return false
        return true
    }

    override fun hashCode(): Int {
        return dynamicContainerId.hashCode()
    }

}
