/*
 * Shows a list of Cinema items as rows built with the Anko DSL. Each row gets its own CinemaUI,
 * which holds the row's views and the cinema last bound to it. Clicking a row passes that cinema
 * to itemClick. setData and clean change the constructor's list in place, then redraw every row.
 */
package com.renralin.mvvm.main.settings.cinema

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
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
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * setData and clean change this list in place, so the adapter and whoever passed it in share the
 * same items.
 */
class CinemaSettingsAdapter(private val list: List<Cinema> = mutableListOf(),
														private val itemClick: (Cinema) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Each holder needs its own CinemaUI because the UI keeps view references and the bound
		// cinema; one shared instance would make every row show and report the last bind.
		val ui = CinemaUI(itemClick)
		return CinemaViewHolder(ui.createView(AnkoContext.create(parent.context, parent)), ui)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The cast always succeeds because onCreateViewHolder only ever creates CinemaViewHolder.
		val cinema = list[position]
		(holder as CinemaViewHolder).ui.bind(cinema)
	}

	override fun getItemCount(): Int {
		return list.size
	}

	/**
	 * Replaces the current items. The cast requires the list passed to the constructor to be
	 * mutable.
	 */
	fun setData(cinemas: List<Cinema>) {
		(list as MutableList<Cinema>).clear()
		(list as MutableList<Cinema>).addAll(cinemas)
		// There is no per-item diff, so all visible rows are rebound.
		notifyDataSetChanged()
	}

	fun clean() {
		(list as MutableList<Cinema>).clear()
		notifyDataSetChanged()
	}

	/**
	 * The holder keeps the UI so that onBindViewHolder can reach its bind method.
	 */
	open class CinemaViewHolder(view: View, val ui: CinemaUI) : RecyclerView.ViewHolder(view)

	class CinemaUI(private val itemClick: (Cinema) -> Unit) : AnkoComponent<ViewGroup> {

		/**
		 * These lateinit fields are set in createView, and cinema is set in bind, so bind must
		 * follow createView, and a click before any bind would throw.
		 */
		private lateinit var selectView: RelativeLayout
		private lateinit var titleView: TextView
		private lateinit var image: ImageView
		private lateinit var cinema: Cinema
		private lateinit var ankoContext: AnkoContext<out ViewGroup>

		override fun createView(ui: AnkoContext<ViewGroup>): View {

			ankoContext = ui

			return with(ui) {
				relativeLayout {
					// A 48dp row height, matched by the click overlay below.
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

						}.lparams {
							width = wrapContent
							height = matchParent
							addRule(RelativeLayout.RIGHT_OF, R.id.search_item_image)
						}

						image = imageView {
							imageResource = R.drawable.ic_keyboard_arrow_right_black_24dp
							tintRes(context.getColorAccent())
						}.lparams(width = dip(40), height = dip(40)) {
							addRule(RelativeLayout.CENTER_VERTICAL)
							right()
						}

					}.lparams(width = matchParent, height = matchParent)

					// Added last, this empty layout sits above the title and arrow and covers the
					// whole row, so it takes every click and shows the selectable feedback.
					selectView = relativeLayout {
						id = R.id.search_item_selectable
						selectable()
						setOnClickListener {
							// Reads the field at click time, so a recycled row reports the cinema
							// from its latest bind.
							itemClick(cinema)
						}
					}.lparams(width = matchParent, height = dip(48))
				}
			}
		}

		fun bind(cinema: Cinema) {

			this.cinema = cinema

			titleView.text = cinema.Name

			// Both branches set a colour so that a recycled row never keeps the accent from an
			// earlier selected cinema.
			titleView.textColor = if(cinema.IsSelected) ankoContext.ctx.getColorAccent() else ContextCompat.getColor(ankoContext.ctx, R.color.text)
		}
	}
}
