/*
 * Builds a seat-selection panel: a header whose close icon calls closeClick, a WebView that shows
 * a seat map page, and a checkout bar pinned to the bottom. createView must run first, because it
 * assigns every lateinit field. setSeatmapUrl then loads the page, and when loading finishes the
 * page's getSeatMap function receives the display width. After that, setTransaction stores the id,
 * passes it to the page and fades the checkout button in. A checkout tap swaps the button for a
 * spinner and reports the stored id through btnClick. clean puts the bar back to its hidden state.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.renralin.R
import com.renralin.extentions.buttonAccent
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.dp
import com.renralin.extentions.changeColorCompat
import com.renralin.extentions.fadeIn
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.invisible
import com.renralin.extentions.selectableButton
import com.renralin.extentions.timeout
import com.renralin.extentions.visible
import com.renralin.views.PaymentHeaderUI

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.webView
import org.jetbrains.anko.windowManager
import org.jetbrains.anko.internals.AnkoInternals

import org.json.JSONObject

/**
 * The checkout click reads transactionId at tap time, so btnClick gets the latest value set by
 * setTransaction, or an empty string if none was set.
 */
class ChooseSeatsBottomDialogUI(
    var transactionId: String = "",
    private val btnClick: (transactionId: String) -> Unit,
    private val closeClick: () -> Unit
) : AnkoComponent<Context> {

    private lateinit var webView: WebView
    /**
     * Kept so the page-finished callback can reach the owner's window manager and setTransaction
     * can reach the context for its delay.
     */
    private lateinit var chooseSeatsBottomAnkoContext: AnkoContext<Context>

    private var isFinish: Boolean = false

    private lateinit var checkoutBtn: RelativeLayout
    private lateinit var checkoutBtnProgress: ProgressBar

    /**
     * Every lateinit field is assigned inside this block, so calling setSeatmapUrl, setTransaction
     * or clean first throws UninitializedPropertyAccessException.
     */
    override fun createView(ui: AnkoContext<Context>) = with(ui) {
        chooseSeatsBottomAnkoContext = ui
        frameLayout {
            relativeLayout {
                verticalLayout {

                    // The header builds its own view in a separate AnkoContext, so it is attached
                    // here by hand rather than through the DSL.
                    AnkoInternals.addView(this, PaymentHeaderUI(
                        getString(R.string.choose_seats),
                        true,
                        false,
                        {
                            closeClick()
                        },
                        R.drawable.ic_close,
                        ContextCompat.getColor(context, R.color.ticketThirdTest)
                    ).createView(AnkoContext.create(context)))

                    relativeLayout {
                        webView = webView {

                            // Passing true also clears disk-cached files, so each load fetches the
                            // seat map content fresh.
                            clearCache(true)
                            settings.apply {
                                // JavaScript must be on for the javascript: URLs below, which call
                                // getSeatMap and setTransaction on the page.
                                javaScriptEnabled = true
                                javaScriptCanOpenWindowsAutomatically = true
                                builtInZoomControls = true
                                displayZoomControls = false
                                useWideViewPort = true
                                loadWithOverviewMode = true
                            }
                            webChromeClient = WebChromeClient()
                            webViewClient = object : WebViewClient() {
                                // This runs on each finished load, so reloading the URL calls
                                // getSeatMap again.
                                override fun onPageFinished(view: WebView, url: String) {
                                    super.onPageFinished(view, url)
                                    isFinish = true

                                    // defaultDisplay may be null, and in that case getSeatMap is
                                    // not called.
                                    val width = chooseSeatsBottomAnkoContext.owner.windowManager.defaultDisplay?.width

                                    // hand the display width to the seat map page
                                    width?.let {
                                        // The width goes through the dp extension before it is
                                        // written into the script call.
                                        webView.loadUrl("javascript:window.getSeatMap(" + it.dp + ")")
                                    }

                                }
                            }
                        }.lparams(matchParent, matchParent) {
                            topMargin = dip(8)
                        }
                        view {
                            backgroundResource = R.drawable.updown_shadow_light
                        }.lparams(matchParent, dip(4))
                    }

                }
                linearLayout {
                    verticalPadding = dip(12)
                    backgroundResource = R.color.white

                    // The button is hidden and the spinner shown before btnClick runs. The bar
                    // stays in this state until clean is called.
                    checkoutBtn = selectableButton(R.string.checkout_page, {
                        checkoutBtn.gone()
                        checkoutBtnProgress.visible()
                        btnClick(transactionId)
                    }).lparams(matchParent, dip(48)) {
                        horizontalMargin = dip(16)
                    }

                    // hidden until a transaction is set
                    checkoutBtn.invisible()

                    checkoutBtn.background = checkoutBtn.buttonAccent

                    linearLayout {
                        gravity = Gravity.CENTER
                        checkoutBtnProgress = progressBar {
                            changeColorCompat(context.getColorAccent())
                            gone()
                        }
                    }.lparams(matchParent, matchParent)

                }.lparams(matchParent, dip(75)) {
                    alignParentBottom()
                }
            }
        }
    }

    /**
     * Loading the page leads to onPageFinished, which then sends the display width to the page.
     */
    fun setSeatmapUrl(url: String) {
        webView.loadUrl(url)

        // setWebContentsDebuggingEnabled exists from API 19. It is switched on only when the app
        // is built as debuggable.
        if (Build.VERSION.SDK_INT >= 19)
            if (0 != (webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
                WebView.setWebContentsDebuggingEnabled(true)
    }

    //call after  webview is loaded
    fun setTransaction(transactionId: String) {
        // The id is stored before the page is told about it, so a later checkout tap reports this
        // id.
        this.transactionId = transactionId
        Log.d("AAA", transactionId)
        // JSONObject.quote turns the id into a valid JavaScript string literal, escaping
        // characters that could break the script. For example, ab"c becomes "ab\"c".
        webView.loadUrl("javascript:window.setTransaction(${JSONObject.quote(transactionId)})")


        if (Build.VERSION.SDK_INT >= 19)
            if (0 != (webView.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
                WebView.setWebContentsDebuggingEnabled(true)

        // The button appears only after a 600 ms delay, using the timeout extension, and then
        // fades in.
        chooseSeatsBottomAnkoContext.ctx.timeout({
            checkoutBtn.visible()
            checkoutBtn.fadeIn()
        }, 600L)
    }

    /**
     * invisible keeps the button's layout space while it is hidden, and the spinner is removed
     * with gone.
     */
    fun clean() {
        checkoutBtn.invisible()
        checkoutBtnProgress.gone()
    }
}
