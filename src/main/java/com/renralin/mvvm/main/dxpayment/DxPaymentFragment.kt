/*
 * Hosts the Dx payment flow as a bottom sheet dialog over a transparent fragment layout. Creating
 * the view requests the Dx URL for the showId argument and subscribes to three view-model streams.
 * The preload stream sets the returned cookie and loads the URL into a hidden web view, while the
 * other two go to DxUrlObserver and PaidDxObserver. The dialog is built lazily by
 * DxPaymentFlowBottomDialogInitializer and shown in onStart. The action classes and the show
 * listener reach back into this fragment through its internal UI, behavior and dialog fields.
 */
package com.renralin.mvvm.main.dxpayment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.databinding.FragmentTransparentBinding
import com.renralin.extentions.Result
import com.renralin.model.Dx
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.payment.views.DxPaymentFlowBottomDialogUI
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks
import im.delight.android.webview.AdvancedWebView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DxPaymentFragment : BaseFragment<DxPaymentViewModel, FragmentTransparentBinding>() {
    /**
     * Every use goes through ?., so calls on it are skipped while it is null.
     */
    internal var dxPaymentFlowBottomDialogUI: DxPaymentFlowBottomDialogUI? = null
    /**
     * Created by DxPaymentDialogShowListener on the first show and kept, so later shows reuse it
     * and its callback.
     */
    internal var behavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Lives from onViewCreated to onDestroyView and loads the Dx URL in the background before it
     * is needed.
     */
    internal var dxPreLoadWebView: AdvancedWebView? = null

    override fun getViewModelClass() = DxPaymentViewModel::class.java
    override fun getUI() = R.layout.fragment_transparent

    /**
     * Built on first access by the initializer; the hide() in onCreate is normally that first
     * access.
     */
    internal val dxPaymentFlowBottomDialog: BottomSheetDialog?
            by lazy(DxPaymentFlowBottomDialogInitializer(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dxPaymentFlowBottomDialog?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        uiView = binding?.root
        // Falls back to -1 when there are no arguments or no showId, and that value is passed to
        // getDxUrl unchanged.
        val showId = arguments?.getLong("showId", -1) ?: -1

        viewModel?.getDxUrl(showId)

        // Returns early without subscribing when context or viewModel is null.
        observe()

        return uiView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = context ?: return
        val vm = viewModel ?: return
        // Uses the application context, so the web view does not hold a reference to the activity.
        dxPreLoadWebView = AdvancedWebViewWithErrorsAndCallbacks(ctx.applicationContext).apply {
            settings.userAgentString = StringBuilder()
                .append("Reelhouse")
                .append(" - ")
                .append((context.applicationContext as RenraLin).getAppName())
                .append("; Api version: ").append(vm.remoteConfigHelper.apiVersionForUserAgent)
                .append(" ( ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL)
                .append("; Android version: ").append(Build.VERSION.RELEASE)
                .append(", App version: ").append((context.applicationContext as RenraLin).getBuildVersionName())
                .append(" ).")
                .toString()
            // Setting plain clients keeps page navigation inside this web view instead of handing
            // links to an external browser.
            this.webChromeClient = WebChromeClient()
            this.webViewClient = android.webkit.WebViewClient()
        }

        // Resets the visible view: it clears the old URL, reloads and shows the GIF until
        // something calls hideGif.
        dxPaymentFlowBottomDialogUI?.dxView?.clearUrl()
        dxPaymentFlowBottomDialogUI?.dxView?.load()
        dxPaymentFlowBottomDialogUI?.dxView?.showGif()
    }

    override fun onStart() {
        super.onStart()
        // Showing the dialog fires DxPaymentDialogShowListener each time the fragment starts.
        dxPaymentFlowBottomDialog?.show()
    }

    override fun onDestroyView() {
        // The web view is destroyed and dropped before super runs, so no later callback can use
        // it.
        dxPreLoadWebView?.destroy()
        dxPreLoadWebView = null
        super.onDestroyView()
    }

    fun observe() {
        val ctx = context ?: return
        val vm = viewModel ?: return

        // Only an Ok result with a non-null value acts; every other result is ignored.
        vm.getDxUrlRequestForPreload.observe(
            viewLifecycleOwner,
            Observer<Result<Dx>> { result ->
                when (result) {
                    is Result.Ok ->
                        result.value?.let { dx ->

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // From Lollipop on, CookieManager keeps cookies itself and flush
                                // writes them to storage.
                                val cm = CookieManager.getInstance()
                                cm.setCookie(
                                    dx.Cookie.Domain,
                                    "${dx.Cookie.Name}=${dx.Cookie.Value};"
                                )
                                cm.flush()
                            } else {
                                // Older versions need CookieSyncManager created before use and
                                // synced afterwards; session cookies are removed first.
                                CookieSyncManager.createInstance(context)
                                CookieManager.getInstance().apply {
                                    removeSessionCookie()
                                    setCookie(
                                        dx.Cookie.Domain,
                                        "${dx.Cookie.Name}=${dx.Cookie.Value};"
                                    )
                                }
                                CookieSyncManager.getInstance().sync()
                            }

                            // The cookie is set before loading, so the first request already
                            // carries it.
                            dxPreLoadWebView?.loadUrl(dx.Url)
                        }
                    else -> {}
                }
            })

        vm.getDxUrlRequest.observe(
            viewLifecycleOwner,
            DxUrlObserver(this, ctx, vm)
        )

        vm.paidDxRequest.observe(
            viewLifecycleOwner,
            PaidDxObserver(this, ctx, vm)
        )
    }

    @Throws(ParseException::class)
    internal fun getMyTicketSuccessDx() {
        // Does nothing without a ticket, and throws ParseException if ExpirationDate does not
        // match the pattern. Now is formatted and parsed again, which drops milliseconds so both
        // dates have equal precision. For example, now at 10:00 with expiration at 12:00 gives
        // −7,200,000 ms, which is negative, so the badge is shown.
        viewModel?.ticket?.let { ticket ->
            val ticketDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val nowDate = ticketDate.parse(ticketDate.format(Date()))
            val showtimeDate = ticketDate.parse(ticket.Ticket.ExpirationDate)
            val expirationTime = nowDate.time - showtimeDate.time

            // Badge is shown while the ticket has not expired yet
            if (expirationTime < 0) viewModel?.dataSender?.showBadge(true)
        }
    }

    /**
     * Collects identifiers from the view model's current state, passes any missing one as null,
     * and hands them to the navigation controller.
     */
    fun goToHelp(from: String, isDx: Boolean = false) {
        viewModel?.apply {
            val movieId = trendingMovie?.ECommerce?.MovieId
            val showId = showtime?.ShowId
            val transactionId = checkoutTransactionValue?.TransactionId
            val screen = checkoutTransactionValue?.Screen
            val cinema = provider?.Name
            val seatsFormatted = checkoutTransactionValue?.SeatsInfo?.Seats
            navigationController.goToHelp(from, method, movieId, showId, transactionId, screen, cinema, seatsFormatted, isDx)
        }
    }
}
