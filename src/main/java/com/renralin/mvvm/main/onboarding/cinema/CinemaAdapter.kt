/*
 * Shows a list of Cinema items in a RecyclerView, with each row built in code through Anko instead
 * of inflated XML. Each view holder carries its own CinemaUI, which keeps references to that row's
 * views. onBindViewHolder passes the cinema at the position to that UI, which stores it and sets
 * the title. A tap anywhere on the row hits a full-size overlay, which sends the last bound cinema
 * to the itemClick callback given to the adapter. setData appends to the backing list and clean
 * empties it, and both then redraw every row.
 */
package com.renralin.mvvm.main.onboarding.cinema

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renralin.R
import com.renralin.extentions.bold
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.endEllipsize
import com.renralin.extentions.right
import com.renralin.extentions.selectable
import com.renralin.extentions.tintRes
import com.renralin.model.Cinema

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class CinemaAdapter(
        private val list: MutableList<Cinema> = mutableListOf(),
        private val itemClick: (Cinema) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A new CinemaUI is made for every holder because it keeps view references and the bound
        // cinema for one row. If rows shared one, binding any row would overwrite the same views.
        val ui = CinemaUI(itemClick)
        return CinemaViewHolder(ui.createView(AnkoContext.create(parent.context, parent)), ui)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cinema = list[position]

        // The cast holds because onCreateViewHolder only returns CinemaViewHolder.
        with(holder as CinemaViewHolder) {
            ui.bind(cinema)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    open class CinemaViewHolder(itemView: View,
                                val ui: CinemaUI) : RecyclerView.ViewHolder(itemView)

    class CinemaUI(private val itemClick: (Cinema) -> Unit) : AnkoComponent<ViewGroup> {
        private var ankoContext: AnkoContext<ViewGroup>? = null
        /**
         * This is assigned only in bind, and the click listener reads it. A row clicked before its
         * first bind would throw UninitializedPropertyAccessException.
         */
        private lateinit var cinema: Cinema

        private lateinit var image: ImageView
        private lateinit var titleView: TextView
        private lateinit var selectView: RelativeLayout

        override fun createView(ui: AnkoContext<ViewGroup>): View {
            ankoContext = ui
            return with(ui) {
                relativeLayout {
                    lparams(width = matchParent, height = dip(48))
                    leftPadding = dip(16)
                    rightPadding = dip(0)

                    relativeLayout {

                        titleView = textView {
                            id = R.id.search_item_title
                            gravity = Gravity.CENTER_VERTICAL
                            bold()
                            textSize = 16f
                            textColorResource = R.color.text
                            endEllipsize()
                            maxLines = 2
                        }.lparams(width = wrapContent, height = matchParent) {
                            rightOf(R.id.search_item_image)
                        }
                        image = imageView() {
                            imageResource = R.drawable.ic_keyboard_arrow_right_black_24dp
                            tintRes(context.getColorAccent())
                        }.lparams(width = dip(40), height = dip(40)) {
                            centerVertically()
                            right()
                        }
                    }.lparams(width = matchParent, height = matchParent)

                    // Transparent overlay that handles the click on the whole row
                    selectView = relativeLayout {
                        id = R.id.search_item_selectable
                        selectable()
                        // The lambda reads the cinema field when the click happens, not when the
                        // row is created. So after a recycled row is rebound, a click reports the
                        // newly bound item.
                        setOnClickListener { itemClick(cinema) }
                    }.lparams(width = matchParent, height = dip(48))

                }
            }
        }

        fun bind(cinema: Cinema) {
            this.cinema = cinema
            // Only the name is shown. Long names wrap to two lines and are then ellipsized at the
            // end.
            titleView.text = cinema.Name
        }
    }

    fun setData(cinemas: List<Cinema>) {
        // This appends instead of replacing. Two setData calls without clean in between show both
        // batches, duplicates included.
        list.addAll(cinemas)
        notifyDataSetChanged()
    }

    fun clean() {
        list.clear()
        notifyDataSetChanged()
    }
}
