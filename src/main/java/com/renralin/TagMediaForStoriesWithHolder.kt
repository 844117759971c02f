/*
 * Tag for story media matched by id; the media holder and image holder are both optional and never
 * affect equality or hash.
 */
package com.renralin

import com.renralin.adapters.items.Mars170ImageHolder
import com.renralin.adapters.items.Media142BaseHolder

class TagMediaForStoriesWithHolder(
    val id: String = "",
    val media142BaseHolder: Media142BaseHolder? = null,
    val marsImage170Holder: Mars170ImageHolder? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TagMediaForStoriesWithHolder
        // A blank id on the other tag never matches, even against another blank tag, unless both
        // are the same object.
        if (other.id.isBlank()) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
