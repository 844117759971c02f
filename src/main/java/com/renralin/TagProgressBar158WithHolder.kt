/*
 * Tag for a progress bar matched only by progressBarId; two null ids count as equal, and blockId
 * is ignored.
 */
package com.renralin

import com.renralin.adapters.items.Progress158Holder

class TagProgressBar158WithHolder(
    val progressBarId: String? = null,
    val progress158Holder: Progress158Holder? = null,
    blockId: String? = null,
): TagId(blockId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TagProgressBar158WithHolder
        if (progressBarId != other.progressBarId) return false
        return true
    }

    override fun hashCode(): Int {
        // Every instance hashes to 0, so hashed collections place them in one bucket and rely on
        // equals alone.
        return 0
    }

}
