/*
 * Tag for a skeleton-loader container, matched by its id with the holder as payload; blank ids are
 * equal, and the hash follows the id.
 */
package com.renralin

import com.renralin.adapters.items.SkeletonLoader159ContainerHolder

class TagSkeletonContainerWithData(
    val skeletonContainerId: String = "",
    val skeletonContainerHolder: SkeletonLoader159ContainerHolder? = null,
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as TagSkeletonContainerWithData
        if (skeletonContainerId != other.skeletonContainerId) return false
        return true
    }

    override fun hashCode(): Int {
        return skeletonContainerId.hashCode()
    }
}
