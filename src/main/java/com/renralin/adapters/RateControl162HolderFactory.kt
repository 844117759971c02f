/*
 * Builds a RateControl162Holder from a BrowseItemHolder's binding, passing the adapter's
 * validateForm as its only callback.
 */
package com.renralin.adapters

import com.renralin.adapters.items.RateControl162Holder
import com.renralin.databinding.ItemRateControl162Binding

class RateControl162HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> RateControl162Holder {
    override fun invoke(): RateControl162Holder {
        // The cast throws ClassCastException unless the binding is an ItemRateControl162Binding.
        return RateControl162Holder(
            holder.binding as ItemRateControl162Binding,
            validateForm = adapter.validateForm
        )
    }
}
