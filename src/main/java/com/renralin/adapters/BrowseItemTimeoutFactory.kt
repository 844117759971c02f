/*
 * Builds a TimeoutHolder from the item binding, cast to ItemTimeoutBinding, and passes only the
 * adapter's tryAgain member. A binding of any other type makes the cast throw.
 */
package com.renralin.adapters

import com.renralin.adapters.items.TimeoutHolder
import com.renralin.databinding.ItemTimeoutBinding

internal class BrowseItemTimeoutFactory(private val holder: BaseUniversalAdapter.BrowseItemHolder, private val adapter: BaseUniversalAdapter) : () -> TimeoutHolder {
    override fun invoke(): TimeoutHolder = TimeoutHolder(holder.binding as ItemTimeoutBinding, adapter.tryAgain)
}
