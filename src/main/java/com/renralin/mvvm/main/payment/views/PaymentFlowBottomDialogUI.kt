/*
 * Drives a bottom-sheet payment flow by stacking one child view per step inside a single wrapper
 * and showing only the current step. createView builds every child UI once and wires its callbacks
 * either straight to the host's constructor callbacks or back into this class's start methods, so
 * the flow moves through ticket choice, seats, checkout, contact info, payment, processing, result
 * and parking. Each start method records the step in state, hides the step views through hideAll,
 * then reveals and fades in its own view and tells the host through setCancel and setFullscreen
 * how the sheet should behave. The wrapper's height switches between wrap-content and 2800,
 * sometimes through a shared ValueAnimator, and a coroutine job can hide the processing screen
 * after a delay.
 */
package com.renralin.mvvm.main.payment.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AccelerateInterpolator
import android.widget.ImageButton
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.renralin.RenraLin
import com.renralin.R
import com.renralin.extentions.fadeIn
import com.renralin.extentions.fadeOut
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.hideKeyboard
import com.renralin.extentions.right
import com.renralin.extentions.tintRes
import com.renralin.extentions.top
import com.renralin.extentions.visible
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.AppFeature
import com.renralin.model.CheckoutTransaction
import com.renralin.model.PostTicket

import java.net.URLDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

/**
 * Every constructor callback defaults to a no-op, so a host passes only the ones it handles. They
 * fire from the child UIs wired in createView or from the step methods below, and setCancel and
 * setFullscreen let the host adjust the sheet's cancelable and fullscreen behaviour.
 */
