/*
 * Paging parameters: an id string plus take and skip counts, all three required.
 */
package com.renralin.model

data class PagingRequest(
    var id: String,
    var take: Int,
    var skip: Int
)
