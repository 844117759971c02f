/*
 * Wraps a MixedListUI instance as the holder for a mixed list row.
 */
package com.renralin.adapters.items

class MixedListHolder(
        val ui: MixedListUI
)
