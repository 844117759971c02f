/*
 * Builds, with Anko, the layout shown after a successful payment: a drag handle, a green check
 * icon, a title, two message lines and a "view tickets" button, all in a relative layout.
 * createView must run before any other method, because it assigns the lateinit views and the
 * stored AnkoContext that the others use. Callers can hide everything with fadeOutAll and then
 * reveal it in order with animate. setCountOfTickets should run before setMovie, and setId before
 * the button is pressed. The button stays inactive until enableViewTicketBtn runs.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renralin.R
import com.renralin.extentions.fadeIn
import com.renralin.extentions.fadeOut
import com.renralin.extentions.gone
import com.renralin.extentions.getString
import com.renralin.extentions.px
import com.renralin.extentions.setTint
import com.renralin.extentions.style_page_title
import com.renralin.extentions.timeout
import com.renralin.extentions.getDrawableCompat
import com.renralin.extentions.getButtonAccent
import com.renralin.model.CheckoutTransaction
import com.renralin.views.SelectableButtonView

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

/**
 * btnClick receives the ticket id stored by setId whenever the view-tickets button is pressed.
 */
class PaymentSuccessBottomDialogUI(private val btnClick: (String) -> Unit) : AnkoComponent<Context> {
    /**
     * Kept from createView so that animate and enableViewTicketBtn can reach the Context through
     * ctx.
     */
    private lateinit var paymentSuccessAnkoContext: AnkoContext<Context>
    private lateinit var successIcon: RelativeLayout
    private lateinit var title: TextView
    private lateinit var message1TextView: TextView
    private lateinit var message2TextView: TextView
    private lateinit var viewTicketUI: SelectableButtonView
    private lateinit var ticketId: String

    lateinit var checkoutTransaction: CheckoutTransaction
    private lateinit var viewBtnWrap: LinearLayout
    /**
     * Read only by setMovie as the first format argument, so it is 0 unless setCountOfTickets or
     * direct field access sets it beforehand.
     */
    @JvmField var countOfTickets: Int = 0


