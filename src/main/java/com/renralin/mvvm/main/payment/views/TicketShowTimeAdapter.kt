/*
 * Keeps its own list of ticket rows and the current seating-group filter, and rebinds every row
 * after each change. A plus or minus tap changes that row's number in place, reports the row
 * through plusClick or minusClick, and then redraws all rows so the other rows' buttons update at
 * once. The first plus tap while no group is set makes that row's SeatingCategoryId the group.
 */
package com.renralin.mvvm.main.payment.views

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renralin.R
import com.renralin.extentions.toIntIfNotFloat
import com.renralin.model.TicketShowTime
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * The ticket categories of a show in ChooseTicketsBottomDialogUI: a row each with its name, price,
 * a minus and a plus and the number chosen (TicketShowTime.number). Rows of type -1 are empty
 * placeholders while the categories load. Once a category is picked, only categories of its seating
 * group (SeatingCategoryId) can be added, until setGroup("") lifts that.
 */
class TicketShowTimeAdapter(
        items: MutableList<TicketShowTime>?,
        private val plusClick: (TicketShowTime) -> Unit,
        private val minusClick: (TicketShowTime) -> Unit
) : RecyclerView.Adapter<TicketShowTimeAdapter.Holder>() {

    /**
     * When a list is passed in, the adapter holds that same list object, so setData and clearData
     * also change the caller's list.
     */
    private val items: MutableList<TicketShowTime> = items ?: mutableListOf()
    /**
     * Empty means no group is chosen, so the plus button is enabled on every row.
     */
    private var group = ""

    class Holder(val row: LinearLayout, val name: TextView?, val minus: TextView?, val count: TextView?,
                 val plus: TextView?) : RecyclerView.ViewHolder(row)

    fun setData(data: MutableList<TicketShowTime>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setGroup(group: String) {
        this.group = group
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Placeholder rows report type -1, so onCreateViewHolder builds an empty row for them and a
     * full row for any other type.
     */
    override fun getItemViewType(position: Int) = items[position].type

    /**
     * For a placeholder the four text views stay null, which is why Holder keeps them nullable and
     * binding reaches them only through safe calls.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val ui = AnkoContext.create(parent.context, parent)
        var name: TextView? = null
        var minus: TextView? = null
        var count: TextView? = null
        var plus: TextView? = null
        val row = ui.linearLayout {
            layoutParams = ViewGroup.LayoutParams(matchParent, dip(56))
            gravity = Gravity.CENTER_VERTICAL
            horizontalPadding = dip(8)
            // A placeholder row stays empty.
            if (viewType != -1) {
                name = textView {
                    textSize = 16f
                    setTextColor(ContextCompat.getColor(context, R.color.text))
                }.lparams(0, wrapContent) { weight = 1f }
                minus = textView("−") {
                    textSize = 22f
                    gravity = Gravity.CENTER
                }.lparams(dip(40), dip(40))
                count = textView {
                    textSize = 16f
                    gravity = Gravity.CENTER
                }.lparams(dip(32), wrapContent)
                plus = textView("+") {
                    textSize = 22f
                    gravity = Gravity.CENTER
                }.lparams(dip(40), dip(40))
            }
        }
        return Holder(row, name, minus, count, plus)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // Placeholder rows have no views to fill, so binding stops here.
        if (item.type == -1) return
        // Price is used when it is non-null; otherwise PriceDouble is converted to Float.
        val price = item.Price ?: item.PriceDouble.toFloat()
        holder.name?.text = "${item.Name}  kr. ${price.toIntIfNotFloat},-"
        holder.count?.text = item.number.toString()
        // A row can be added to when no group is set or when its SeatingCategoryId equals the
        // group. For example, with group "A", rows of "A" get plus enabled at alpha 1, and rows of
        // "B" get it disabled at alpha 0.3.
        val inGroup = group.isEmpty() || group == item.SeatingCategoryId
        holder.plus?.isEnabled = inGroup
        holder.plus?.alpha = if (inGroup) 1f else 0.3f
        // Minus is enabled only while the count is above zero.
        holder.minus?.isEnabled = item.number > 0
        holder.minus?.alpha = if (item.number > 0) 1f else 0.3f
        // The number is raised before plusClick, so the callback sees the new count.
        // notifyDataSetChanged then rebinds every row, so plus buttons in other groups dim
        // straight away.
        holder.plus?.setOnClickListener {
            if (group.isEmpty()) group = item.SeatingCategoryId
            item.number++
            plusClick(item)
            notifyDataSetChanged()
        }
        // The check repeats the enabled state, so a tap at zero neither changes the count nor
        // calls minusClick. Bringing the count back to zero leaves the group set; only setGroup
        // changes it.
        holder.minus?.setOnClickListener {
            if (item.number > 0) {
                item.number--
                minusClick(item)
                notifyDataSetChanged()
            }
        }
    }
}
