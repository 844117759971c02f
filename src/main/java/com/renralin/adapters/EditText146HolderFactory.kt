/*
 * Each invoke builds a new EditText146Holder from the holder's ItemEdittext146Binding and wires in
 * the adapter's validateForm, openUrl and hideKeyboard. A binding of another type throws
 * ClassCastException at the cast.
 */
package com.renralin.adapters

import com.renralin.adapters.items.EditText146Holder
import com.renralin.databinding.ItemEdittext146Binding

internal class EditText146HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val adapter: BaseUniversalAdapter
) : () -> EditText146Holder {
    override fun invoke(): EditText146Holder {
        val binding = holder.binding as ItemEdittext146Binding
        return EditText146Holder(
            binding = binding,
            validateForm = adapter.validateForm,
            openUrl = adapter.openUrl,
            hideKeyboard = adapter.hideKeyboard
        )
    }
}
