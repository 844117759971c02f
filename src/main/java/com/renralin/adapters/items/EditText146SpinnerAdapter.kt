package com.renralin.adapters.items

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.renralin.R

/**
 * The options of a dropdown 146 field in the block's font size; with a hint, row 0 is the hint
 * and cannot be chosen from the list.
 */
class EditText146SpinnerAdapter(
    names: List<String>,
    private val fontSize: Float,
    private val holder: EditText146Holder,
    context: Context
) : ArrayAdapter<String>(context, R.layout.item_spinner, names) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).apply { (this as? TextView)?.textSize = fontSize }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).apply { (this as? TextView)?.textSize = fontSize }

    override fun isEnabled(position: Int): Boolean = !(position == 0 && holder.item?.hint != null)
}
