/*
 * Binds a digit-per-box code field to a Type165PhoneCodeInput. bind copies the item's form data,
 * box count, hint and stored value into the pin view. The text listener, installed once in init,
 * writes each edit back to the item and calls validateForm with the item's formId. The isBinding
 * flag is raised only around setText in bind, so the listener ignores that text: a rebind neither
 * rewrites the item nor triggers validation.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.renralin.databinding.ItemPhoneCode165Binding
import com.renralin.extentions.afterTextChanged
import com.renralin.model.FormData
import com.renralin.model.Type
import com.renralin.model.Type165PhoneCodeInput

/**
 * The code sent by SMS, one box a digit. The item keeps the typed code; each change validates
 * the form, which submits it by itself when autoSubmit is set and the code is long enough.
 */
class PhoneCode165Holder(
    val binding: ItemPhoneCode165Binding,
    private val validateForm: (String) -> Unit = {}
) : ActionStyleBaseFlexHolder(binding.root) {

    var item: Type165PhoneCodeInput? = null
    // True only while bind pushes the stored value into the pin view.
    private var isBinding = false

    init {
        binding.pin.afterTextChanged { text ->
            if (!isBinding) {
                item?.value = text
                // An item without a formId is validated under an empty string.
                validateForm(item?.formId ?: "")
            }
        }
    }

    override fun getViewForMargin(): ViewGroup = binding.container
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView(): View = binding.container
    override fun getBackgroundView(): View = binding.container
    override fun getBlock(): LinearLayout = binding.block

    override fun bind(trendingItem: Type, position: Int) {
        item = trendingItem as? Type165PhoneCodeInput
        itemActionStyled = item
        super.bind(trendingItem, position)
        val pin = binding.pin
        // The tag holds formId, name, the required flag, false and autoSubmit; a missing item
        // gives empty strings and false.
        pin.tag = FormData(item?.formId ?: "", item?.name ?: "", item?.isRequired ?: false, false, item?.autoSubmit ?: false)
        // The box count changes only for a max of 1 to 12. For example, max 6 sets six boxes,
        // while 0, 20 or null leave the view's current count.
        item?.length?.max?.takeIf { it in 1..12 }?.let { pin.itemCount = it }
        pin.hint = item?.hint
        isBinding = true
        // Restoring the stored value, or an empty string, keeps a recycled view from showing the
        // previous item's code.
        pin.setText(item?.value ?: "")
        isBinding = false
        if (item?.autoKeyboard == true) {
            pin.requestFocus()
        }
    }
}
