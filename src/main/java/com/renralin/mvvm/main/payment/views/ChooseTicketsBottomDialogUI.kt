/*
 * Builds a fixed-height dialog layout where the user adds or removes tickets per category and then
 * confirms the choice. The list adapter's two callbacks update one shared PostTicket's seats and
 * the running countOfTickets, then refresh the footer total through setButton. The footer click
 * checks each category's minimum before handing the PostTicket and count to btnClick. createView
 * must run before any other method, because they use the lateinit views it assigns. clean resets
 * the whole selection for a new show.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renralin.R
import com.renralin.decorations.DividerItemDecorator
import com.renralin.extentions.gone
import com.renralin.extentions.getString
import com.renralin.extentions.visible
import com.renralin.model.PostTicket
import com.renralin.model.Seats
import com.renralin.model.TicketShowTime
import com.renralin.model.TicketsCategoriesPurchase
import com.renralin.mvvm.main.base.setTextColorAccent
import com.renralin.views.PaymentFooterView
import com.renralin.views.PaymentHeaderUI

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.recyclerview.v7.recyclerView

class ChooseTicketsBottomDialogUI(private val closeClick: () -> Unit,
                                  private val btnClick: (PostTicket, Int) -> Unit) : AnkoComponent<Context> {
    /**
     * Kept apart from the seats list: add and remove adjust it by one per click, it is passed to
     * btnClick and it gates confirmation.
     */
    var countOfTickets: Int = 0
    /**
     * The callbacks and clean cast its seats to MutableList, so this only works if that list is
     * mutable at runtime.
     */
    private val postTicket = PostTicket()
    private lateinit var tickets: LinearLayout
    private lateinit var ticketsProgress: ProgressBar
    private lateinit var ticketShowTimeRV: RecyclerView
    private lateinit var paymentFooterView: PaymentFooterView
    private lateinit var showtimeDatesBottonAnkoContext: AnkoContext<Context>
    override fun createView(ui: AnkoContext<Context>) =
            with(ui) {
                // Kept so the footer click can build its AlertDialog with this context.
                showtimeDatesBottonAnkoContext = ui
                frameLayout {
                    verticalLayout {

                        //Header
                        ankoView({ PaymentHeaderUI(getString(R.string.choose_ticket), false, true, closeClick, R.drawable.ic_close, ContextCompat.getColor(context, R.color.ticketThirdTest)).createView(AnkoContext.create(it)) }, 0) {}

                        //Body
                        relativeLayout {
                            tickets = verticalLayout {

                                //Choose Ticket Categories
                                relativeLayout {
                                    horizontalPadding = dip(16)
                                    ticketShowTimeRV = recyclerView {
                                        layoutManager = LinearLayoutManager(ui.ctx)
                                        // Starts with no data; the first lambda handles adding a
                                        // ticket and the second handles removing one.
                                        adapter = TicketShowTimeAdapter(null,
                                                { ticketShowTime ->

                                                    val find = postTicket.seats.find { it.categoryId == ticketShowTime.CategoryId }

                                                    // Seats are merged by CategoryId, so two adds on one
                                                    // category give a single entry with number 2. A new
                                                    // entry's limit is GroupTickets.MinimumNumber, or 0
                                                    // if absent.
                                                    if (find != null) {
                                                        find.number++
                                                    } else {
                                                        (postTicket.seats as MutableList).add(Seats(1,
                                                                ticketShowTime.CategoryId,
                                                                ticketShowTime.GroupTickets?.MinimumNumber
                                                                        ?: 0,
                                                                ticketShowTime.Price ?: 0f,
                                                                ticketShowTime.Name))
                                                    }
                                                    // Refreshes the footer total before the separate
                                                    // counter changes; the total comes from the seats
                                                    // list, not countOfTickets.
                                                    setButton()
                                                    countOfTickets++
                                                },
                                                { ticketShowTime ->
                                                    val find = postTicket.seats.find { it.categoryId == ticketShowTime.CategoryId }

                                                    // An entry at number 1 is removed instead of
                                                    // dropping to 0; if no entry matches, remove(null)
                                                    // leaves the list unchanged.
                                                    if (find != null && find.number > 1) {
                                                        find.number--
                                                    } else
                                                        (postTicket.seats as MutableList).remove(find)

                                                    setButton()
                                                    // Once the last seat is removed, the adapter's group
                                                    // is reset through setGroup with an empty string.
                                                    if (postTicket.seats.isEmpty())
                                                        (adapter as TicketShowTimeAdapter).setGroup("")
                                                    countOfTickets--

                                                })
                                        // The divider is added only if the drawable resolves.
                                        ContextCompat.getDrawable(ui.ctx, R.drawable.divider)?.let { addItemDecoration(DividerItemDecorator(it)) }
                                    }.lparams(matchParent, matchParent)

                                    // Hidden at first and centred over the list;
                                    // showTicketsProgress and hideTicketsProgress switch it.
                                    ticketsProgress = progressBar {
                                        gone()
                                    }.lparams(wrapContent, wrapContent) {
                                        addRule(RelativeLayout.CENTER_IN_PARENT)
                                    }
                                }
                            }.lparams(matchParent, matchParent)

                            //Shadows
                            view {
                                // A 4dp shadow along the top edge of the list area, with a
                                // matching one pinned to the bottom below.
                                backgroundResource = R.drawable.updown_shadow_light
                            }.lparams(matchParent, dip(4))

                            view {
                                backgroundResource = R.drawable.downup_shadow_light
                            }.lparams(matchParent, dip(4)) {
                                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            }

                        }.lparams(matchParent, dip(255))


                        //Footer
                        paymentFooterView = PaymentFooterView(R.string.choose_seats) {
                            // Finds a category whose limit is above 1 and not yet met. With limit
                            // 4 and number 2 it matches and blocks; limits of 0 or 1 never block.
                            val find = postTicket.seats.find { it.limit > 1 && it.limit > it.number }
                            if (find == null) {

                                // With nothing chosen the click does nothing. Otherwise the button
                                // is hidden and progress shown before btnClick, so repeat presses
                                // can't fire until resetChooseBtn restores it.
                                if (countOfTickets > 0) {
                                    paymentFooterView.hideButton()
                                    paymentFooterView.visibleProgress()
                                    btnClick(postTicket, countOfTickets)

                                }
                            } else {
                                AlertDialog.Builder(showtimeDatesBottonAnkoContext.ctx).apply {
                                    // The message gets the category's PrintName and its limit,
                                    // e.g. 4, as format arguments.
                                    setMessage(resources.getString(R.string.minimum_of_4_tickets, find.PrintName, find.limit))
                                    setPositiveButton(R.string.close) { _, _ -> }
                                    setCancelable(false)
                                    create()
                                }.show().setTextColorAccent()
                            }


                        }
                        // The lambda above reads paymentFooterView only when clicked, by which
                        // time this assignment has finished.
                        ankoView({ paymentFooterView.createView(AnkoContext.create(it)) }, 0) {}


                    }.lparams(matchParent, wrapContent)
                }

            }

    fun setButton() {
        // The footer shows the sum of number over all seats, e.g. 2 + 1 = 3 for two categories.
        paymentFooterView.setButton(postTicket.seats.sumBy { it.number })
    }

    fun setTicketsCategories(ticketsCategoriesPurchase: TicketsCategoriesPurchase) {
        val adapter = ticketShowTimeRV.adapter as TicketShowTimeAdapter
        // Assumes Categories is a MutableList at runtime, or the cast fails.
        adapter.setData(ticketsCategoriesPurchase.Categories as MutableList<TicketShowTime>)
    }

    fun showTicketsProgress() {
        ticketsProgress.visible()
    }

    fun hideTicketsProgress() {
        ticketsProgress.gone()
    }

    fun cleanTickets() {
        (ticketShowTimeRV.adapter as TicketShowTimeAdapter).clearData()
    }

    fun setEmptyTickets() {
        (ticketShowTimeRV.adapter as TicketShowTimeAdapter).setData(mutableListOf(TicketShowTime(type = -1),
                TicketShowTime(type = -1),
                TicketShowTime(type = -1),
                TicketShowTime(type = -1)))
    }

    fun cleanGroup() {
        (ticketShowTimeRV.adapter as TicketShowTimeAdapter).setGroup("")
    }

    fun resetChooseBtn() {
        // Restores the footer after the hide and progress shown on confirm, then shows the current
        // total.
        paymentFooterView.resetChooseBtn()
        setButton()
    }

    /**
     * Reset order: the adapter is cleared and refilled with placeholders, the group is reset, then
     * the selection state is emptied. The footer is updated last so it shows the empty total;
     * showId defaults to 0.
     */
    fun clean(showId: Long = 0) {
        cleanTickets()
        setEmptyTickets()
        cleanGroup()
        postTicket.showId = showId
        (postTicket.seats as MutableList).clear()
        countOfTickets = 0
        setButton()
        resetChooseBtn()
    }
}
