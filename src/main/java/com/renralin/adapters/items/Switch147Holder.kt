/*
 * Binds a switch to a Type147Switch. bind sets the label, text size, colour, checked state and
 * form tag from the item. The change listener writes isChecked back into the item, hides the soft
 * keyboard and calls validateForm with the formId. The listener is detached before the checked
 * state is set and attached again afterwards, so restoring state on bind is not taken as a user
 * change.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.renralin.databinding.ItemSwitch147Binding
import com.renralin.model.FormData
import com.renralin.model.Type
import com.renralin.model.Type147Switch

/**
 * A form switch: its state is kept in the item (sent as true/false in the form body) and each
 * change asks the form to validate.
 */
class Switch147Holder(
    val binding: ItemSwitch147Binding,
    private val validateForm: (String) -> Unit = {},
    private val hideSoftKeyboard: () -> Unit = {}
) : ActionStyleBaseFlexHolder(binding.root) {

    var item: Type147Switch? = null

    override fun getViewForMargin(): ViewGroup = binding.container
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView(): View = binding.container
    override fun getBackgroundView(): View = binding.container
    override fun getBlock(): LinearLayout = binding.block

    override fun bind(trendingItem: Type, position: Int) {
        item = trendingItem as? Type147Switch
        itemActionStyled = item
        super.bind(trendingItem, position)
        val switch = binding.switchView
        // Without this, setting isChecked below would fire the previous item's listener on a
        // recycled view.
        switch.setOnCheckedChangeListener(null)
        // A non-empty resultText is shown in place of text.
        switch.text = if (item?.resultText?.isNotEmpty() == true) item?.resultText else item?.text
        // Falls back to 14 when the item has no size.
        switch.textSize = item?.tSize ?: 14f
        // Without a colour the value is 0, which is fully transparent in ARGB.
        switch.setTextColor(item?.tColor ?: 0)
        switch.isChecked = item?.isSelected == true
        // A missing item gives an empty formId and name and a required flag of false.
        switch.tag = FormData(item?.formId ?: "", item?.name ?: "", item?.isRequired ?: false)
        switch.setOnCheckedChangeListener { _, isChecked ->
            hideSoftKeyboard()
            item?.isSelected = isChecked
            validateForm(item?.formId ?: "")
        }
    }
}
