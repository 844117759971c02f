/*
 * Builds a payment sheet with a header carrying a close action above a web view that shows the
 * payment page. It reports the page's outcome through the four constructor callbacks. Redirects to
 * a URL containing "Tickets/Paid" are parsed into a transaction id and response code for
 * paymentSuccess. Loss of connection and timeouts go to paymentFailure, and finished loads of
 * other pages go to paymentLoaded. createView must run before loadUrl or clearUrl, because both
 * use the web view that createView assigns.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.os.Build
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.renralin.R
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.views.PaymentHeaderUI
import com.renralin.views.webViewWithErrorsAndCallbacks

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.internals.AnkoInternals

class PaymentBottomDialogUI(
    private val closeClick: () -> Unit,
    internal val paymentFailure: (errorMessage: String) -> Unit,
    internal val paymentSuccess: (transactionId: String, responseCode: String) -> Unit,
    internal val paymentLoaded: () -> Unit) : AnkoComponent<Context> {

    private var paymentAnkoContext: AnkoContext<Context>? = null

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    /**
     * Returns the outer frame layout. The header and the web container share one relative layout
     * so that the container can be placed below the header.
     */
    override fun createView(ui: AnkoContext<Context>) = with(ui) {
        paymentAnkoContext = this
        frameLayout {
            relativeLayout {
                val header = PaymentHeaderUI(
                    getString(R.string.payment_page),
                    true,
                    false,
                    closeClick,
                    R.drawable.ic_close,
                    ContextCompat.getColor(context, R.color.ticketThirdTest)
                ).createView(AnkoContext.create(context))
                // The header is built by its own component against a fresh context, so it has to
                // be attached to this layout by hand before its layout params are set.
                AnkoInternals.addView(this, header)
                header.lparams(matchParent, wrapContent)

                relativeLayout {
                    webView = webViewWithErrorsAndCallbacks {

                        // Shared by the callbacks below. Once a paid URL has finished loading,
                        // every later finish skips paymentLoaded.
                        var isTicketsPaid = false

                        onRedirect = { url ->
                            if (url.contains("Tickets/Paid")) {
                                // Takes the text after the last '?', lowercases it and splits it
                                // on '&'. For .../Tickets/Paid?TransactionId=AB12&ResponseCode=00
                                // this gives transactionid=ab12 and responsecode=00, so
                                // paymentSuccess receives "ab12" and "00". The values are
                                // lowercased too, and a missing key gives an empty string.
                                val parameters = url.split("?").last().lowercase().split("&")
                                paymentSuccess.invoke(
                                    parameters.firstOrNull{ it.contains("transactionid") }?.split("=")?.last() ?: "",
                                    parameters.firstOrNull{ it.contains("responsecode") }?.split("=")?.last() ?: "")
                                true
                            } else {
                                false
                            }
                        }

                        // Returns false for the paid URL and true for every other URL.
                        onStarted = { url ->
                            val hide = url.contains("Tickets/Paid")
                            !hide
                        }

                        onFinish = { url ->
                            if (isTicketsPaid || url.contains("Tickets/Paid")) {
                                isTicketsPaid = true
                            } else {
                                paymentLoaded.invoke()
                            }
                        }

                        onNoInternet = {
                            paymentFailure.invoke(resources.getString(R.string.Internet_connection_appears))
                        }

                        onTimeout = {
                            paymentFailure.invoke(resources.getString(R.string.Timeout_Subtitle))
                        }
                    }.lparams(matchParent, matchParent)


                    // Anko's progressBar factory on the layout, not the field of the same name
                    progressBar = this.progressBar {
                        changeColorCompat(context.getColorAccent())
                        gone()
                    }.lparams(wrapContent, wrapContent) {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }

                    // It has no position rule, so it sits at the top of the container and, being
                    // added after the web view, draws a 4dp shadow strip over the web view's top
                    // edge.
                    view {
                        backgroundResource = R.drawable.updown_shadow_light
                    }.lparams(matchParent, dip(4))

                }.lparams(matchParent, matchParent) {
                    // Anchors the container to the view whose id is payment_header, so the header
                    // needs that id for this placement to hold.
                    addRule(RelativeLayout.BELOW, R.id.payment_header)
                }

            }
        }
    }

    /**
     * Needs createView to have run first, or the lateinit webView throws.
     */
    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    fun clearUrl(){
        // Below API 18 the older clearView call is used. Newer versions blank the page by loading
        // about:blank instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.clearView()
        } else {
            webView.loadUrl("about:blank")
        }
    }
}
