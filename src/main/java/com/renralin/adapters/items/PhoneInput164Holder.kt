/*
 * Connects a country-code picker (binding.ccp) to the carrier-number field and mirrors their state
 * into a Type164PhoneInput. bind registers the field with the picker, restores a saved full number
 * or clears the field, and installs the listeners. Both the picker's validity callback and text
 * edits end in update, which reads the number without the code, the full number with plus and the
 * validity back from the picker, then calls validateForm. The text listener is added once per
 * holder, because a rebind would otherwise stack a second one on the same EditText.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.renralin.databinding.ItemPhonenamber164Binding
import com.renralin.extentions.afterTextChanged
import com.renralin.model.FormData
import com.renralin.model.Type
import com.renralin.model.Type164PhoneInput

/**
 * A phone number with its country code. The item keeps the full number (with "+"), the number
 * without the code and whether the picker finds it valid; each change validates the form.
 */
class PhoneInput164Holder(
    val binding: ItemPhonenamber164Binding,
    private val validateForm: (String) -> Unit = {}
) : ActionStyleBaseFlexHolder(binding.root) {

    var item: Type164PhoneInput? = null

    // Set after the first bind adds the text listener; it is never reset.
    private var textListenerAdded = false

    override fun getViewForMargin(): ViewGroup = binding.container
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView(): View = binding.container
    override fun getBackgroundView(): View = binding.container
    override fun getBlock(): LinearLayout = binding.block

    override fun bind(trendingItem: Type, position: Int) {
        // A type other than Type164PhoneInput leaves item and itemActionStyled null.
        item = trendingItem as? Type164PhoneInput
        itemActionStyled = item
        super.bind(trendingItem, position)
        val editText = binding.editTextCarrierNumber
        editText.tag = FormData(item?.formId ?: "", item?.name ?: "", item?.isRequired ?: false)
        editText.setLines(item?.lines ?: 1)
        binding.ccp.registerCarrierNumberEditText(editText)
        // A non-empty saved value is handed to the picker as the full number. A null or empty one
        // clears the field, so a recycled view shows no old number.
        item?.value?.takeIf { it.isNotEmpty() }?.let { binding.ccp.fullNumber = it } ?: editText.setText("")
        // Each bind replaces this listener. After setting isValid, it still runs update, which
        // reads the validity again from the picker.
        binding.ccp.setPhoneNumberValidityChangeListener { isValid ->
            item?.isValid = isValid
            update()
        }
        if (!textListenerAdded) {
            editText.afterTextChanged { update() }
            textListenerAdded = true
        }
    }

    private fun update() {
        item?.valueWithoutCode = binding.editTextCarrierNumber.text?.toString() ?: ""
        item?.value = binding.ccp.fullNumberWithPlus
        // Overwrites whatever the validity listener stored, so the item always ends with the
        // picker's current answer.
        item?.isValid = binding.ccp.isValidFullNumber
        validateForm(item?.formId ?: "")
    }
}