    override fun createView(ui: AnkoContext<Context>) = with(ui) {
        paymentSuccessAnkoContext = ui
        frameLayout {
            relativeLayout {
                horizontalPadding = dip(16)
                view {
                    backgroundResource = R.drawable.line_rounded_grey
                }.lparams(width = dip(40), height = dip(5)) {
                    topMargin = 4.px
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                successIcon = relativeLayout {
                    // This id is the anchor that the text column below uses in its
                    // RelativeLayout.BELOW rule, so renaming it means changing that rule too.
                    id = R.id.failure_icon
                    relativeLayout {
                        backgroundResource = R.drawable.button_green
                        imageView {
                            setTint(R.color.white)
                            setImageResource(R.drawable.ic_done_black_24dp)
                        }.lparams(width = dip(36), height = dip(36)){
                            addRule(RelativeLayout.CENTER_IN_PARENT)
                        }
                    }.lparams(width = dip(80), height = dip(80)) {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                }.lparams(width = matchParent, height = wrapContent) {
                    topMargin = dip(40)
                }
                verticalLayout {
                    title = textView {
                        style_page_title()
                        gravity = Gravity.CENTER_HORIZONTAL
                        text = resources.getString(R.string.payment_successful)
                    }.lparams(width = matchParent, height = wrapContent) {
                        topMargin = dip(12)
                    }
                    
                    message1TextView = textView {
                        textSize = 16f
                        textColorResource = R.color.black
                        gravity = Gravity.CENTER_HORIZONTAL
                        text = context.getString(R.string.payment_message1)
                    }.lparams(width = matchParent, height = wrapContent) {
                        topMargin = dip(12)
                    }
    
                    message2TextView = textView {
                        textSize = 16f
                        gravity = Gravity.CENTER_HORIZONTAL
                        // Starts hidden, and this class only makes it visible through whatever
                        // fadeIn does in animate.
                        gone()
                        text = context.getString(R.string.payment_message2)
                    }.lparams(width = matchParent, height = wrapContent) {
                        topMargin = dip(12)
                    }
                    
                    viewBtnWrap = linearLayout {
                        verticalPadding = dip(12)
                        backgroundResource = R.color.white
    
                        // The label resource is passed here, while the click lambda reads ticketId
                        // only when a press happens, so setId can run after createView.
                        viewTicketUI = SelectableButtonView(
                                getString(R.string.payment_view_tickets),
                                0,
                                context.getDrawableCompat(R.drawable.button_gray),
                                true,
                                {
                                    // ticketId is lateinit, so a press before setId has been
                                    // called throws UninitializedPropertyAccessException.
                                    btnClick(ticketId)
                                },
                                "left",
                                ContextCompat.getColor(context, R.color.white)
                        )
                        // The button builds its own view in a separate AnkoContext, and that view
                        // is then added to this row by hand.
                        val viewTicketView = viewTicketUI.createView(AnkoContext.create(context))
                        // stays disabled until enableViewTicketBtn() is called
                        viewTicketUI.disable()
                        addView(viewTicketView)
                        viewTicketView.lparams(width = matchParent, height = dip(51))
                    }.lparams(width =  matchParent, height = dip(75)){
                        topMargin = dip(20)
                    }
                }.lparams{
                    // Places the whole text-and-button column under the icon block instead of
                    // overlapping it at the top of the relative layout.
                    addRule(RelativeLayout.BELOW, R.id.failure_icon)
                }
                
            }.lparams(width = matchParent, height = matchParent)
        }
    }

    /**
     * Hides every animated element, so that a later animate call has something to fade in.
     */
    fun fadeOutAll() {
        successIcon.fadeOut(0)
        title.fadeOut(0)
        message1TextView.fadeOut(0)
        message2TextView.fadeOut(0)
        viewBtnWrap.fadeOut(0)
    }

    /**
     * Schedules the fade-ins with offsets of 0, 100, 200, 200 and 300, so the icon comes first,
     * then the title, then both messages together, and the button row last.
     */
    fun animate() {
        paymentSuccessAnkoContext.ctx.timeout({ successIcon.fadeIn() }, 0)
        paymentSuccessAnkoContext.ctx.timeout({ title.fadeIn() },100)
        paymentSuccessAnkoContext.ctx.timeout({ message1TextView.fadeIn() },200)
        paymentSuccessAnkoContext.ctx.timeout({ message2TextView.fadeIn() },200)
        paymentSuccessAnkoContext.ctx.timeout({ viewBtnWrap.fadeIn() },300)
    }

    fun setId(id: String) {
        ticketId = id
    }

    /**
     * Renamed for the JVM, because the public lateinit property already generates a
     * setCheckoutTransaction(CheckoutTransaction) setter with the same signature.
     */
    @JvmName("setCheckoutTransactionValue")
    fun setCheckoutTransaction(checkoutTransaction: CheckoutTransaction) {
        this.checkoutTransaction = checkoutTransaction
    }
    
    fun setMovie(movieTitle: String, startTime: String) {
        // Replaces the raw resource text set in createView. The arguments go in the order
        // countOfTickets, movieTitle, startTime, so with 2 tickets each value fills the string's
        // placeholders in that order, and the resource must declare matching placeholders.
        message1TextView.text = String.format(message1TextView.getString(R.string.payment_message1), countOfTickets, movieTitle, startTime)
    }
    
    fun setCountOfTickets(countOfTickets: Int) {
        this.countOfTickets = countOfTickets
    }
    
    fun enableViewTicketBtn() {
        viewTicketUI.enable()
        // Swaps the grey background given at construction for the context's accent button
        // background, so the enabled state can be seen.
        viewTicketUI.setBg(paymentSuccessAnkoContext.ctx.getButtonAccent())
    }
}
