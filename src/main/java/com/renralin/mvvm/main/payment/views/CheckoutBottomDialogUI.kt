/*
 * Builds, with Anko, a checkout sheet with two areas: film details and seats at the top, and a
 * block pinned to the bottom with ticket lines, price, a gift card link and payment controls. The
 * class then decides which of these controls are visible and enabled. createView must run first,
 * because it stores the Anko context and fills every lateinit view that the other methods use. A
 * caller binds a transaction with bind, then reveals the details with showInfo and supplies seats
 * with setSeatsInfo. Payment controls are enabled only after both of those have run, in either
 * order, and every pay action ends in the btnClick callback.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renralin.RenraLin
import com.renralin.R
import com.renralin.extentions.*
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.Category
import com.renralin.model.CheckoutTransaction
import com.renralin.model.VippsAndParking
import com.renralin.mvvm.main.base.*
import com.renralin.mvvm.main.ticket.SeatsInfoAdapter
import com.renralin.views.CheckoutFooterView
import com.renralin.views.PaymentHeaderUI
import com.renralin.views.SelectableButtonView
import com.renralin.views.TextWithDoneView

import org.jetbrains.anko.*
import org.jetbrains.anko.appcompat.v7.*
import org.jetbrains.anko.constraint.layout.*
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.recyclerview.v7.*

class CheckoutBottomDialogUI(private val btnClick: (String, String, String, Boolean?, Boolean) -> Unit, private val negativeButtonWhenUserHasBoughtTickets: () -> Unit, val cancel: (Boolean) -> Unit, val useGiftcardClick: () -> Unit, private val closeClick: () -> Unit, val changePaymentClick: () -> Unit, private val saveCheckoutTransaction: (CheckoutTransaction) -> Unit, val setFirmaBilete: () -> Unit) : AnkoComponent<Context> {

    // Transaction last passed to bind or setSeatsInfo. The pay methods read its Email, Phone and
    // CreditCard. While it is still null, the last btnClick argument comes out true, because a
    // null Email counts as empty.
    var checkoutTransaction: CheckoutTransaction? = null
    // Stored by createView and used wherever a Context is needed later: resources, the package
    // manager, delayed callbacks and the dialog. Any method reading it before createView fails
    // with Kotlin's uninitialized-property error.
    private lateinit var checkoutBottomAnkoContext: AnkoContext<out Context>
    // Set by bindVipps. bind reads it only when the Vipps package is installed, and then its Vipps
    // flag can turn isVipps back off, so bindVipps has to come before bind to have any effect.
    private var vippsAndParking: VippsAndParking? = null
    // Route for the footer's pay button. changeType sets it to vipps, nets or savedcard, and
    // payByMultyPayment dispatches on it. Any other value, including the initial empty string,
    // makes that button send nothing.
    var type: String = ""
    // Set by setSeatsInfo once seat data has arrived. Together with isShowSeats it gates the
    // enabling of the payment controls, and clean resets both flags.
    private var isLoadSeats = false
    // Set by the last delayed step of showInfo, the one scheduled with delay 1600.
    private var isShowSeats = false
    // Recomputed on every bind. It is true only when the Vipps package is found and no bound
    // VippsAndParking turns it off. showNotNextBtn and bindExternalCards read it to choose between
    // two buttons and a card-only button.
    private var isVipps = false

    // Wrapper for the next button. bind shows it instead of the payment controls when any category
    // uses an external card.
    private lateinit var nextWrap: ConstraintLayout
    private lateinit var nextBtn: Button
    private lateinit var nextProgress: ProgressBar

    // Wrapper for the pay-now button. It is used when nothing is left to pay by card or Vipps: a
    // zero total, or a gift card covering everything.
    private lateinit var payNowWrap: ConstraintLayout
    private lateinit var payNowBtn: Button
    private lateinit var payNowProgress: ProgressBar

    private lateinit var checkoutVersion: TextView
    private lateinit var checkoutTitle: TextView
    private lateinit var checkoutCinema: TextView
    private lateinit var checkoutDate: TextView

    private lateinit var rowView: TextView
    private lateinit var seatsView: TextView
    private lateinit var freeSeatsText: TextView

    // Vipps and card buttons in the default two-button row. vippsBtnView and cardBtnView below
    // hold their created views, which are used for visibility and margins. These objects handle
    // text, background and enabled state.
    lateinit var payBtnVipps: SelectableButtonView
    lateinit var payBtnCard: SelectableButtonView
    private lateinit var multyPaymentBtn: Button
    private lateinit var multyPaymentProgress: ProgressBar
    private lateinit var multyPaymentWrap: ConstraintLayout
    // Footer component behind multyPayment. It offers one pay button for the default or saved
    // payment method, and this class drives its text, icon and enabled state.
    private lateinit var checkoutFooterView: CheckoutFooterView

    lateinit var vippsBtnView: View
    lateinit var cardBtnView: View

    // Save-card switch. Its checked state goes to btnClick for new-card payments and into every
    // footer payment.
    lateinit var switchView: SwitchCompat

    private lateinit var priceWrap: RelativeLayout
    private lateinit var price: TextView

    // Breakdown that bindGiftcard shows in place of priceWrap: the total, the gift card or voucher
    // amount, and what remains.
    private lateinit var remainingWrap: LinearLayout
    private lateinit var total: TextView
    private lateinit var remaining: TextView
    private lateinit var gift: TextView

    private lateinit var cinemaText: TextView
    private lateinit var checkoutTitleDate: TextView
    private lateinit var rvWrap: RelativeLayout
    private lateinit var checkoutRV: RecyclerView
    private lateinit var loadingView: TextView
    private lateinit var giftcard: TextView

    // Save-card row, shown only on paths that can pay with a new card.
    private lateinit var saveCardWrap: RelativeLayout
    // bind fills this with one TextWithDoneView per category, each tagged with its category name
    // so doneCategory can find it later.
    private lateinit var ticketsWrap: LinearLayout

    // Row holding the Vipps and card buttons, the alternative to the multyPayment footer.
    private lateinit var defaultFaymentWrap: LinearLayout

    private lateinit var multyPayment: View

    // Stores the context, then builds both areas inside one relative layout. The top detail block
    // has a fixed height, and the payment block is aligned to the bottom of the parent.
    override fun createView(ui: AnkoContext<Context>) = with(ui) {
        checkoutBottomAnkoContext = ui
        frameLayout {
            relativeLayout {
                verticalLayout {
                    // Header with the checkout title and a close icon that calls closeClick.
                    val header = PaymentHeaderUI(
                            getString(R.string.checkout_page),
                            true,
                            false,
                            closeClick,
                            R.drawable.ic_close,
                            ContextCompat.getColor(context, R.color.ticketThirdTest)
                    )
                    ankoView({ header.createView(AnkoContext.create(it)) }, 0) {}
                    relativeLayout {
                        verticalLayout {
                            horizontalPadding = dip(16)
                            // Each detail text starts at alpha 0. showInfo fades them in one at a
                            // time, and hideInfo, called from bind, fades them out again for the
                            // next transaction.
                            checkoutVersion = textView {
                                alpha = 0f
                                id = R.id.one_ticket_cinema
                                endEllipsize()
                                maxLines = 1
                                textColorResource = R.color.ticketThirdTest
                                textSize = 16f
                            }.lparams(matchParent, wrapContent) {
                                topMargin = context.dip(12)
                            }

                            checkoutTitle = textView {
                                alpha = 0f
                                id = R.id.one_ticket_title
                                endEllipsize()
                                maxLines = 3
                                textColorResource = R.color.ticketText
                                textSize = 18f
                                bold()
                            }.lparams(matchParent, wrapContent) {
                                topMargin = context.dip(1)
                            }

                            checkoutDate = textView {
                                alpha = 0f
                                id = R.id.one_ticket_date
                                endEllipsize()
                                maxLines = 3
                                textColorResource = R.color.ticketThirdTest
                                textSize = 16f
                                setText(R.string.date)
                            }.lparams(matchParent, wrapContent) {
                                topMargin = context.dip(12)
                            }

                            checkoutTitleDate = textView {
                                alpha = 0f
                                id = R.id.one_ticket_title_date_1
                                endEllipsize()
                                maxLines = 2
                                textColorResource = R.color.ticketText
                                textSize = 18f
                                bold()
                            }.lparams(matchParent, wrapContent) {
                                topMargin = context.dip(1)
                            }

                            cinemaText = textView {
                                alpha = 0f
                                id = R.id.hall
                                endEllipsize()
                                maxLines = 2
                                textColorResource = R.color.ticketThirdTest
                                textSize = 16f
                                setText(R.string.cinema)
                            }.lparams(matchParent, wrapContent) {
                                topMargin = context.dip(12)
                            }

                            checkoutCinema = textView {
                                alpha = 0f
                                id = R.id.hall_cinema
                                endEllipsize()
                                maxLines = 2
                                textColorResource = R.color.ticketText
                                textSize = 18f
                                bold()
                            }.lparams(matchParent, wrapContent) {
                                topMargin = context.dip(1)
                            }

                            // Seat area: a title row with the hall and seats labels, and below it
                            // a loading text and a seat list sharing the same place. bind shows
                            // the loading text; setSeatsInfo replaces it with either the seat list
                            // or a free-seating message.
                            rvWrap = relativeLayout {
                                alpha = 0f
                                linearLayout {
                                    id = R.id.rv_title_wrap
                                    rowView = textView {
                                        textColorResource = R.color.ticketThirdTest
                                        textSize = 16f
                                        minWidth = context.dip(30)
                                        setText(R.string.hall)
                                    }.lparams() {
                                        rightMargin = context.dip(20)
                                    }

                                    seatsView = textView {
                                        textColorResource = R.color.ticketThirdTest
                                        textSize = 16f
                                        setText(R.string.seats)
                                    }.lparams()

                                    freeSeatsText = textView {
                                        textColorResource = R.color.ticketThirdTest
                                        textSize = 16f
                                        gone()
                                    }.lparams()
                                }.lparams(matchParent, wrapContent)

                                loadingView = textView {
                                    id = R.id.hall_cinema
                                    endEllipsize()
                                    maxLines = 2
                                    textColorResource = R.color.ticketText
                                    textSize = 18f
                                    bold()
                                    setText(R.string.Loading)
                                }.lparams(matchParent, wrapContent) {
                                    topMargin = context.dip(1)
                                    below(R.id.rv_title_wrap)
                                }

                                // Starts hidden and empty. bind clears it, and showRow fills it
                                // from SeatsInfo.Seats.
                                checkoutRV = recyclerView {
                                    layoutManager = LinearLayoutManager(context)
                                    adapter = SeatsInfoAdapter()
                                    gone()
                                }.lparams(matchParent, wrapContent) {
                                    below(R.id.rv_title_wrap)
                                }
                            }.lparams(matchParent, wrapContent) {
                                topMargin = context.dip(12)
                            }
                        }.lparams(matchParent, context.dip(300))

                        // Shadow strip under the fixed 300 dp detail block.
                        view {
                            backgroundResource = R.drawable.updown_shadow_light
                        }.lparams(matchParent, context.dip(4))
                    }
                }

                // Bottom block holding the ticket lines, price, gift card link, save-card row,
                // footer, button row and the pay-now and next buttons.
                verticalLayout {
                    verticalLayout {
                        horizontalPadding = context.dip(16)

                        ticketsWrap = verticalLayout {

                        }.lparams(matchParent, wrapContent) {
                            topMargin = context.dip(5)
                        }

                        linearLayout {
                            verticalLayout {
                                priceWrap = relativeLayout {
                                    price = textView {
                                        endEllipsize()
                                        maxLines = 2
                                        textColorResource = R.color.ticketText
                                        textSize = 18f
                                        bold()
                                    }.lparams {
                                        topMargin = context.dip(1)
                                    }
                                }

                                remainingWrap = verticalLayout {
                                    gone()

                                    total = textView {
                                        textColorResource = R.color.ticketText
                                        textSize = 18f
                                    }.lparams {
                                        topMargin = context.dip(1)
                                    }


                                    gift = textView {
                                        textColorResource = R.color.ticketText
                                        textSize = 18f
                                    }.lparams {
                                        topMargin = context.dip(1)
                                    }

                                    remaining = textView {
                                        textColorResource = R.color.ticketText
                                        textSize = 18f
                                        bold()
                                    }.lparams {
                                        topMargin = context.dip(1)
                                    }
                                }
                            }

                            // Gift card link that calls useGiftcardClick. It starts disabled, bind
                            // disables it again, and it is enabled only once seats are loaded and
                            // showInfo has finished.
                            giftcard = textView {
                                gravity = Gravity.BOTTOM
                                textSize = 18f
                                textColorResource = R.color.third_text
                                gravity = Gravity.END
                                disable()
                                bold()
                                setOnClickListener {
                                    useGiftcardClick()
                                }
                                setText(R.string.Giftcard_voucher)
                            }.lparams(matchParent, wrapContent) {
                                topMargin = context.dip(1)
                            }
                        }

                    }.lparams(matchParent, wrapContent)

                    view {
                        backgroundResource = R.drawable.downup_shadow_light
                    }.lparams(matchParent, context.dip(4)) {
                        topMargin = context.dip(8)
                        bottomMargin = context.dip(6)
                    }

                    // Starts hidden. showNotNextBtn shows it on new-card paths, and showSaveCard
                    // toggles it directly.
                    saveCardWrap = relativeLayout {
                        gone()
                        leftPadding = context.dip(16)
                        rightPadding = context.dip(14)
                        textView {
                            textColorResource = R.color.text
                            textSize = 16f
                            gravity = Gravity.CENTER_VERTICAL
                            setText(R.string.save_card_details)
                        }.lparams(wrapContent, context.dip(40))

                        switchView = switchCompat {
                            selectableBorderless()
                            isColorAccent(this, true)
                            // The switch starts on, so a new-card payment carries true unless the
                            // user switches it off.
                            isChecked = true
                            setOnCheckedChangeListener { _, checked ->
                                isChecked = checked
                            }
                        }.lparams(wrapContent, wrapContent) {
                            centerVertically()
                            right()
                        }
                    }

                    // The footer's first action calls changePaymentClick. The second pays through
                    // payByMultyPayment, passing the saved card text (or an empty string when
                    // CreditCard is null) and the switch state.
                    val footer = CheckoutFooterView(R.string.payment_cancel_title, { changePaymentClick() }, { payByMultyPayment(checkoutTransaction?.CreditCard ?: "", switchView.isChecked) })
                    // Starts hidden. showNotNextBtn and bindExternalCards show it when a default
                    // method can be used directly.
                    multyPayment = ankoView({ footer.createView(AnkoContext.create(it)) }, 0) {
                        checkoutFooterView = footer
                    }.apply {
                        gone()
                    }

                    defaultFaymentWrap = verticalLayout {
                        linearLayout {
                            bottomPadding = context.dip(12)
                            topPadding = context.dip(6)
                            backgroundResource = R.color.white
                            // Vipps button: it starts disabled and pays through payByVipps. The
                            // layout methods hide it whenever isVipps is false.
                            val vippsButton = SelectableButtonView("Vipps", R.drawable.vipps, context.getDrawableCompat(R.drawable.button_gray), false, {
                                payByVipps()
                            }, "left", ContextCompat.getColor(context, R.color.white))
                            ankoView({ vippsButton.createView(AnkoContext.create(it)) }, 0) {
                                payBtnVipps = vippsButton
                                payBtnVipps.disable()
                            }.lparams(dip(0), dip(48)) {
                                horizontalMargin = dip(16)
                                rightMargin = dip(8)
                                weight = 1f
                            }.apply {
                                vippsBtnView = this
                            }

                            // Card button: it starts disabled and pays through payByNewCard.
                            val cardButton = SelectableButtonView(getString(R.string.card), R.drawable.ic_credit_card_black_24dp, context.getDrawableCompat(R.drawable.button_gray), true, {
                                payByNewCard()
                            }, "left", ContextCompat.getColor(context, R.color.white))
                            ankoView({ cardButton.createView(AnkoContext.create(it)) }, 0) {
                                payBtnCard = cardButton
                                payBtnCard.disable()
                            }.lparams(dip(0), dip(48)) {
                                horizontalMargin = dip(16)
                                leftMargin = dip(8)
                                weight = 1f
                            }.apply {
                                cardBtnView = this
                            }
                        }.lparams(matchParent, wrapContent)
                    }

                    // Pay-now button, with a progress bar centred on it by constraints to
                    // R.id.pay_now. A click pays through payByFullGiftcard. Its text stays empty
                    // until seats or a gift card set it to the pay-now label.
                    constraintLayout {
                        payNowBtn = themedButton(R.style.Button) {
                            id = R.id.pay_now
                            setTextColor(context.getTextViewColorStateList())
                            style_Button()
                            setOnClickListener {
                                payByFullGiftcard()
                            }
                            text = ""
                        }.lparams(width = matchParent, height = wrapContent) {
                            horizontalMargin = 16.px
                            topMargin = 6.px
                            bottomMargin = 12.px
                            topToTop = ConstraintSet.PARENT_ID
                            bottomToBottom = ConstraintSet.PARENT_ID
                            leftToLeft = ConstraintSet.PARENT_ID
                            rightToRight = ConstraintSet.PARENT_ID
                        }

                        payNowProgress = progressBar {
                            changeColorCompat(context.getColorAccent())
                        }.lparams(24.px, 24.px) {
                            topToTop = R.id.pay_now
                            bottomToBottom = R.id.pay_now
                            leftToLeft = R.id.pay_now
                            rightToRight = R.id.pay_now
                        }
                    }.apply {
                        payNowWrap = this
                    }

                    // Next button, laid out like pay-now, that calls setFirmaBilete. bind shows it
                    // disabled with its progress running when a category has an external card, and
                    // setSeatsInfo enables it.
                    constraintLayout {
                        nextBtn = themedButton(R.style.Button) {
                            id = R.id.next
                            setTextColor(context.getTextViewColorStateList())
                            style_Button()
                            setOnClickListener {
                                setFirmaBilete()
                            }
                            text = ""
                        }.lparams(width = matchParent, height = wrapContent) {
                            horizontalMargin = 16.px
                            topMargin = 6.px
                            bottomMargin = 12.px
                            topToTop = ConstraintSet.PARENT_ID
                            bottomToBottom = ConstraintSet.PARENT_ID
                            leftToLeft = ConstraintSet.PARENT_ID
                            rightToRight = ConstraintSet.PARENT_ID
                        }

                        nextProgress = progressBar {
                            changeColorCompat(context.getColorAccent())
                        }.lparams(24.px, 24.px) {
                            topToTop = R.id.next
                            bottomToBottom = R.id.next
                            leftToLeft = R.id.next
                            rightToRight = R.id.next
                        }
                    }.apply {
                        nextWrap = this
                    }

                }.lparams(matchParent, wrapContent) {
                    // Pins the payment block to the bottom of the sheet.
                    alignParentBottom()
                }
            }
        }
    }


    // Unloads both payment buttons and resets the two gating flags. After this, the next showInfo
    // and setSeatsInfo must both complete again before the controls enable. Other fields are left
    // unchanged.
    fun clean() {
        payBtnVipps.unload()
        payBtnCard.unload()
        isLoadSeats = false
        isShowSeats = false
    }

    // Resets the sheet for a new transaction. It fills the detail texts and ticket lines, returns
    // the seat area to its loading state, picks the payment layout, and disables the gift card
    // link, both buttons and the footer.
    fun bind(checkoutTransaction: CheckoutTransaction) {
        this.checkoutTransaction = checkoutTransaction
        // Pay-now is hidden first; showNotNextBtn shows it again only for a zero total.
        payNowWrap.gone()
        checkoutVersion.text = checkoutTransaction.Notes
        checkoutTitle.text = checkoutTransaction.MovieTitle
        checkoutTitleDate.text = checkoutTransaction.StartTime
        checkoutCinema.text = checkoutTransaction.Screen
        // Ticket lines are rebuilt from scratch, so a rebind does not add to the previous
        // transaction's lines. A null Categories list leaves the area empty.
        ticketsWrap.removeAllViews()
        checkoutTransaction.Categories?.forEach { category ->
            TextWithDoneView(checkoutBottomAnkoContext.ctx).apply {
                text = "${category.Count} x ${category.Name}"
                tag = category.Name
                ticketsWrap.addView(this)
            }
        }

        // toInt truncates rather than rounds, so a TotalPrice of 149.9 shows as kr. 149,- after
        // the total label.
        price.text = "${checkoutBottomAnkoContext.ctx.resources.getString(R.string.total)} kr. ${checkoutTransaction.TotalPrice.toInt()},-"
        (checkoutRV.adapter as SeatsInfoAdapter).clear()

        // getPackageInfo throws NameNotFoundException when the package named by RemoteConfigHelper
        // is not installed, and isVipps then becomes false. When it is installed, isVipps becomes
        // true unless a bound VippsAndParking has Vipps false.
        try {
            val packageManager: PackageManager = checkoutBottomAnkoContext.ctx.packageManager
            packageManager.getPackageInfo(RemoteConfigHelper(checkoutBottomAnkoContext.ctx.applicationContext as RenraLin).vippsPackegeName, PackageManager.GET_ACTIVITIES)
            isVipps = true
            vippsAndParking?.let {
                isVipps = it.Vipps
            }
        } catch (e: PackageManager.NameNotFoundException) {
            isVipps = false
        }

        // Returns the seat area to its loading state: the loading text shows, while the list, both
        // labels and the free-seating title are hidden.
        loadingView.setText(R.string.Loading)
        loadingView.visible()
        checkoutRV.gone()
        rowView.gone()
        seatsView.gone()
        freeSeatsText.gone()
        // Any category with IsExternalCard switches to the next-button flow, with the button
        // disabled until seats arrive. Otherwise showNotNextBtn picks the payment layout, so it
        // runs after isVipps has been recomputed above.
        if (checkoutTransaction.Categories?.find { it.IsExternalCard } != null) {
            multyPayment.gone()
            defaultFaymentWrap.gone()
            nextWrap.visible()
            nextBtn.disable()
        } else {
            showNotNextBtn(checkoutTransaction)
        }

        // Detail texts are reset so showInfo can replay its fade-in.
        hideInfo()
        remainingWrap.gone()
        priceWrap.visible()

        // Controls are disabled here whatever the layout. Whichever of showInfo and setSeatsInfo
        // finishes last enables them.
        giftcard.show(checkoutTransaction.IsShowGiftcardsPayment)
        disableGiftcard()
        disableVippsBtnView()
        disableCardBtnView()
        disableMultyView(checkoutTransaction.DefaultPayment)
    }

    // Receives seat data for the bound transaction, passes it to saveCheckoutTransaction, fills
    // the seat area and marks seats as loaded. If showInfo has already finished, this method
    // enables the payment controls itself; otherwise showInfo's last step does it.
    fun setSeatsInfo(checkoutTransaction: CheckoutTransaction) {
        this.checkoutTransaction = checkoutTransaction
        saveCheckoutTransaction(checkoutTransaction)

        val info = checkoutTransaction.SeatsInfo.Info
        // A non-null Info means there is no seat list. Its Title and Subtitle replace the labels
        // and the loading text, giftcardType becomes free, and next (for external cards) or
        // pay-now is enabled directly.
        if (info != null) {
            rowView.gone()
            seatsView.gone()
            freeSeatsText.text = info.Title
            freeSeatsText.visible()
            loadingView.text = info.Subtitle
            giftcardType = "free"
            if (checkoutTransaction.Categories?.find { it.IsExternalCard } != null) {
                nextBtn.enable()
                nextBtn.setText(nextBtn.getString(R.string.next))
                nextProgress.gone()
            } else {
                payNowBtn.enable()
                payNowBtn.setText(payNowBtn.getString(R.string.Pay_now))
                payNowProgress.gone()
            }
        } else {
            // Otherwise the seat list is shown, and both next and pay-now are enabled; only
            // whichever wrapper is currently visible can be seen.
            showRow(checkoutTransaction)
        }

        isLoadSeats = true
        // When showInfo's last step ran first, it found isLoadSeats false and enabled nothing, so
        // the enabling happens here instead.
        if (isShowSeats) {
            enableGiftcard()
            enableVippsBtnView()
            enableCardBtnView()
            enableMultyView(checkoutTransaction)
        }
    }

    // Chooses between pay-now, the single-button footer and the two-button row, based on
    // TotalPrice, DefaultPayment, CreditCard and isVipps. A DefaultPayment that is non-empty but
    // neither vipps nor nets matches no inner branch, so both payment areas keep their previous
    // visibility.
    fun showNotNextBtn(checkoutTransaction: CheckoutTransaction) {
        nextWrap.gone()
        when {
            // Zero total: only pay-now is shown, disabled with its progress running, until
            // setSeatsInfo enables it.
            checkoutTransaction.TotalPrice == 0f -> {
                multyPayment.gone()
                defaultFaymentWrap.gone()
                payNowBtn.disable()
                payNowProgress.visible()
                payNowWrap.visible()
            }
            checkoutTransaction.DefaultPayment.isNotEmpty() -> {
                when (checkoutTransaction.DefaultPayment) {
                    "vipps" -> {
                        // A Vipps default with Vipps available uses the footer and type vipps.
                        // Without Vipps it falls back to the card button alone, with equal margins
                        // on both sides.
                        if (isVipps) {
                            checkoutFooterView.setPayBtnText(price.getString(R.string.pay_with_vipps), false)
                            checkoutFooterView.changePaymentIcon(R.drawable.vipps)
                            changeType("vipps")
                            defaultFaymentWrap.gone()
                            multyPayment.visible()
                        } else {
                            defaultFaymentWrap.visible()
                            multyPayment.gone()
                            payBtnCard.setText(cardBtnView.getString(R.string.card))
                            (cardBtnView as ViewGroup).margin(16, 0, 16, 0)
                            vippsBtnView.gone()
                            cardBtnView.visible()
                        }
                    }
                    "nets" -> {
                        // A nets default without a saved card shows the button row and the
                        // save-card switch, and sets type to nets. With a saved card, the footer
                        // offers to pay with that card and the type becomes savedcard.
                        if (checkoutTransaction.CreditCard.isNullOrEmpty()) {
                            saveCardWrap.visible()
                            checkoutFooterView.setPayBtnText(price.getString(R.string.pay_by_credit_card), false)
                            changeType("nets")
                            defaultFaymentWrap.visible()
                            multyPayment.gone()
                            if (!isVipps) {
                                payBtnCard.setText(cardBtnView.getString(R.string.pay_by_credit_card))
                                (cardBtnView as ViewGroup).margin(16, 0, 16, 0)
                                vippsBtnView.gone()
                            } else {
                                vippsBtnView.visible()
                            }
                            cardBtnView.visible()
                        } else {
                            checkoutFooterView.setPayBtnText("${price.getString(R.string.pay_with)} ${checkoutTransaction.CreditCard}", true)
                            changeType("savedcard")
                            defaultFaymentWrap.gone()
                            multyPayment.visible()
                        }
                        // Both nets cases put the card icon on the footer.
                        checkoutFooterView.changePaymentIcon(R.drawable.ic_credit_card_black_24dp)
                    }
                }
            }
            else -> {
                // No default payment: both buttons sit side by side with split margins. When Vipps
                // is unavailable, the card button shows alone at full width with the credit card
                // label.
                saveCardWrap.visible()
                defaultFaymentWrap.visible()
                multyPayment.gone()
                payBtnVipps.setText("Vipps")
                payBtnCard.setText(cardBtnView.getString(R.string.card))
                (vippsBtnView as ViewGroup).margin(16, 0, 8, 0)
                (cardBtnView as ViewGroup).margin(8, 0, 16, 0)
                if (!isVipps) {
                    payBtnCard.setText(cardBtnView.getString(R.string.pay_by_credit_card))
                    (cardBtnView as ViewGroup).margin(16, 0, 16, 0)
                    vippsBtnView.gone()
                } else {
                    vippsBtnView.visible()
                }
                cardBtnView.visible()
            }
        }
    }

    // Makes the same layout choice as showNotNextBtn, with two differences. A zero total enables
    // pay-now at once and sets giftcardType to norgesbillett. The save-card row is never touched.
    fun bindExternalCards(checkoutTransaction: CheckoutTransaction) {
        nextWrap.gone()
        when {
            checkoutTransaction.TotalPrice == 0f -> {
                giftcardType = "norgesbillett"
                multyPayment.gone()
                defaultFaymentWrap.gone()
                payNowBtn.setText(payNowBtn.getString(R.string.Pay_now))
                payNowBtn.enable()
                payNowProgress.gone()
                payNowWrap.visible()
            }
            checkoutTransaction.DefaultPayment.isNotEmpty() -> {
                when (checkoutTransaction.DefaultPayment) {
                    "vipps" -> {
                        if (isVipps) {
                            checkoutFooterView.setPayBtnText(price.getString(R.string.pay_with_vipps), false)
                            checkoutFooterView.changePaymentIcon(R.drawable.vipps)
                            changeType("vipps")
                            defaultFaymentWrap.gone()
                            multyPayment.visible()
                        } else {
                            defaultFaymentWrap.visible()
                            multyPayment.gone()
                            payBtnCard.setText(cardBtnView.getString(R.string.card))
                            (cardBtnView as ViewGroup).margin(16, 0, 16, 0)
                            vippsBtnView.gone()
                            cardBtnView.visible()
                        }
                    }
                    "nets" -> {
                        if (checkoutTransaction.CreditCard.isNullOrEmpty()) {
                            checkoutFooterView.setPayBtnText(price.getString(R.string.pay_by_credit_card), false)
                            changeType("nets")
                            defaultFaymentWrap.visible()
                            multyPayment.gone()
                            if (!isVipps) {
                                payBtnCard.setText(cardBtnView.getString(R.string.pay_by_credit_card))
                                (cardBtnView as ViewGroup).margin(16, 0, 16, 0)
                                vippsBtnView.gone()
                            } else {
                                vippsBtnView.visible()
                            }
                            cardBtnView.visible()
                        } else {
                            checkoutFooterView.setPayBtnText("${price.getString(R.string.pay_with)} ${checkoutTransaction.CreditCard}", true)
                            changeType("savedcard")
                            defaultFaymentWrap.gone()
                            multyPayment.visible()
                        }
                        checkoutFooterView.changePaymentIcon(R.drawable.ic_credit_card_black_24dp)
                    }
                }
            }
            else -> {
                defaultFaymentWrap.visible()
                multyPayment.gone()
                payBtnVipps.setText("Vipps")
                payBtnCard.setText(cardBtnView.getString(R.string.card))
                (vippsBtnView as ViewGroup).margin(16, 0, 8, 0)
                (cardBtnView as ViewGroup).margin(8, 0, 16, 0)
                if (!isVipps) {
                    payBtnCard.setText(cardBtnView.getString(R.string.pay_by_credit_card))
                    (cardBtnView as ViewGroup).margin(16, 0, 16, 0)
                    vippsBtnView.gone()
                } else {
                    vippsBtnView.visible()
                }
                cardBtnView.visible()
            }
        }
    }

    // Swaps the loading text for the seat list from SeatsInfo.Seats. It then enables both next and
    // pay-now with their labels and hides their progress bars.
    fun showRow(checkoutTransaction: CheckoutTransaction) {
        loadingView.gone()
        checkoutRV.visible()
        rowView.visible()
        seatsView.visible()
        (checkoutRV.adapter as SeatsInfoAdapter).addAll(checkoutTransaction.SeatsInfo.Seats)


        payNowBtn.enable()
        payNowBtn.setText(payNowBtn.getString(R.string.Pay_now))
        payNowProgress.gone()

        nextBtn.enable()
        nextBtn.setText(nextBtn.getString(R.string.next))
        nextProgress.gone()
    }

    // Fades the detail texts in one after another, with delays from 200 to 1400 in steps of 200.
    // At 1600 it marks the info as shown and, if seats are already loaded, enables the gift card
    // link, both buttons and the footer.
    fun showInfo() {
        checkoutBottomAnkoContext.ctx.timeout({
            checkoutVersion.fadeIn()
        }, 200)

        checkoutBottomAnkoContext.ctx.timeout({
            checkoutTitle.fadeIn()
        }, 400)

        checkoutBottomAnkoContext.ctx.timeout({
            checkoutDate.fadeIn()
        }, 600)

        checkoutBottomAnkoContext.ctx.timeout({
            checkoutTitleDate.fadeIn()
        }, 800)

        checkoutBottomAnkoContext.ctx.timeout({
            cinemaText.fadeIn()
        }, 1000)

        checkoutBottomAnkoContext.ctx.timeout({
            checkoutCinema.fadeIn()
        }, 1200)

        checkoutBottomAnkoContext.ctx.timeout({
            rvWrap.fadeIn()
        }, 1400)

        checkoutBottomAnkoContext.ctx.timeout({
            isShowSeats = true
            if (isLoadSeats && isShowSeats) {
                enableGiftcard()
                enableVippsBtnView()
                enableCardBtnView()
                // checkoutTransaction is null only if neither bind nor setSeatsInfo has run, and
                // then the footer stays disabled.
                checkoutTransaction?.let {
                    enableMultyView(it)
                }
            }
        }, 1600)
    }

    // Fades every detail text and the seat area out with duration 0, ready for the next showInfo.
    fun hideInfo() {
        checkoutVersion.fadeOut(0)
        checkoutTitle.fadeOut(0)
        checkoutDate.fadeOut(0)
        checkoutTitleDate.fadeOut(0)
        cinemaText.fadeOut(0)
        checkoutCinema.fadeOut(0)
        rvWrap.fadeOut(0)
    }

    // Shows the UserHasBoughtTickets message in a dialog the user must answer, since it cannot be
    // cancelled. Yes continues into setSeatsInfo with this transaction; cancel calls
    // negativeButtonWhenUserHasBoughtTickets.
    fun setUserHasBoughtTickets(checkoutTransaction: CheckoutTransaction) {
        val builder = AlertDialog.Builder(checkoutBottomAnkoContext.ctx)
        builder.setTitle(R.string.notice)
        builder.setMessage(checkoutTransaction.UserHasBoughtTickets)
        builder.setNegativeButton(R.string.cancel) { dialog, which ->
            negativeButtonWhenUserHasBoughtTickets()
        }
        builder.setPositiveButton(R.string.dbexc_yes) { dialog, which ->
            setSeatsInfo(checkoutTransaction)
        }
        builder.setCancelable(false)
        builder.create()
        val alert = builder.show()
        alert.setTextColorAccent()
    }

    // Starts a full gift card payment: hides the Vipps button, puts the card button into its
    // loading state, calls cancel with false, then pays through payByFullGiftcard with the current
    // giftcardType.
    fun loadPayment() {
        vippsBtnView.gone()
        payBtnCard.load()
        cancel(false)
        payByFullGiftcard()
    }

    // Third btnClick argument for pay-now, gift card and norgesbillett payments. bindGiftcard sets
    // it to its type, setSeatsInfo sets it to free, and bindExternalCards sets it to
    // norgesbillett.
    var giftcardType = ""
    // Replaces the single total with a breakdown once a gift card or voucher is applied. For
    // totalPrice 300 and unpaidPrice 100, the middle line shows the gift card label, a minus and
    // 200, and the last line shows the remaining label with kr. 100,-.
    fun bindGiftcard(totalPrice: Float, unpaidPrice: Float, type: String) {
        giftcardType = type
        total.text = "${total.getString(R.string.total)} kr. ${totalPrice.toIntIfNotFloat},-"
        val titleType = when (type) {
            "voucher" -> total.getString(R.string.Voucher)
            else -> total.getString(R.string.giftcard)
        }
        // The minus appears only when the difference is positive. For 300 and 300 the difference
        // is 0, so no minus is shown; a type other than voucher gets the gift card label.
        gift.text = "${titleType}${if (totalPrice - unpaidPrice > 0) "-" else ""} ${(totalPrice - unpaidPrice).toIntIfNotFloat},-"
        remaining.text = "${total.getString(R.string.remaining)} kr. ${unpaidPrice.toIntIfNotFloat},-"

        remainingWrap.visible()
        priceWrap.gone()
        giftcard.gone()

        // Exact float comparison: only an unpaid amount of 0 hides the card and Vipps controls and
        // enables pay-now. Any remainder keeps the current payment controls.
        if (unpaidPrice == 0f) {
            multyPayment.gone()
            defaultFaymentWrap.gone()
            payNowWrap.visible()
            payNowBtn.enable()
            payNowBtn.setText(payNowBtn.getString(R.string.Pay_now))
            payNowProgress.gone()
        }
    }

    // These three forward straight to the footer view, letting callers change its icon, background
    // and pay text.
    fun changePaymentIcon(@DrawableRes icon: Int) {
        checkoutFooterView.changePaymentIcon(icon)
    }

    fun changePaymentBgColorResource(@ColorRes color: Int) {
        checkoutFooterView.changePaymentBgColorResource(color)
    }

    fun changePayBtnText(text: String, isSavedCard: Boolean = false) {
        checkoutFooterView.changePayBtnText(text, isSavedCard)
    }

    // Sets the route that payByMultyPayment dispatches on.
    fun changeType(value: String) {
        type = value
    }

    // Shows or hides the save-card row according to isShow.
    fun showSaveCard(isShow: Boolean) {
        saveCardWrap.show(isShow)
    }

    // The gift card link gets the accent colour when enabled and the third text colour when
    // disabled, so its colour and clickability change together.
    fun enableGiftcard() {
        giftcard.textColor = giftcard.context.getColorAccent()
        giftcard.enable()
    }

    fun disableGiftcard() {
        giftcard.textColorResource = R.color.third_text
        giftcard.disable()
    }

    // Enabled Vipps uses the Vipps background with a transparent tint. Disabled Vipps goes back to
    // the gray background and gray tint.
    fun enableVippsBtnView() {
        payBtnVipps.setBgResource(R.drawable.button_vipps)
        payBtnVipps.enable()
        payBtnVipps.setTintVipps(R.color.transparent)
    }

    // The card button takes its enabled background from buttonAccent on the button row and returns
    // to gray when disabled.
    fun enableCardBtnView() {
        payBtnCard.setBg(defaultFaymentWrap.buttonAccent)
        payBtnCard.enable()
    }

    fun disableVippsBtnView() {
        payBtnVipps.setBgResource(R.drawable.button_gray)
        payBtnVipps.disable()
        payBtnVipps.setTintVipps(R.color.gray)
    }

    fun disableCardBtnView() {
        payBtnCard.setBgResource(R.drawable.button_gray)
        payBtnCard.disable()
    }

    // Enabling the footer takes the whole transaction, while disabling takes only the default
    // payment; CheckoutFooterView handles both.
    fun enableMultyView(checkoutTransaction: CheckoutTransaction) {
        checkoutFooterView.enable(checkoutTransaction)
    }

    fun disableMultyView(defaultPayment: String) {
        checkoutFooterView.disable(defaultPayment)
    }

    // Only stores the value; it takes effect at the next bind.
    fun bindVipps(vippsAndParking: VippsAndParking) {
        this.vippsAndParking = vippsAndParking
    }

    // Marks a category's ticket line as done once it is fully paid. It takes the first line whose
    // tag equals the category name, but only when Paid equals Count: Count 3 with Paid 2 changes
    // nothing, while Paid 3 calls done. A null category, an unknown name or a view that is not a
    // TextWithDoneView does nothing.
    fun doneCategory(category: Category?) {
        category?.let {
            ticketsWrap.children.toList().firstOrNull {
                it.tag == category.Name && category.Paid == category.Count
            }?.let {
                (it as? TextWithDoneView)?.done()
            }
        }
    }

    // Direct button actions. Vipps and saved cards pass no save flag; a new card passes the switch
    // state. The last argument is true when Email or Phone is null or empty, or when no
    // transaction is bound.
    fun payByVipps() {
        btnClick("vipps", "", "vipps", null, checkoutTransaction?.Email.isNullOrEmpty() || checkoutTransaction?.Phone.isNullOrEmpty())
    }

    fun payByNewCard() {
        btnClick("nets", "", "nets", switchView.isChecked, checkoutTransaction?.Email.isNullOrEmpty() || checkoutTransaction?.Phone.isNullOrEmpty())
    }

    // A saved card passes its card text as the second argument.
    fun payBySavedCard(card: String) {
        btnClick("savedcard", card, "savedcard", null, checkoutTransaction?.Email.isNullOrEmpty() || checkoutTransaction?.Phone.isNullOrEmpty())
    }

    // Full gift card, gift card and norgesbillett payments all send giftcardType as the third
    // argument. Their first argument is empty, giftcard or norgesbillett respectively, and both
    // pay-now and loadPayment use the empty variant.
    fun payByFullGiftcard() {
        btnClick("", "", giftcardType, null, checkoutTransaction?.Email.isNullOrEmpty() || checkoutTransaction?.Phone.isNullOrEmpty())
    }

    fun payByGiftcard() {
        btnClick("giftcard", "", giftcardType, null, checkoutTransaction?.Email.isNullOrEmpty() || checkoutTransaction?.Phone.isNullOrEmpty())
    }

    fun payByNorgesbillett() {
        btnClick("norgesbillett", "", giftcardType, null, checkoutTransaction?.Email.isNullOrEmpty() || checkoutTransaction?.Phone.isNullOrEmpty())
    }

    // Footer action that dispatches on type: vipps, nets and savedcard each call their multy
    // variant. Any other type, such as the empty starting value, sends nothing.
    fun payByMultyPayment(card: String, isCheck: Boolean) {
        when (type) {
            "vipps" -> payByMultyVipps(isCheck)
            "nets" -> payByMultyNewCard(isCheck)
            "savedcard" -> payByMultySavedCard(card, isCheck)
        }
    }

    // Unlike the direct actions, every multy variant passes the switch state as the fourth
    // argument, for Vipps and saved cards too.
    fun payByMultyVipps(isCheck: Boolean) {
        btnClick("vipps", "", "vipps", isCheck, checkoutTransaction?.Email.isNullOrEmpty() || checkoutTransaction?.Phone.isNullOrEmpty())
    }

    fun payByMultyNewCard(isCheck: Boolean) {
        btnClick("nets", "", "nets", isCheck, checkoutTransaction?.Email.isNullOrEmpty() || checkoutTransaction?.Phone.isNullOrEmpty())
    }

    fun payByMultySavedCard(card: String, isCheck: Boolean) {
        btnClick("savedcard", card, "savedcard", isCheck, checkoutTransaction?.Email.isNullOrEmpty() || checkoutTransaction?.Phone.isNullOrEmpty())
    }
}
