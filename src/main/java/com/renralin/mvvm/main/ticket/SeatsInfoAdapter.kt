/*
 * Shows a list of Seat values in a RecyclerView, one horizontal row per seat with two bold text
 * views built in code with Anko: the row label and the trimmed seat text. The adapter keeps the
 * seats in its list, and addAll and clear change that list and then redraw everything. Each holder
 * keeps its SeatsInfoUI so that onBindViewHolder can call bind on the views that UI created.
 */
package com.renralin.mvvm.main.ticket

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renralin.R
import com.renralin.extentions.bold
import com.renralin.model.Seat

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * The list defaults to an empty ArrayList, and addAll and clear cast it to ArrayList before
 * changing it.
 */
class SeatsInfoAdapter(
        private val list: List<Seat> = ArrayList()) : RecyclerView.Adapter<SeatsInfoAdapter.SeatsInfoViewHolder>() {

    fun addAll(add_list: List<Seat>) {
        (list as ArrayList<Seat>).addAll(add_list)
        // notifyDataSetChanged redraws every row, because no changed item range is tracked.
        notifyDataSetChanged()
    }

    fun clear() {
        (list as ArrayList<Seat>).clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SeatsInfoViewHolder, position: Int) {
        val item = list[position]
        holder.ui.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatsInfoViewHolder {
        // Each holder gets its own SeatsInfoUI, so that UI's row and seats fields point at that
        // holder's views only.
        val ui = SeatsInfoUI()
        return SeatsInfoViewHolder(ui.createView(AnkoContext.create(parent.context, parent)), ui)
    }

    override fun getItemCount() = list.size

    open class SeatsInfoViewHolder(
            val view: View,
            val ui: SeatsInfoUI) : RecyclerView.ViewHolder(view)

    class SeatsInfoUI : AnkoComponent<ViewGroup> {

        private lateinit var row: TextView
        private lateinit var seats: TextView

        /**
         * Calling bind before createView would fail, because row and seats are lateinit and are
         * set only here.
         */
        override fun createView(ui: AnkoContext<ViewGroup>): View = with(ui) {
            linearLayout {
                row = textView {
                    textColorResource = R.color.ticketText
                    textSize = 18f
                    bold()
                    // The 30dp minimum width plus the 20dp right margin keeps the seat text at one
                    // starting position when row labels are short.
                    minWidth = dip(30)
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                        rightMargin = dip(20)
                    }
                }
                seats = textView {
                    textColorResource = R.color.ticketText
                    textSize = 18f
                    bold()
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
                }
            }
        }

        fun bind(seat: Seat) {
            row.text = seat.Row
            // Leading and trailing whitespace is removed, so " 4, 5 " is shown as "4, 5".
            seats.text = seat.Seats.trim()
        }
    }
}
