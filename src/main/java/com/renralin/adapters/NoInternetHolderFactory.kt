/*
 * Builds a NoInternetHolder from a BrowseItemHolder's binding and passes the adapter's tryAgain as
 * its only callback.
 */
package com.renralin.adapters

import com.renralin.adapters.items.NoInternetHolder
import com.renralin.databinding.ItemNoInternetBinding

class NoInternetHolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> NoInternetHolder {
    /**
     * The expression body lets the return type be inferred as NoInternetHolder, which matches the
     * declared function type.
     */
    override fun invoke() = NoInternetHolder(
        holder.binding as ItemNoInternetBinding,
        tryAgain = adapter.tryAgain
    )
}
