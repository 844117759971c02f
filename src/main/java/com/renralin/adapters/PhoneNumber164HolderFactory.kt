/*
 * Builds a PhoneInput164Holder from the BrowseItemHolder's binding, passing the adapter's
 * validateForm as its only callback.
 */
package com.renralin.adapters

import com.renralin.adapters.items.PhoneInput164Holder
import com.renralin.databinding.ItemPhonenamber164Binding

class PhoneNumber164HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> PhoneInput164Holder {
    override fun invoke(): PhoneInput164Holder {
        // The cast throws ClassCastException unless the binding is an ItemPhonenamber164Binding.
        return PhoneInput164Holder(
            holder.binding as ItemPhonenamber164Binding,
            validateForm = adapter.validateForm
        )
    }
}
