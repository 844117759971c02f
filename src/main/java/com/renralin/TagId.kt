/*
 * Base tag matched by block id; most subclasses here override equality with their own key.
 */
package com.renralin

open class TagId(
    val blockId: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TagId) return false
        // A null or blank blockId on the other tag never matches, so such tags equal only
        // themselves.
        other.blockId ?: return false
        if (other.blockId.isBlank()) return false
        if (other.blockId != blockId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null blockId hashes to 0 through Kotlin's nullable hashCode.
        return blockId.hashCode()
    }
}