class PaymentFlowBottomDialogUI(
    private val appFeature: AppFeature? = null,
    private val chooseTicketsClick: (postTicket: PostTicket, countOfTickets: Int) -> Unit = { _, _ -> },
    val chooseSeatsClick: (transactionId: String) -> Unit = {},
    private val checkoutClick: (paymentType: String, creditCard: String, method: String, isChecked: Boolean?) -> Unit = { _, _, _, _ -> },
    private val checkoutNegativeButtonWhenUserHasBoughtTickets: () -> Unit = {},
    private val contactInfoClick: (email: String, phone: String, isChecked: Boolean, type: String) -> Unit = { _, _, _, _ -> },
    private val paymentSuccessViewTicketsClick: (id: String) -> Unit = {},
    private val parkingEnableClick: () -> Unit = {},
    private val setCancel: (cancel: Boolean) -> Unit = {},
    private val checkoutUseGiftcardClick: () -> Unit = {},
    private val closeClick: () -> Unit = {},
    private val changePaymentClick: () -> Unit = {},
    private val setFullscreen: () -> Unit = {},
    private val paymentLoaded: () -> Unit = {},
    private val parkingEnableCancel: () -> Unit = {},
    private val parkingEnableConfirm: (String) -> Unit = {},
    private val parkingDiscountNext: () -> Unit = {},
    private val parkingNeverAskAgainClick: () -> Unit = {},
    private val paymentSuccess: (String, String) -> Unit = { _, _ -> },
    private val paymentFailureContactSupport: () -> Unit = {},
    private val paymentCloseClick: () -> Unit = {},
    private val saveCheckoutTransaction: (checkoutTransaction: CheckoutTransaction) -> Unit = {},
    private val parkingNextTimeClick: () -> Unit = {},
    private val pureBuyTicket: () -> Unit = {},
    private val startContactInfo: () -> Unit = {},
    private val startParkingEvent: () -> Unit = {},
    private val paymentFailure: (String) -> Unit = {},
    private val setFirmaBileteCheckout: () -> Unit = {},
    private val parkingOpenLink: (String) -> Unit = {}
) :
    AnkoComponent<Context> {

    // Holds the delayed auto-hide coroutine started by startProcessingPayment. It is null until
    // then, and a new launch cancels an unfinished previous one.
    var job: Job? = null

    // Set in createView and read later for its ctx when hiding the keyboard or creating
    // DiscountView. Calling those steps before createView throws because the property is lateinit.
    private lateinit var paymentFlowBottomAnkoContext: AnkoContext<out Context>

    // Current step of the flow, written first by every start method. startParking reads it to
    // decide whether to switch views.
    var state: PaymentStep = PaymentStep.None
    var url: String = ""

    // Payment choices captured from the checkout callback and kept so checkoutClickLocal can
    // forward them later, even after a detour through contact info.
    private var paymentType: String = ""
    private var creditCard: String = ""
    private var method: String = ""
    private var isChecked: Boolean? = null

    // Shared height animator, replaced by startChooseSeats and by startCheckout(withAnim = true),
    // and reversed by startChooseTicketsWithoutClean. It stays null until one of the first two
    // runs.
    private var anim: ValueAnimator? = null

    // Builds every step view up front inside paymentWrap, each starting gone, so all lateinit UI
    // and view fields are set before any start method is called.
    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        paymentFlowBottomAnkoContext = ui
        relativeLayout {
            paymentWrap = relativeLayout {
                // Hidden by default and shown only by showPayment. Failure, success and the
                // parking steps hide it again.
                closeButton = imageButton {
                    id = R.id.close
                    imageResource = R.drawable.ic_close
                    tintRes(ContextCompat.getColor(context, R.color.ticketThirdTest))
                    backgroundColorResource = R.color.transparent
                    contentDescription = getString(R.string.cancel)
                    setOnClickListener {
                        paymentCloseClick.invoke()
                    }
                    gone()
                }.lparams {
                    top()
                    right()
                    width = context.dip(46)
                    height = context.dip(56)
                }

                // Empty holder for DiscountView instances added by the parking discount steps.
                // hideAll does not touch it, so only removeAllViews clears it.
                discountContainer = relativeLayout {

                }

                chooseTicketsUI = ChooseTicketsBottomDialogUI(
                    closeClick,
                    { postTicket, countOfTickets ->
                        chooseTicketsClick(postTicket, countOfTickets)
                    })
                // Each child component is inflated with its own AnkoContext and a theme of 0, then
                // added to paymentWrap. The views overlap, and visibility alone decides which one
                // shows.
                chooseTicketsView = ankoView({ chooseTicketsUI.createView(AnkoContext.create(it)) }, 0) {}
                chooseTicketsView.gone()

                // Moving on from seat selection first switches the sheet to checkout without
                // animation, then hands the transaction id to the host.
                chooseSeatsUI = ChooseSeatsBottomDialogUI(btnClick = { transactionId ->
                    startCheckout()
                    chooseSeatsClick(transactionId)
                }, closeClick = closeClick)
                chooseSeatsView = ankoView({ chooseSeatsUI.createView(AnkoContext.create(it)) }, 0) {}
                chooseSeatsView.gone()

                // Checkout reports its choices here. They are stored first so either branch below
                // can use them afterwards.
                checkoutUI = CheckoutBottomDialogUI({ paymentType, creditCard, method, isChecked, isPaymentChanged ->
                    this@PaymentFlowBottomDialogUI.paymentType = paymentType
                    this@PaymentFlowBottomDialogUI.creditCard = creditCard
                    this@PaymentFlowBottomDialogUI.method = method
                    this@PaymentFlowBottomDialogUI.isChecked = isChecked

                    // A changed payment routes to the two-argument startContactInfo, prefilled
                    // from the checkout transaction, with empty strings when the transaction or
                    // its fields are null. Otherwise checkout is submitted right away with the
                    // stored values.
                    if (isPaymentChanged) {
                        startContactInfo(
                            checkoutUI.checkoutTransaction?.Email ?: "",
                            checkoutUI.checkoutTransaction?.Phone ?: ""
                        )
                    } else {
                        checkoutClickLocal()
                    }
                }, checkoutNegativeButtonWhenUserHasBoughtTickets, { value ->
                    setCancel(value)
                }, checkoutUseGiftcardClick, closeClick, changePaymentClick, saveCheckoutTransaction, setFirmaBileteCheckout)
                checkoutView = ankoView({ checkoutUI.createView(AnkoContext.create(it)) }, 0) {}
                checkoutView.gone()

                contactInfoUI = ContactInfoBottomDialogUI({ email, phone, isChecked, type ->
                    contactInfoClick(email, phone, isChecked, type)
                }, closeClick)
                contactInfoView = ankoView({ contactInfoUI.createView(AnkoContext.create(it)) }, 0) {}
                contactInfoView.gone()

                // Payment errors arrive URL-encoded and are decoded as UTF-8 before the failure
                // screen shows them.
                paymentUI = PaymentBottomDialogUI(paymentCloseClick, { errorText ->
                    startPaymentFailure(URLDecoder.decode(errorText, "UTF-8"))

                }, paymentSuccess, paymentLoaded)
                paymentView = ankoView({ paymentUI.createView(AnkoContext.create(it)) }, 0) {}
                paymentView.gone()

                processingPaymentUI = ProcessingPaymentUI(paymentCloseClick)
                processingPaymentView = ankoView({ processingPaymentUI.createView(AnkoContext.create(it)) }, 0) {}
                processingPaymentView.gone()

                // "Try again" on the failure screen returns to ticket choice without clearing the
                // earlier selection.
                paymentFailureUI =
                    PaymentFailureBottomDialogUI({ startChooseTicketsWithoutClean() }, paymentFailureContactSupport, closeClick)
                paymentFailureView = ankoView({ paymentFailureUI.createView(AnkoContext.create(it)) }, 0) {}
                paymentFailureView.gone()

                paymentSuccessUI = PaymentSuccessBottomDialogUI({ id ->
                    paymentSuccessViewTicketsClick(id)
                })
                paymentSuccessView = ankoView({ paymentSuccessUI.createView(AnkoContext.create(it)) }, 0) {}
                paymentSuccessView.gone()

                // The second and third actions both call outParking before notifying the host, so
                // the parking view is dismissed whichever of the two is chosen.
                parkingUI =
                    ParkingBottomDialogUI({ parkingEnableClick() }, { outParking(); parkingNeverAskAgainClick() }, { outParking(); parkingNextTimeClick() })
                parkingView = ankoView({ parkingUI.createView(AnkoContext.create(it)) }, 0) {}
                parkingView.gone()

                parkingEnableUI =
                    ParkingEnableUI(
                        appFeature,
                        parkingEnableCancel,
                        parkingEnableConfirm,
                        parkingOpenLink
                    )
                parkingEnableView = ankoView({ parkingEnableUI.createView(AnkoContext.create(it)) }, 0) {}
                parkingEnableView.gone()

            }.lparams(matchParent, wrapContent)
        }
    }

    // Delegates straight to parkingEnableUI, so it needs createView to have run first.
    fun setParkingCancelText(text: Int) {
        parkingEnableUI.setCancelText(text)
    }

    // Returns to the idle step: hides the step views and lets the wrapper shrink back to its
    // content height.
    fun reset() {
        state = PaymentStep.None

        hideAll()

        paymentWrap.layoutParams = paymentWrap.layoutParams.apply {
            height = WRAP_CONTENT
        }
    }

    // A fresh start of ticket choice removes any discount views, clears the ticket UI, restores
    // wrap-content height and zeroes the ticket count, then marks the sheet as cancelable.
    fun startChooseTickets() {

        discountContainer.removeAllViews()

        state = PaymentStep.ChooseTickets

        hideAll()
        chooseTicketsUI.clean()

        paymentWrap.layoutParams = paymentWrap.layoutParams.apply {
            height = WRAP_CONTENT
        }

        chooseTicketsView.visible()
        chooseTicketsView.fadeIn()
        // Runs after clean() and after the view is shown, so the count reads 0 whatever clean()
        // left behind.
        chooseTicketsUI.countOfTickets = 0

        setCancel(true)
    }

    // Like startChooseTickets but keeps the chosen tickets and only resets the choose button. It
    // also shrinks the wrapper back by reversing the last height animation.
    fun startChooseTicketsWithoutClean() {

        discountContainer.removeAllViews()

        state = PaymentStep.ChooseTickets

        hideAll()
        chooseTicketsUI.resetChooseBtn()

        setCancel(true)
        chooseTicketsView.visible()
        chooseTicketsView.fadeIn()

        // removeAllListeners drops the AnimatorListener that would show seats or checkout on end,
        // and adds an empty one in its place. The update listener stays, so reverse() still drives
        // paymentWrap's height back from the animated end value toward the start height. This does
        // nothing while anim is null.
        anim?.removeAllListeners()
        anim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        anim?.reverse()
    }

    // Expands the wrapper from its current height to 2800 over 300 ms and reveals the seat view
    // only when the animation ends, so seats never appear in a half-grown sheet.
    fun startChooseSeats() {

        state = PaymentStep.ChooseSeats

        hideAll()
        chooseSeatsUI.clean()

        // Captured before setFullscreen so the animation starts from the height the sheet had a
        // moment ago.
        val startHeight = paymentWrap.measuredHeight

        setFullscreen()
        setCancel(false)

        // A new animator is created for each call, so removeAllListeners here has nothing to
        // remove yet.
        anim = ValueAnimator.ofInt(startHeight, 2800)
        anim?.removeAllListeners()
        anim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                chooseSeatsView.visible()
                chooseSeatsView.fadeIn()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        // On every frame the current animated value is written into paymentWrap's layout params.
        // For example, a 600 start grows toward 2800, accelerating because of the interpolator
        // below.
        anim?.addUpdateListener { valueAnimator ->
            val height = valueAnimator.animatedValue as Int
            paymentWrap.layoutParams = paymentWrap.layoutParams.apply {
                this.height = height
            }
        }
        anim?.interpolator = AccelerateInterpolator(1.5f)
        anim?.duration = 300
        anim?.start()

    }

    // With withAnim the wrapper grows to 2800 and checkout appears when the animation ends.
    // Without it, checkout appears at once at the current height, as when coming from seat
    // selection.
    fun startCheckout(withAnim: Boolean = false) {
        state = PaymentStep.Checkout

        hideAll()
        checkoutUI.clean()

        if (withAnim) {

            val startHeight = paymentWrap.measuredHeight

            anim = ValueAnimator.ofInt(startHeight, 2800)
            anim?.removeAllListeners()
            anim?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    checkoutView.visible()
                    checkoutView.fadeIn()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            anim?.addUpdateListener { valueAnimator ->
                val height = valueAnimator.animatedValue as Int
                paymentWrap.layoutParams = paymentWrap.layoutParams.apply {
                    this.height = height
                }
            }
            anim?.interpolator = AccelerateInterpolator(1.5f)
            anim?.duration = 300
            anim?.start()
        } else {
            checkoutView.visible()
            checkoutView.fadeIn()
        }

        // Runs straight away in both branches, so in the animated case checkout info is prepared
        // while the view is still hidden.
        checkoutUI.showInfo()
        setCancel(false)
    }

    // Only asks checkoutUI to load payment and leaves state and visibility unchanged.
    fun startPayymentFullGiftcard() {
        checkoutUI.loadPayment()
    }

    // Also stores url and passes the payment type to the contact form, unlike the two-argument
    // overload.
    fun startContactInfo(email: String, phone: String, url: String, paymentType: String) {
        state = PaymentStep.ContactInfo

        hideAll()

        this.url = url

        contactInfoUI.clean()
        contactInfoUI.setPaymentType(paymentType)
        contactInfoUI.setEmail(email)
        contactInfoUI.setPhone(phone)

        contactInfoView.visible()
        contactInfoView.fadeIn()

        contactInfoUI.requestFocus()
        // With no arguments this resolves to the constructor callback, not to one of these
        // overloads, and notifies the host that the contact step started.
        startContactInfo()
    }

    // Used by the checkout callback when the payment method changed, so no url or payment type is
    // set.
    fun startContactInfo(email: String, phone: String) {
        state = PaymentStep.ContactInfo

        hideAll()

        contactInfoUI.clean()
        contactInfoUI.setEmail(email)
        contactInfoUI.setPhone(phone)

        contactInfoView.visible()
        contactInfoView.fadeIn()

        contactInfoUI.requestFocus()
        startContactInfo()
    }

    // Shows the contact form again without clearing it, so what the user entered stays in place
    // for correction.
    fun startContactInfoWithError() {
        state = PaymentStep.ContactInfo

        hideAll()

        contactInfoView.visible()
        contactInfoView.fadeIn()

        contactInfoUI.requestFocusWithoutClean()
        startContactInfo()
    }

    // Forces the sheet to full height, starts the processing animation and text, and unless
    // isVipps is true schedules hideProcessingPayment after a delay.
    fun startProcessingPayment(isVipps: Boolean = false) {

        state = PaymentStep.ProcessingPayment

        hideAll()

        paymentWrap.layoutParams = paymentWrap.layoutParams.apply {
            height = 2800
        }

        processingPaymentView.visible()
        processingPaymentView.fadeIn()

        setFullscreen()
        setCancel(false)

        processingPaymentUI.load()
        processingPaymentUI.showPaymentText()

        // Cancels an unfinished earlier timer so only one auto-hide can be pending. A null job
        // skips both the check and the cancel.
        if (job?.isCompleted != true) {
            job?.cancel()
        }

        // Vipps payments skip the automatic hide timer
        if (isVipps) return

        // The default wait is 60,000 ms. When the application is a RenraLin, the remote value is
        // taken as seconds, so 90 becomes 90,000 ms. The coroutine runs on the main thread because
        // hideProcessingPayment touches views.
        job = GlobalScope.launch(Dispatchers.Main) {
            // The remote value is multiplied by 1000, so a remote value of 90 gives 90,000 ms.
            // Without the RenraLin application class the 60,000 ms default stays.
            var delayMs = 1000L * 60

            //fetch the remote hide popcorn man delay seconds
            with(processingPaymentView.context.applicationContext) {
                if (this is RenraLin)
                    delayMs = 1000 * RemoteConfigHelper(this).getHidePopcornmanDelay().toLong()
            }

            //delay based on remote configuration
            delay(delayMs)
            hideProcessingPayment()
        }

    }

    fun showPaymentTextFinish() {
        processingPaymentUI.showPaymentTextFinish()
    }

    fun showPaymentTextEmpty() {
        processingPaymentUI.showPaymentTextEmpty()
    }

    // Shows the processing view on top of whatever is visible, because it does not call hideAll.
    // It also neither starts the loader nor schedules the auto-hide timer.
    fun startProcessingPaymentWithout() {

        state = PaymentStep.ProcessingPayment

        paymentWrap.layoutParams = paymentWrap.layoutParams.apply {
            height = 2800
        }

        processingPaymentView.visible()
        processingPaymentView.fadeIn()

        setFullscreen()
        setCancel(false)

        processingPaymentUI.showVippsMessage(false)

    }

    // Reveals the payment view without hiding the processing view and keeps the ProcessingPayment
    // state, so processing can still lead to startParking. It is the only method that shows the
    // close button.
    fun showPayment() {

        state = PaymentStep.ProcessingPayment

        paymentView.visible()

        showCloseButton()

    }

    // Switches to the Pay step with only the payment view visible and cancel disabled.
    fun startPayment() {
        state = PaymentStep.Pay

        hideAll()

        paymentView.visible()
        paymentView.fadeIn()
        setCancel(false)
    }

    // Fades out the processing screen and stops its loop without changing state. The auto-hide
    // coroutine calls it when its delay ends.
    fun hideProcessingPayment() {
        processingPaymentView.fadeOut()

        cancelPaymentLoop()
    }

    // Stops the pending auto-hide so processing stays on screen. Calling it when no job exists or
    // the job has finished does nothing.
    fun cancelJob() {
        if (job?.isCompleted != true) {
            job?.cancel()
        }
    }

    // Stops the processing loop, clears discount views, shows the failure screen with a try-again
    // path, reports the text to the host through paymentFailure and hides the close button.
    fun startPaymentFailure(errorText: String) {
        state = PaymentStep.PaymentFailure

        discountContainer.removeAllViews()

        hideAll()

        cancelPaymentLoop()

        paymentFailureUI.setErrorText(errorText)
        paymentFailureUI.fadeOutAll()

        paymentFailureView.visible()
        paymentFailureView.fadeIn()
        paymentFailureUI.animate()
        setCancel(true)
        paymentFailure(errorText)

        hideCloseButton()
    }

    // Same as startPaymentFailure except the try-again button is hidden, leaving support and close
    // as the ways out.
    fun startPaymentFailureWithoutTryAgain(errorText: String) {
        state = PaymentStep.PaymentFailure

        hideAll()

        cancelPaymentLoop()

        discountContainer.removeAllViews()

        paymentFailureUI.setErrorText(errorText)
        paymentFailureUI.fadeOutAll()

        paymentFailureUI.hideTryAgainBtn()

        paymentFailureView.visible()
        paymentFailureView.fadeIn()
        paymentFailureUI.animate()
        setCancel(true)
        paymentFailure(errorText)

        hideCloseButton()
    }

    // Clears discounts, stops the processing loop and fills the success screen from the
    // transaction before fading it in. The order matters because fadeOutAll runs before animate so
    // the success content starts hidden.
    fun startPaymentSuccess(id: String, checkoutTransaction: CheckoutTransaction, countOfTickets: Int) {
        state = PaymentStep.PaymentSuccess

        discountContainer.removeAllViews()

        hideAll()

        cancelPaymentLoop()

        paymentSuccessUI.setId(id)
        paymentSuccessUI.countOfTickets = countOfTickets
        paymentSuccessUI.checkoutTransaction = checkoutTransaction
        paymentSuccessUI.setMovie(checkoutTransaction.MovieTitle, checkoutTransaction.StartTime)
        paymentSuccessUI.fadeOutAll()

        paymentSuccessView.visible()
        paymentSuccessView.fadeIn()
        paymentSuccessUI.animate()

        //hide keyboard when payment success appears
        paymentFlowBottomAnkoContext.ctx.hideKeyboard(paymentSuccessView)

        setCancel(true)

        hideCloseButton()
    }

    fun cancelPaymentLoop() {
        processingPaymentUI.cancelLoop()
    }

    // The view switch to the parking offer only happens when processing is the current step.
    // Otherwise the sheet stays as it is, but the host is still told the parking event started and
    // the close button is still hidden.
    fun startParking(id: String) {
        if (state == PaymentStep.ProcessingPayment) {
            state = PaymentStep.Parking

            hideAll()
            parkingUI.fadeOutAll()
            parkingView.visible()
            parkingView.fadeIn()
            parkingUI.animate()

            setCancel(true)
        }
        startParkingEvent()
        hideCloseButton()
    }

    // Sets the height to 2800 on paymentWrap's layout params object and assigns that same object
    // to parkingEnableView, then shows the parking form prefilled with the number and in
    // fullscreen.
    fun startParkingEnable(carNumber: String) {
        state = PaymentStep.ParkingEnable

        hideAll()

        parkingEnableView.layoutParams = paymentWrap.layoutParams.apply {
            height = 2800
        }

        parkingEnableUI.setCardNumber(carNumber)
        parkingEnableUI.clean()

        parkingEnableView.visible()
        parkingEnableView.fadeIn()
        parkingEnableUI.requestFocus()

        setCancel(false)

        setFullscreen()

        hideCloseButton()
    }

    // Uses hideAllWithoutParkingEnable and shows the form with visible() alone, with no fadeIn, so
    // the view keeps its current alpha instead of being reset to transparent.
    fun startParkingEnableFromTicket(carNumber: String) {
        state = PaymentStep.ParkingEnable

        hideAllWithoutParkingEnable()

        parkingEnableView.layoutParams = paymentWrap.layoutParams.apply {
            height = 2800
        }

        parkingEnableUI.setCardNumber(carNumber)
        parkingEnableUI.clean()

        parkingEnableView.visible()
        parkingEnableUI.requestFocus()

        setCancel(false)

        setFullscreen()

        hideCloseButton()
    }

    // Each call adds another DiscountView to discountContainer and only removes earlier ones when
    // a later step clears the container. The view stays visible after hideAll because the
    // container is not among the hidden views.
    fun startParkingDiscount(parkingDiscountHtml: String) {
        val discountView = DiscountView(paymentFlowBottomAnkoContext.ctx).apply {
            discountNext = parkingDiscountNext
        }

        discountContainer.addView(discountView)

        state = PaymentStep.ParkingDiscount

        hideAll()

        //hide keyboard when discount appears
        paymentFlowBottomAnkoContext.ctx.hideKeyboard(discountView)

        discountView.loadDataWithBaseURL(parkingDiscountHtml)

        setCancel(false)

        setFullscreen()

        hideCloseButton()
    }

    // Does the same steps as startParkingDiscount.
    fun startParkingDiscountFromTicket(parkingDiscountHtml: String) {
        val discountView = DiscountView(paymentFlowBottomAnkoContext.ctx).apply {
            discountNext = parkingDiscountNext
        }

        discountContainer.addView(discountView)

        state = PaymentStep.ParkingDiscount

        hideAll()

        //hide keyboard when discount appears
        paymentFlowBottomAnkoContext.ctx.hideKeyboard(discountView)

        discountView.loadDataWithBaseURL(parkingDiscountHtml)

        setCancel(false)

        setFullscreen()

        hideCloseButton()
    }

    // Fades the parking content out over 200, then hides the view at once, leaving state
    // unchanged.
    fun outParking() {
        parkingUI.fadeOutAll(200)
        parkingView.gone()
    }

    // Gone alone hides each view. The fadeOut(0) calls also reset alpha immediately, so the next
    // fadeIn starts from transparent. paymentView is hidden but not faded, which matches
    // startPayment fading it in.
    fun hideAll() {
        chooseTicketsView.gone()
        chooseSeatsView.gone()
        checkoutView.gone()
        contactInfoView.gone()
        paymentView.gone()
        processingPaymentView.gone()
        paymentFailureView.gone()
        paymentSuccessView.gone()
        parkingView.gone()
        parkingEnableView.gone()

        chooseTicketsView.fadeOut(0)
        chooseSeatsView.fadeOut(0)
        checkoutView.fadeOut(0)
        contactInfoView.fadeOut(0)
        processingPaymentView.fadeOut(0)
        paymentFailureView.fadeOut(0)
        paymentSuccessView.fadeOut(0)
        parkingView.fadeOut(0)
        parkingEnableView.fadeOut(0)


    }

    // Same as hideAll except parkingEnableView gets no fadeOut(0), so its alpha is kept for
    // startParkingEnableFromTicket.
    fun hideAllWithoutParkingEnable() {
        chooseTicketsView.gone()
        chooseSeatsView.gone()
        checkoutView.gone()
        contactInfoView.gone()
        paymentView.gone()
        processingPaymentView.gone()
        paymentFailureView.gone()
        paymentSuccessView.gone()
        parkingView.gone()
        parkingEnableView.gone()


        chooseTicketsView.fadeOut(0)
        chooseSeatsView.fadeOut(0)
        checkoutView.fadeOut(0)
        contactInfoView.fadeOut(0)
        processingPaymentView.fadeOut(0)
        paymentFailureView.fadeOut(0)
        paymentSuccessView.fadeOut(0)
        parkingView.fadeOut(0)


    }

    // Forwards the last values captured from checkout. If checkout has not reported yet, the empty
    // strings and a null isChecked are sent.
    fun checkoutClickLocal() {
        checkoutClick.invoke(paymentType, creditCard, method, isChecked)
    }

    fun showCloseButton() {
        closeButton.visible()
    }

    fun hideCloseButton() {
        closeButton.gone()
    }

    // All view and UI fields below are assigned in createView. Any start, show or hide method used
    // before it throws an uninitialized property error.
    private lateinit var paymentWrap: RelativeLayout
    lateinit var closeButton: ImageButton
    lateinit var discountContainer: RelativeLayout

    lateinit var chooseTicketsUI: ChooseTicketsBottomDialogUI
    lateinit var chooseTicketsView: View
    lateinit var chooseSeatsUI: ChooseSeatsBottomDialogUI
    lateinit var chooseSeatsView: View

    lateinit var checkoutUI: CheckoutBottomDialogUI
    lateinit var checkoutView: View

    lateinit var contactInfoUI: ContactInfoBottomDialogUI
    lateinit var contactInfoView: View

    lateinit var paymentUI: PaymentBottomDialogUI
    lateinit var paymentView: View

    lateinit var processingPaymentUI: ProcessingPaymentUI
    lateinit var processingPaymentView: View

    lateinit var paymentFailureUI: PaymentFailureBottomDialogUI
    lateinit var paymentFailureView: View

    lateinit var paymentSuccessUI: PaymentSuccessBottomDialogUI
    lateinit var paymentSuccessView: View

    lateinit var parkingUI: ParkingBottomDialogUI
    lateinit var parkingView: View

    lateinit var parkingEnableUI: ParkingEnableUI
    lateinit var parkingEnableView: View

}
