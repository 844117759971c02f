/*
 * Hosts a web payment flow in a WebView under a header with a close icon, with a white loading
 * overlay (gifWrap) drawn over the page. The WebViewClient callbacks match each URL against
 * substrings in a fixed order. From that match they show the overlay with or without an auto-hide
 * timer, stop navigations that end in failure, cancel or ticket callbacks, and report success with
 * a receipt id parsed from the query string. The owner calls loadURL to set the cookie, reset
 * flags and start loading, calls load to start the loader image, and calls clearUrl to reset the
 * state. The job field holds the single auto-hide timer that showGif, showGifWithoutTimeout and
 * the window attach and detach overrides share.
 */
package com.renralin.mvvm.main.payment.views

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.renralin.RenraLin
import com.renralin.R
import com.renralin.extentions.advancedWebView
import com.renralin.extentions.bottom
import com.renralin.extentions.gone
import com.renralin.extentions.loadGif
import com.renralin.extentions.setTint
import com.renralin.extentions.timeout
import com.renralin.extentions.top
import com.renralin.extentions.visible
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.Cookie
import com.renralin.views.PaymentHeaderView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class DxView : LinearLayout {
    /**
     * loadURL resets this to false, and the first finished page whose URL contains epaySessionId
     * sets it to true, so that branch schedules its delayed hide once per loadURL call.
     */
    var isCard = false
    /**
     * Nothing in this class sets this to true; only loadURL and the epaySessionId branch clear it,
     * so it must be set from outside before that page finishes to get its extra delayed hide.
     */
    var isVipps = false
    /**
     * All callbacks default to no-ops, so the owner assigns only the ones it needs; they are
     * invoked from the WebView client callbacks and the close icon listener.
     */
    var CloseClick: () -> Unit = {}
    var onPageFinished: () -> Unit = {}
    var shareTicket: () -> Unit = {}
    var paymentFailure: (msg: String) -> Unit = {}
    /**
     * The ticket argument is the receipt_id value taken from a lower-cased URL, so it is
     * lower-case, or an empty string when no parameter contains receipt_id; isTouch is true only
     * on the kvittering.php route when the canITouch marker is present.
     */
    var paymentSuccess: (ticket: String, isTouch: Boolean) -> Unit = { _, _ -> }
    var openTickets: () -> Unit = {}
    var paymentCanITouch: () -> Unit = {}
    var startActivity: (url: String) -> Unit = {}

    /**
     * The setter forwards every assignment to the header; the initial "" is stored in the backing
     * field without calling the setter.
     */
    var Title: String = ""
        set(value) {
            field = value
            paymentHeaderView.title = value
        }
    /**
     * In this class loadingFinished is only ever set to false, so redirect turns true on each
     * navigation that reaches the end of the interception checks, unless other code in the module
     * sets loadingFinished to true.
     */
    internal var redirect: Boolean = false
    /**
     * Pairs successive finishes of the kvittering.php page: the first finish reports success and
     * sets this flag, and a later finish without the canITouch marker opens tickets and clears it;
     * clearUrl also clears it.
     */
    internal var canITouchExist = false
    internal var loadingFinished = false

    private lateinit var webView: WebView
    private lateinit var placeholder: TextView
    private lateinit var imageView: ImageView
    private lateinit var paymentHeaderView: PaymentHeaderView
    private lateinit var gifWrap: RelativeLayout
    private var url: String? = null
    private var cookie: Cookie? = null
    /**
     * The pending auto-hide coroutine; showGif replaces it, while showGifWithoutTimeout and
     * onDetachedFromWindow cancel it.
     */
    var job: Job? = null;
    /**
     * Every constructor calls init after super, so the lateinit views exist however the view is
     * created.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Builds the child views into this LinearLayout through the Anko delegate and assigns every
     * lateinit view field during construction.
     */
    private fun init() = AnkoContext.createDelegate(this).apply {
        frameLayout {
            relativeLayout {
                verticalLayout {
                    paymentHeaderView = ankoView({ PaymentHeaderView(it) }, theme = 0) {}
                    with(paymentHeaderView.iconRightView) {
                        visible()
                        setImageResource(R.drawable.ic_close)
                        setTint(R.color.ticketThirdTest)
                        setOnClickListener {
                            // Runs the page's own cancel function in the current page before
                            // notifying the owner.
                            webView.loadUrl("javascript:window.doCancel()")
                            CloseClick()
                        }
                    }

                    relativeLayout {
                        relativeLayout {
                            webView = advancedWebView {
                                settings.useWideViewPort = true
                                // The cast is unchecked, so this view requires the application
                                // object to be a RenraLin, unlike showGif, which falls back when
                                // it is not.
                                val app = context.applicationContext as RenraLin
                                val version = RemoteConfigHelper(app).apiVersionForUserAgent
                                settings.userAgentString =
                                    "ExampleApp - ${app.getAppName()}" +
                                            "; Api version: $version" +
                                            " ( ${Build.MANUFACTURER} ${Build.MODEL}" +
                                            "; Android version: ${Build.VERSION.RELEASE}" +
                                            ", App version: ${app.getBuildVersionName()} )."
                                webChromeClient = WebChromeClient()
                                webViewClient = object : WebViewClient() {
                                    override fun onPageStarted(
                                        view: WebView?,
                                        url: String?,
                                        favicon: Bitmap?
                                    ) {
                                        super.onPageStarted(view, url, favicon)
                                        Log.i("AAAA", "onPageStarted() URL : $url")
                                        url?.run {
                                            // The first matching branch wins: the four listed
                                            // pages leave the overlay as it is, the receipt and
                                            // setup routes show it with no timer, and any other
                                            // page shows it with the auto-hide timer.
                                            when {
                                                contains("velg_antall.php") -> Unit
                                                contains("velg_sete.php") -> Unit
                                                contains("oppsummering.php") -> Unit
                                                contains("mobile_register_name.php") -> Unit
                                                contains("kvittering.php") -> {
                                                    showGifWithoutTimeout()
                                                }
                                                contains("purchase") && contains("setup") -> {
                                                    showGifWithoutTimeout()
                                                }
                                                contains("purchase") && contains("receipt") -> {
                                                    showGifWithoutTimeout()
                                                }
                                                else -> showGif()
                                            }
                                        }
                                        // Cleared on every page start, including starts for pages
                                        // that shouldOverrideUrlLoading loaded itself.
                                        loadingFinished = false
                                    }

                                    // Always returns true, so the WebView never navigates on its
                                    // own: intercepted URLs stop here, and every other URL is
                                    // loaded again through view.loadUrl.
                                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                                        Log.i("AAAA", "shouldOverrideUrlLoading() URL : $url")
                                        url?.apply {
                                            // Intent URLs only hide the overlay and are dropped
                                            // without loading.
                                            if (startsWith("intent://")) {
                                                hideGif()
                                                return true
                                            }
                                            // Receipt URLs skip every failure and cancel check and
                                            // go straight to loading.
                                            if (!contains("kvittering.php")) {
                                                if (contains("error.php")) {
                                                    context.getString(R.string.payment_failure_subtitle).also(paymentFailure)
                                                    return true
                                                } else if (contains("purchase") && lowercase().contains("responsecode=cancel")) {
                                                    CloseClick()
                                                    return true
                                                } else if (contains("purchase") && contains("error")) {
                                                    context.getString(R.string.payment_failure_subtitle).also(paymentFailure)
                                                    return true
                                                } else if (contains("purchase") && contains("timeout")) {
                                                    context.getString(R.string.payment_failure_subtitle).also(paymentFailure)
                                                    return true
                                                } else if (lowercase().contains("reply.php") && lowercase().contains("responsecode=cancel")) {
                                                    CloseClick()
                                                    return true
                                                } else if (contains("facebook")) {
                                                    openTickets()
                                                    return true
                                                }
                                                if (!loadingFinished) redirect = true
                                                loadingFinished = false
                                            }
                                        }
                                        view?.loadUrl(url)
                                        return true
                                    }

                                    // Most listed routes just hide the overlay; the receipt routes
                                    // report results instead, and a page that matches no branch
                                    // leaves the overlay to its timer or to whoever shows it next.
                                    override fun onPageFinished(view: WebView?, url: String?) {
                                        super.onPageFinished(view, url)
                                        Log.i("AAAA", "onPageFinished() URL : $url")
                                        url?.run {
                                            when {
                                                contains("purchase") && contains("setup") -> hideGif()
                                                contains("purchase") && contains("seating") -> hideGif()
                                                contains("purchase") && contains("summary") -> hideGif()
                                                contains("purchase") && contains("payment") -> hideGif()
                                                contains("purchase") && contains("receipt") -> {
                                                    // A purchase receipt URL that also contains
                                                    // openTickets goes to the tickets callback instead
                                                    // of reporting success.
                                                    if (!contains("openTickets")) {
                                                        // receipt id comes from the "receipt_id" query parameter
                                                        with(lowercase().split("?").last().split("&")) {
                                                            // For example,
                                                            // ".../purchase/receipt?Receipt_ID=AB12&x=1" is
                                                            // lower-cased, split on "?" to
                                                            // "receipt_id=ab12&x=1", then on "&"; the first part
                                                            // containing receipt_id is split on "=" and yields
                                                            // "ab12"; with no "?" the whole URL is searched.
                                                            paymentSuccess(
                                                                firstOrNull { it.contains("receipt_id") }
                                                                    ?.split("=")?.last() ?: "",
                                                                false
                                                            )
                                                        }
                                                        return
                                                    } else {
                                                        openTickets()
                                                    }
                                                }
                                                contains("velg_antall.php") -> {
                                                    hideGif()
                                                }
                                                contains("eb_betal.php") -> {
                                                    hideGif()
                                                }
                                                contains("verifycard.php") -> {
                                                    hideGif()
                                                }
                                                contains("mobile_register_name.php") -> {
                                                    hideGif()
                                                }
                                                contains("acs4.3dsecure.no/mdpayacs") -> {
                                                    hideGif()
                                                }
                                                contains("secure.edb.com/d3SecureAuthce2/d3Secure/authentication") -> {
                                                    hideGif()
                                                }
                                                // Both checks can fire on the same finish; each
                                                // hands a hide action and 1000L to context.timeout
                                                // instead of hiding at once.
                                                contains("epaySessionId") -> {
                                                    if (!isCard) {
                                                        isCard = true
                                                        context.timeout({ hideGif() }, 1000L)
                                                    }
                                                    if (isVipps) {
                                                        isVipps = false
                                                        context.timeout({ hideGif() }, 1000L)
                                                    }
                                                }
                                                contains("deeplink/vippsgateway") -> Unit
                                                contains("kvittering.php") -> {
                                                    // Trace: the first finish reports success with
                                                    // canITouch and sets canITouchExist; a later finish
                                                    // with the marker calls only paymentCanITouch, and
                                                    // one without it calls openTickets and clears the
                                                    // flag; paymentCanITouch fires on every finish that
                                                    // has the marker, including the first.
                                                    val canITouch = contains("#Easypay:canITouch")
                                                    if (canITouch) paymentCanITouch()
                                                    if (!canITouch && canITouchExist) {
                                                        canITouchExist = false
                                                        openTickets()
                                                    } else if (!canITouchExist) {
                                                        canITouchExist = true
                                                        paymentSuccess(
                                                            lowercase()
                                                                .split("?")
                                                                .last()
                                                                .split("&")
                                                                .firstOrNull { it.contains("receipt_id") }
                                                                ?.split("=")
                                                                ?.last()
                                                                ?: "",
                                                            canITouch
                                                        )
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Only logs the error, so the overlay stays in whatever state
                                    // the page callbacks left it.
                                    override fun onReceivedError(
                                        view: WebView?,
                                        errorCode: Int,
                                        description: String?,
                                        failingUrl: String?
                                    ) {
                                        super.onReceivedError(view, errorCode, description, failingUrl)
                                        Log.i("AAAA", "onReceivedError() errorCode: $errorCode, error: $description, url: $failingUrl")
                                    }
                                }
                            }.lparams(width = matchParent, height = wrapContent)
                            // Added after the WebView in the same RelativeLayout, so while visible
                            // it covers the page completely.
                            gifWrap = relativeLayout {
                                backgroundColorResource = R.color.white
                                placeholder = textView {
                                    textColorResource = R.color.text
                                    textSize = 18F
                                    setText(R.string.Loading)
                                }.lparams {
                                    centerInParent()
                                }
                                // Empty until load() puts the loader image in it and swaps it in
                                // for the text placeholder.
                                imageView = imageView {
                                }.lparams(width = dip(75), height = wrapContent) {
                                    centerInParent()
                                }

                            }.lparams(width = matchParent, height = matchParent)
                        }.lparams(width = matchParent, height = matchParent)
                        // A 4dp shadow strip drawn below the web area.
                        view {
                            setBackgroundResource(R.drawable.updown_shadow_light)
                        }.lparams(width = matchParent, height = dip(4))
                    }
                }.lparams(width = matchParent, height = matchParent) {
                    top()
                    bottom()
                }
            }.lparams(width = matchParent, height = matchParent)
        }
    }

    /**
     * The url and cookie are stored, but no other method in this class reads them.
     */
    fun loadURL(url: String, cookie: Cookie) {
        this.url = url
        this.cookie = cookie
        // Resets the flags so the delayed hide in the epaySessionId branch can run again for this
        // load.
        isCard = false
        isVipps = false
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            with(CookieManager.getInstance()) {
                // Writes a single cookie for the cookie's Domain before the load starts, so the
                // first request can carry it; for example, Name "sid" and Value "x" become
                // "sid=x;".
                setCookie(cookie.Domain, "${cookie.Name}=${cookie.Value};")
                flush()
            }
        }
        else{
            // Older platforms remove session cookies first and then push the change through
            // CookieSyncManager.
            @Suppress("DEPRECATION")
            CookieSyncManager.createInstance(webView.context)
            with(CookieManager.getInstance()) {
                removeSessionCookie()
                setCookie(cookie.Domain, "${cookie.Name}=${cookie.Value};")
                @Suppress("DEPRECATION")
                CookieSyncManager.getInstance().sync()
            }
        }
        webView.loadUrl(url)
    }

    /**
     * Clearing canITouchExist makes the next kvittering.php finish report success again.
     */
    fun clearUrl() {
        canITouchExist = false
        // Older platforms clear the view directly; newer ones navigate to a blank page, which goes
        // through onPageStarted and shows the overlay with its timer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            @Suppress("DEPRECATION")
            webView.clearView()
        } else {
            webView.loadUrl("about:blank")
        }
    }

    /**
     * Runs jQuery-style calls in the current page, so it only has an effect if the page defines $;
     * the \$ escape stops Kotlin from treating it as a string template.
     */
    fun hideButton() {
        webView.loadUrl(
            "javascript:" +
                    "\$('.button-facebook').hide();" +
                    "\$('.purchase_info').hide();"
        )
    }

    /**
     * Shows the text placeholder first; the lambda passed to loadGif then hides the text and shows
     * the image.
     */
    fun load() {
        placeholder.visible()
        imageView.loadGif(
            context.applicationContext, R.drawable.load
        ) {
            placeholder.gone()
            imageView.visible()
        }
    }

    /**
     * Does not cancel the timer, so a pending job still calls this again later, which only keeps
     * the overlay hidden.
     */
    fun hideGif() {
        gifWrap.gone()
    }

    /**
     * Shows the overlay, cancels any pending timer and starts a new one on the main thread. The
     * delay is the remote hidePopcornmanDelay in seconds times 1000, for example 30 gives 30000
     * ms, or 60000 ms when the application is not a RenraLin.
     */
    fun showGif() {
        showGifWithoutTimeout()
        // The missing braces mean the if guards only the cancel call on the next line.
        if(job?.isCompleted != true)
        job?.cancel()
        // GlobalScope does not tie the job to the view, so onDetachedFromWindow cancels it
        // explicitly.
        job = GlobalScope.launch(Dispatchers.Main) {
            val hideDelay = when (context.applicationContext) {
                is RenraLin -> RemoteConfigHelper(
                    context.applicationContext as RenraLin).hidePopcornmanDelay.times(1000L)
                else -> 60000L
            }
            delay(hideDelay)
            hideGif()
        }
    }

    /**
     * Cancels a pending timer so that an earlier showGif cannot hide an overlay meant to stay up;
     * the finished job reference is kept.
     */
    fun showGifWithoutTimeout() {
        gifWrap.visible()
        if(job?.isCompleted != true)
        job?.cancel()
    }

    /**
     * Records whether an auto-hide timer was still pending when the view left the window.
     */
    private var restartGifTimeout = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A restart schedules a full new delay rather than the time that remained before
        // detaching.
        if (restartGifTimeout) {
            restartGifTimeout = false
            // A page callback may have hidden the loader while detached; only a shown one restarts.
            if (gifWrap.visibility == VISIBLE) showGif()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling and dropping the job stops hideGif from running while the view is detached.
        restartGifTimeout = job?.isActive == true
        job?.cancel()
        job = null
        super.onDetachedFromWindow()
    }
}
