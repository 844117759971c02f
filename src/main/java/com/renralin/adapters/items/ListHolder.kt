/*
 * Wraps a ListUI instance as the holder for a list row.
 */
package com.renralin.adapters.items

class ListHolder(
        val ui: ListUI
)
