/*
 * Builds, with Anko, a bottom-dialog layout that stacks three payment panels inside one wrapper: a
 * DxView, a failure panel and a success panel, all starting hidden. The host's callbacks come in
 * through the constructor, and createView wires them into the panels. Each start method records
 * the step in state, calls hideAll, fades its own panel in, and then calls setCancel and
 * setFullscreen on the host. createView must run before any other method, because the panel fields
 * are lateinit.
 */
package com.renralin.mvvm.main.payment.views

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import com.renralin.extentions.fadeIn
import com.renralin.extentions.fadeOut
import com.renralin.extentions.gone
import com.renralin.extentions.visible
import com.renralin.model.Dx

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.wrapContent

/**
 * The first four callbacks are required. The rest default to no-ops, so a host can leave them out.
 */
class DxPaymentFlowBottomDialogUI(
    private val setCancel: (Boolean) -> Unit,
    private val closeClick: () -> Unit,
    private val setFullscreen: () -> Unit,
    private val paymentFailureContactSupport: () -> Unit,

    private val paymentFailure: (errorMessage: String) -> Unit = {},
    private val paymentFailureDx: (errorMessage: String) -> Unit = {},
    private val paymentSuccessDx: (error: String, cookieFailed: Boolean) -> Unit = { _, _ -> },
    private val paymentSuccessDxViewTicketClick: () -> Unit = {},
    private val paymentDxOnPageFinished: () -> Unit = {},
    private val paymentCanITouchDx: () -> Unit = {},
    private val shareTicketDx: () -> Unit = {},
    private val startActivityDx: (url: String) -> Unit = {}
) : AnkoComponent<Context> {

    lateinit var dxView: DxView
    private lateinit var paymentFailureDxView: PaymentFailureDxView
    private lateinit var paymentSuccessDxView: PaymentSuccessDxView

    var url: String = ""
    // Starts as None and is changed only by the three start methods. loadDx and hideAll leave it
    // as it is.
    var state = PaymentStep.None
    private var paymentWrap: RelativeLayout? = null
    private var paymentFlowBottomAnkoContext: AnkoContext<Context>? = null

    private var anim: ValueAnimator? = null
    override fun createView(ui: AnkoContext<Context>): View {
        paymentFlowBottomAnkoContext = ui
        return with(ui) {

            relativeLayout {

                paymentWrap = relativeLayout {
                    dxView = dxView {
                        // closeClick is also given to both buttons on the failure panel, so every
                        // close action reaches the same host callback.
                        CloseClick = this@DxPaymentFlowBottomDialogUI.closeClick
                        onPageFinished = this@DxPaymentFlowBottomDialogUI.paymentDxOnPageFinished
                        paymentFailure = this@DxPaymentFlowBottomDialogUI.paymentFailureDx
                        paymentSuccess = this@DxPaymentFlowBottomDialogUI.paymentSuccessDx
                        openTickets = this@DxPaymentFlowBottomDialogUI.paymentSuccessDxViewTicketClick
                        paymentCanITouch = this@DxPaymentFlowBottomDialogUI.paymentCanITouchDx
                        shareTicket = this@DxPaymentFlowBottomDialogUI.shareTicketDx
                        startActivity = this@DxPaymentFlowBottomDialogUI.startActivityDx
                        // Every panel is created gone, so nothing shows until a start method runs.
                        gone()
                    }
                    paymentFailureDxView = paymentFailureDxView {
                        btnClick = this@DxPaymentFlowBottomDialogUI.closeClick
                        contactSupportClick = this@DxPaymentFlowBottomDialogUI.paymentFailureContactSupport
                        closeBtnClick = this@DxPaymentFlowBottomDialogUI.closeClick
                        gone()
                    }
                    paymentSuccessDxView = paymentSuccessDxView {
                         // This is the same callback dxView gets as openTickets, so both ticket
                         // buttons lead to one host action.
                         btnClick = this@DxPaymentFlowBottomDialogUI.paymentSuccessDxViewTicketClick
                         gone()
                    }
                }.lparams(matchParent, wrapContent)
            }
        }
    }

    fun startDx(title: String) {
        state = PaymentStep.Dx
        hideAll()
        dxView.Title = title
        dxView.showGif()

        dxView.visible()
        dxView.fadeIn()
        // setCancel(false) keeps the dialog from being cancelled while this step is showing.
        setCancel(false)
        setFullscreen()
    }

    fun setTitle(
            title: String
    ) {
        dxView.Title = title
    }


    // Only loads the page into dxView. It neither makes the view visible nor changes state, so
    // startDx is what shows it.
    fun loadDx(dx: Dx) {
        dxView.loadURL(url = dx.Url, cookie = dx.Cookie)
        setCancel(false)
        setFullscreen()
    }

    fun startPaymentSuccessDx() {
        state = PaymentStep.PaymentSuccess
        hideAll()
        paymentSuccessDxView.fadeOutAll()
        paymentSuccessDxView.visible()
        paymentSuccessDxView.fadeIn()
        paymentSuccessDxView.animateView()
        // Unlike startDx, the result steps pass true here.
        setCancel(true)
        setFullscreen()
    }

    fun startPaymentFailureDx(errorText: String) {
        state = PaymentStep.PaymentFailure
        hideAll()
        paymentFailureDxView.setErrorText(errorText)
        paymentFailureDxView.fadeOutAll()
        paymentFailureDxView.visible()
        paymentFailureDxView.fadeIn()
        paymentFailureDxView.animateView()
        setCancel(true)
        setFullscreen()
        // The host is told of the failure last, after the panel is already showing.
        paymentFailure(errorText)
    }

    // Every panel gets both gone() and fadeOut(0), so each start method begins from all three
    // hidden, whichever step came before.
    fun hideAll() {
        paymentSuccessDxView.gone()
        paymentFailureDxView.gone()
        dxView.gone()

        paymentSuccessDxView.fadeOut(0)
        paymentFailureDxView.fadeOut(0)
        dxView.fadeOut(0)
    }




}
