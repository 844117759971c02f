/*
 * Builds a Switch147Holder from the item binding, cast to ItemSwitch147Binding. It passes only
 * validateForm and hideKeyboard from the adapter, and hideKeyboard goes in under the parameter
 * name hideSoftKeyboard.
 */
package com.renralin.adapters

import com.renralin.adapters.items.Switch147Holder
import com.renralin.databinding.ItemSwitch147Binding

internal class BrowseItemSwitch147Factory(private val holder: BaseUniversalAdapter.BrowseItemHolder, private val adapter: BaseUniversalAdapter) : () -> Switch147Holder {
    override fun invoke(): Switch147Holder = Switch147Holder(holder.binding as ItemSwitch147Binding, validateForm = adapter.validateForm, hideSoftKeyboard = adapter.hideKeyboard)
}
