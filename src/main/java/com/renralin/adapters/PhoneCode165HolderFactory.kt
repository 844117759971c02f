/*
 * Builds a PhoneCode165Holder from a BrowseItemHolder's binding and gives it the adapter's
 * validateForm, the only adapter value it receives.
 */
package com.renralin.adapters

import com.renralin.adapters.items.PhoneCode165Holder
import com.renralin.databinding.ItemPhoneCode165Binding

class PhoneCode165HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> PhoneCode165Holder {
    override fun invoke(): PhoneCode165Holder {
        // The phone-number and rate-control factories pass this same adapter property.
        return PhoneCode165Holder(
            holder.binding as ItemPhoneCode165Binding,
            validateForm = adapter.validateForm
        )
    }
}
