/*
 * Runs the ticket purchase flow as a bottom-sheet payment UI over a transparent layout. It reads
 * show and movie ids from the arguments, asks the view model for app features and tickets, and
 * shows the flow sheet each time the fragment starts. observe() ties every view-model LiveData to
 * an observer. Most observers are separate classes given this fragment, the context and the view
 * model; the vipps/parking flags, ticket-code (external card) results and saved gift card lists
 * are handled inline here. User actions such as checkout, the ticket-code and gift card sheets,
 * parking and help call into the view model, and their results come back through those observers;
 * continuePayment turns a returning deep link into a paidVipps call.
 */
package com.renralin.mvvm.main.payment

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.databinding.FragmentTransparentBinding
import com.renralin.extentions.Result
import com.renralin.extentions.toIntIfNotFloat
import com.renralin.extentions.timeout
import com.renralin.helpers.GAHelper.GAEventType
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.Category
import com.renralin.model.Purchase
import com.renralin.model.SeatsEvent
import com.renralin.model.UseGiftcardRequest
import com.renralin.model.VippsAndParking
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.setTextColorAccent
import com.renralin.mvvm.main.payment.views.ChangePaymentTypeBottomDialogUI
import com.renralin.mvvm.main.payment.views.FirmaBileteView
import com.renralin.mvvm.main.payment.views.GiftcardDialogUI
import com.renralin.mvvm.main.payment.views.PaymentFlowBottomDialogUI
import com.renralin.mvvm.main.payment.views.SavedGiftcardsBottomDialogUI
import com.renralin.util.KeyboardUtil
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.jetbrains.anko.AnkoContext

class PaymentFragment: BaseFragment<PaymentViewModel, FragmentTransparentBinding>() {

    override fun getUI(): Int {
        return R.layout.fragment_transparent
    }

    override fun getViewModelClass(): Class<PaymentViewModel> = PaymentViewModel::class.java

    /**
     * Each sheet is built once, the first time its getter at the end of the class is read. The
     * initializer objects receive this fragment.
     */
    private val paymentFlowBottomDialogDelegate = lazy(PaymentFlowBottomDialogInitializer(this))
    private val changePaymentTypeBottomDialogDelegate = lazy(PaymentFragmentChangePaymentTypeBottomDialogFactory(this))
    private val giftcardDialogDelegate = lazy(PaymentFragmentGiftcardDialogFactory(this))
    /**
     * Not assigned in this file. behaviorGiftcard is lateinit, so reading it before something sets
     * it throws UninitializedPropertyAccessException.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null
    lateinit var behaviorGiftcard: BottomSheetBehavior<FrameLayout>
    /**
     * Not assigned here, but onViewCreated, checkoutClick and the observers read it. It must
     * therefore be set before those run, or each read throws UninitializedPropertyAccessException.
     */
    lateinit var paymentFlowBottomDialogUI: PaymentFlowBottomDialogUI
    /**
     * Created on the first showFirmaBileteDialog call and reused by later calls; only its
     * contentView is repointed.
     */
    private var keyboardUtil: KeyboardUtil? = null
    /**
     * Both this field and firmaBileteDialog hold the most recent ticket-code sheet, so the
     * useExternalCards observer can close it or show an error on it.
     */
    var giftcardDialogUI: GiftcardDialogUI? = null
    var firmaBileteDialog: BottomSheetDialog? = null
    var firmaBileteView: FirmaBileteView? = null
    lateinit var changePaymentTypeBottomDialogUI: ChangePaymentTypeBottomDialogUI
    var savedGiftcardsBottomDialogUI: SavedGiftcardsBottomDialogUI? = null
    var savedGiftcardsBottomDialog: BottomSheetDialog? = null
    /**
     * Chooses the branch in checkoutClick: "", "giftcard", "norgesbillett", "nets" or "vipps". Any
     * other value is treated as a saved card.
     */
    var paymentType = ""
    var giftcardNumber: String? = null
    var isChangePaymentShown = false
    var transactionId: String = ""
    /**
     * checkoutClick declares a local val with the same name, so it never writes this field.
     */
    var method: String = ""
    /**
     * Holds the plate most recently passed to bookParking.
     */
    var carLpn: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading paymentFlowBottomDialog here runs its lazy initializer, so the sheet exists in a
        // hidden state before onViewCreated and onStart use it.
        paymentFlowBottomDialog?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // uiView becomes the binding root; if binding is still null, null is returned and the
        // fragment gets no view.
        uiView = binding?.root
        // Observers are registered with viewLifecycleOwner, so they stop when the view is
        // destroyed and are added again when a new view is created.
        observe()
        return uiView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.getAppFeatures()
        val bundle = arguments
        // A missing bundle or a missing key both give -1.
        val showId = bundle?.getLong("showId", -1L) ?: -1L

        // The id is passed directly, so the request does not depend on viewModel.showId, which is
        // set a few lines later.
        viewModel?.getTickets(showId)
        paymentFlowBottomDialogUI.chooseSeatsUI.setSeatmapUrl(bundle?.getString("seatmapUrl", "") ?: "")
        // A missing key gives "-1", and a missing bundle gives -1. A non-numeric string such as
        // "abc" makes toLong throw NumberFormatException.
        viewModel?.movieId = bundle?.getString("movieId", "-1")?.toLong() ?: -1
        viewModel?.showId = showId
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sheet is shown again when the user comes back from another
        // app, for example after paying in the vipps app.
        paymentFlowBottomDialog?.show()
    }

    fun observe() {
        context?.let { ctx ->
            viewModel?.run {
                getTicketsCategoriesRequest.observe(viewLifecycleOwner, TicketCategoriesObserver(this@PaymentFragment, ctx, this))
                startTransactionRequest.observe(viewLifecycleOwner, CheckoutResultObserver(this@PaymentFragment, ctx, this))
                deleteTransResult.observe(viewLifecycleOwner, NoOpResultObserver)
                // NoInternet, Timeout and Error all store the flags (true, true) without
                // rebinding. Only Ok calls bindVipps, and an Ok with a null value stores (false,
                // true).
                vippsAndParkingResult.observe(viewLifecycleOwner, Observer { result ->
                    when (result) {
                        is Result.NoInternet -> {
                            vippsAndParking = VippsAndParking(true, true)
                        }
                        is Result.Timeout -> {
                            vippsAndParking = VippsAndParking(true, true)
                        }
                        is Result.Ok -> {
                            val res = result.value
                            if (res != null) {
                                vippsAndParking = res
                            }
                            if (res == null) {
                                vippsAndParking = VippsAndParking(false, true)
                            }
                            paymentFlowBottomDialogUI.checkoutUI.bindVipps(vippsAndParking)
                        }
                        is Result.Error -> {
                            vippsAndParking = VippsAndParking(true, true)
                        }
                        else -> {}
                    }
                })
                checkoutTransactionResult.observe(viewLifecycleOwner, PaymentFlowResultObserver(this@PaymentFragment, ctx, this))
                completeTransactionRequest.observe(viewLifecycleOwner, CompleteTransactionObserver(this@PaymentFragment, ctx, this))
                paidTicketsRequest.observe(viewLifecycleOwner, TicketResultObserver(this@PaymentFragment, this))
                updateContactsResult.observe(viewLifecycleOwner, UpdateContactsObserver(this@PaymentFragment, ctx, this))
                getGiftcardResult.observe(viewLifecycleOwner, GiftcardResultObserver(this@PaymentFragment, ctx, this))
                deletePaymentTypeResult.observe(viewLifecycleOwner, NoOpResultObserver)
                useGiftcardResult.observe(viewLifecycleOwner, PaymentFragmentObserver(this@PaymentFragment, this, ctx))
                paidVippsRequest.observe(viewLifecycleOwner, PaidVippsObserver(this@PaymentFragment, this))
                parking.observe(viewLifecycleOwner, ParkingResultObserver(this@PaymentFragment, ctx, this))
                useExternalCards.observe(viewLifecycleOwner, Observer { result ->
                    when (result) {
                        is Result.NoInternet -> {
                            // On every failure the ticket-code view leaves its loading state and
                            // re-enables its next button, so the user can try again.
                            firmaBileteView?.run {
                                unload()
                                enableNext()
                            }
                            val errorDialog = AlertDialog.Builder(ctx)
                            errorDialog.setMessage(R.string.check_your_connection)
                            errorDialog.setPositiveButton(R.string.close, ExternalCardsNoInternetCloseListener)
                            // Not cancelable, so the dialog can only be closed with its button,
                            // which runs ExternalCardsNoInternetCloseListener.
                            errorDialog.setCancelable(false)
                            errorDialog.create()
                            errorDialog.show().apply {
                                setTextColorAccent()
                            }
                        }
                        is Result.Timeout -> {
                            firmaBileteView?.run {
                                unload()
                                enableNext()
                            }
                            val timeoutDialog = AlertDialog.Builder(ctx)
                            timeoutDialog.setTitle(R.string.Timeout_Title)
                            timeoutDialog.setMessage(R.string.Timeout_Subtitle)
                            timeoutDialog.setPositiveButton(R.string.close, ExternalCardsTimeoutCloseListener)
                            timeoutDialog.setCancelable(false)
                            timeoutDialog.create()
                            timeoutDialog.show().apply {
                                setTextColorAccent()
                            }
                        }
                        is Result.Ok -> {
                            val res = result.value
                            if (res != null) {
                                mixpanelHelper.ticket_code_is_applied(categoryName)
                                // The returned checkout replaces the stored one, so later reads
                                // such as goToHelp and checkoutClick use the updated categories
                                // and prices.
                                checkoutTransactionValue = res
                                if (firmaBileteDialog?.isShowing == true) {
                                    firmaBileteDialog?.dismiss()
                                }
                                // Matches on the current category's name; a null category is
                                // compared as "", which matches only a category whose Name is
                                // empty.
                                paymentFlowBottomDialogUI.checkoutUI.doneCategory(
                                    res.Categories?.firstOrNull { it.Name == (category?.Name ?: "") }
                                )
                                // External cards are bound only after every external-card category
                                // is fully paid. For example, Count 2 with Paid 1 skips binding,
                                // and the next code that makes Paid 2 binds them.
                                val unpaidExternalCard = res.Categories?.firstOrNull { it.IsExternalCard && it.Count != it.Paid }
                                if (unpaidExternalCard == null) {
                                    checkoutTransactionValue?.run {
                                        paymentFlowBottomDialogUI.checkoutUI.bindExternalCards(this)
                                    }
                                }
                                isFirma = true
                                checkoutTransactionValue?.run {
                                    // The paid amount is TotalPrice minus UnpaidPrice; with 300
                                    // and 100 the value formatted is 200. When there is no seat
                                    // title, the rows and seats are joined: rows 5, 6 with seats
                                    // "3", "4" give "Row 5, 6 Seats 3, 4", and a null row prints
                                    // "-".
                                    trendingMovie?.let { movie ->
                                        mixpanelHelper.tickets_checkout_view_appeared(
                                            movie.ECommerce.MovieId.toString(),
                                            movie.Data.title ?: "",
                                            ticketResult?.Cinema ?: "",
                                            "kr. ${(TotalPrice - UnpaidPrice).toIntIfNotFloat},-",
                                            ticketResult?.DefaultPayment ?: "",
                                            this.SeatsInfo.Info?.Title
                                                ?: "Row ${this.SeatsInfo.Seats.joinToString(", ") { it.Row?.toString() ?: "-" }} Seats ${this.SeatsInfo.Seats.joinToString(", ") { it.Seats }}",
                                            " kr. ${TotalPrice.toIntIfNotFloat},-",
                                            ticketResult?.Screen ?: "",
                                            ticketResult?.StartTime ?: "",
                                            " kr. ${UnpaidPrice.toIntIfNotFloat},-",
                                            isFirma
                                        )
                                    }
                                }
                            }
                        }
                        is Result.Error -> {
                            firmaBileteView?.run {
                                unload()
                                enableNext()
                                var error = ""
                                // The error body is read as text once. An absent body leaves the
                                // message "".
                                result.error.errorBody?.string()?.let {
                                    error = it
                                }
                                // The error is shown only if the ticket-code sheet is still open;
                                // otherwise it is dropped.
                                if (firmaBileteDialog?.isShowing == true) {
                                    setError(error)
                                }
                            }
                        }
                        else -> {}
                    }
                })
                getGiftcardsResult.observe(viewLifecycleOwner, Observer { result ->
                    when (result) {
                        is Result.NoInternet -> {
                            val errorDialog = AlertDialog.Builder(ctx)
                            errorDialog.setMessage(R.string.check_your_connection)
                            // The no-connection dialog is set not cancelable, while the timeout
                            // dialog below keeps the default and can be dismissed without its
                            // button.
                            errorDialog.setPositiveButton(R.string.close, GiftcardsNoInternetCloseListener)
                            errorDialog.setCancelable(false)
                            errorDialog.create()
                            errorDialog.show().apply {
                                setTextColorAccent()
                            }
                            // After each failure the saved gift card sheet switches to its error
                            // state. An Ok result with a null value leaves the sheet unchanged.
                            savedGiftcardsBottomDialogUI?.showError()
                        }
                        is Result.Timeout -> {
                            val timeoutDialog = AlertDialog.Builder(ctx)
                            timeoutDialog.setTitle(R.string.Timeout_Title)
                            timeoutDialog.setMessage(R.string.Timeout_Subtitle)
                            timeoutDialog.setPositiveButton(R.string.close, GiftcardsTimeoutCloseListener)
                            timeoutDialog.create()
                            timeoutDialog.show().apply {
                                setTextColorAccent()
                            }
                            savedGiftcardsBottomDialogUI?.showError()
                        }
                        is Result.Ok -> {
                            val res = result.value
                            if (res != null) {
                                savedGiftcardsBottomDialogUI?.bind(res)
                            }
                        }
                        is Result.Error -> {
                            savedGiftcardsBottomDialogUI?.showError()
                        }
                        else -> {}
                    }
                })
            }
        }
    }

    fun checkoutClick(creditCard: String, isChecked: Boolean? = null) {
        viewModel?.run {
            // The processing screen is told whether the payment is vipps, and this happens before
            // any branch below can return early.
            paymentFlowBottomDialogUI.startProcessingPayment(paymentType == "vipps")
            // The tracking label differs from the method string. "" and "giftcard" keep "nets"
            // here while method is "giftcard", and a saved card sends "nets-saved" while method is
            // "savedcard".
            var gaPaymentMethod = "nets"
            val method: String = when (paymentType) {
                "" -> {
                    paymentFlowBottomDialogUI.showPayment()
                    mixpanelHelper.transaction_view_appeared()
                    gaHelper.sendScreenView(GAEventType.PAYMENT, activity)
                    // An empty payment type completes the transaction like "giftcard", but it does
                    // not require checkoutTransactionValue.
                    completeTransaction(this@PaymentFragment.transactionId, paymentType)
                    "giftcard"
                }
                "giftcard" -> {
                    // Because run is inline, this return leaves checkoutClick entirely and skips
                    // all analytics below. The processing screen has already been started by then.
                    if (checkoutTransactionValue == null) return
                    paymentFlowBottomDialogUI.showPayment()
                    mixpanelHelper.transaction_view_appeared()
                    gaHelper.sendScreenView(GAEventType.PAYMENT, activity)
                    completeTransaction(this@PaymentFragment.transactionId, paymentType)
                    "giftcard"
                }
                "norgesbillett" -> {
                    if (checkoutTransactionValue == null) return
                    completeTransactionWithPayment(this@PaymentFragment.transactionId, paymentType, creditCard)
                    gaPaymentMethod = "norgesbillett"
                    "norgesbillett"
                }
                "nets" -> {
                    paymentFlowBottomDialogUI.showPayment()
                    mixpanelHelper.transaction_view_appeared()
                    gaHelper.sendScreenView(GAEventType.PAYMENT, activity)
                    // Only the nets branch forwards isChecked.
                    completeTransaction(this@PaymentFragment.transactionId, paymentType, isChecked)
                    "nets"
                }
                "vipps" -> {
                    completeTransaction(this@PaymentFragment.transactionId, paymentType)
                    gaPaymentMethod = "vipps"
                    "vipps"
                }
                else -> {
                    // Any other paymentType value goes here, and creditCard is passed with it to
                    // completeTransactionWithPayment.
                    completeTransactionWithPayment(this@PaymentFragment.transactionId, paymentType, creditCard)
                    gaPaymentMethod = "nets-saved"
                    "savedcard"
                }
            }

            // The purchase event is sent only when OriginalTitle is non-empty, and that title also
            // fills the Purchase's transactionId.
            ticketsCategoriesPurchase?.run purchaseInfo@{
                if (ECommerce.OriginalTitle.isNotEmpty()) {
                    val purchase = Purchase(
                        transactionId = ECommerce.OriginalTitle,
                        sku = ECommerce.MovieId.toString(),
                        categories = arrayListOf(),
                        brand = ECommerce.Screen,
                        paymentType = gaPaymentMethod
                    )
                    postTicketValue?.run {
                        // Each seat in postTicketValue adds one SeatsEvent; with no posted seats
                        // the category list stays empty.
                        seats?.forEach {
                            purchase.categories?.add(
                                SeatsEvent(
                                    it.number,
                                    it.PrintName,
                                    it.price
                                )
                            )
                        }
                    }
                    purchase.time = ECommerce.StartTime
                    purchase.affiliation = ECommerce.Cinema
                    gaHelper.sendCheckoutStep(purchase, activity)
                }

                // Sent only when both trendingMovie and checkoutTransactionValue are set. The
                // inner receiver is the checkout, so the purchaseInfo label is needed to reach the
                // purchase's ECommerce.StartTime.
                trendingMovie?.let { movie ->
                    checkoutTransactionValue?.run {
                        mixpanelHelper.tickets_pay_pressed(
                            movie.ECommerce.MovieId.toString(),
                            movie.Data.title ?: "",
                            Cinema,
                            "kr. 0,-",
                            method,
                            SeatsInfo.Info?.Title
                                ?: "Row ${SeatsInfo.Seats.joinToString(", ") { it.Row ?: "-" }} Seats ${SeatsInfo.Seats.joinToString(
                                    ", "
                                ) { it.Seats }}",
                            " kr. ${TotalPrice.toIntIfNotFloat},-",
                            Screen,
                            this@purchaseInfo.ECommerce.StartTime,
                            " kr. ${TotalPrice.toIntIfNotFloat},-",
                            true,
                            isFirma
                        )
                    }
                }
            }
        }
    }

    fun showFirmaBileteDialog(category: Category) {
        context?.let { ctx ->
            viewModel?.run {
                val firmaDialog = BottomSheetDialog(ctx, R.style.TopRoundDialogTheme)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    firmaDialog.window?.run {
                        // ANDing with the inverted flag clears only the light-status-bar bit and
                        // keeps every other visibility flag as it was.
                        decorView.systemUiVisibility = decorView.systemUiVisibility and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                }
                // A new dialog and view are created on each call and replace the stored ones, so
                // the observers act on the latest sheet.
                firmaBileteDialog = firmaDialog
                val tempView = FirmaBileteView(ctx)
                tempView.cancelClick = (
                    FirmaBileteCancelAction(firmaDialog, this, category)
                )
                tempView.nextClick = (
                    FirmaBileteNextAction(firmaDialog, this, category)
                )
                // The input field for the category is added before the view becomes the keyboard
                // helper's content and the dialog's content.
                tempView.addEditText(category)
                firmaBileteView = tempView
                keyboardUtil = keyboardUtil ?: KeyboardUtil(activity)
                keyboardUtil?.contentView = firmaBileteView
                keyboardUtil?.enable()
                firmaBileteView?.let {
                    firmaDialog.setContentView(it)
                }
                firmaDialog.setOnShowListener(
                    ShowFirmaBileteDialogOnShowListener(this@PaymentFragment, firmaDialog, this, category)
                )
                // Cancelling dismisses whichever ticket-code sheet is stored in the field. That is
                // normally this dialog, unless a newer one has replaced it.
                firmaDialog.setOnCancelListener {
                    firmaBileteDialog?.dismiss()
                }
                firmaDialog.show()
            }
        }
    }

    fun goToHelp(from: String, isDx: Boolean = false) {
        viewModel?.run {
            // Checkout fields are passed as null when no checkout is stored yet; the last two
            // arguments are always true and false.
            navigationController.goToHelp(
                from,
                method,
                movieId,
                checkoutTransactionValue?.ShowId,
                checkoutTransactionValue?.TransactionId,
                checkoutTransactionValue?.Screen,
                provider?.Name,
                checkoutTransactionValue?.SeatsInfo?.Seats,
                isDx,
                true,
                false
            )
        }
    }

    fun bookParking(ticketId: String, carLpn: String) {
        // The plate is stored before the request, so it is already available when
        // ParkingResultObserver handles the result.
        this.carLpn = carLpn
        viewModel?.run {
            bookParking(ticketId, carLpn)
        }
    }

    fun showSavedGiftcardsBottomDialog() {
        context?.let { ctx ->
            viewModel?.run {
                val giftcardsDialog = BottomSheetDialog(ctx, R.style.TopRoundDialogTheme)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    giftcardsDialog.window?.run {
                        decorView.systemUiVisibility = decorView.systemUiVisibility and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                }
                savedGiftcardsBottomDialog = giftcardsDialog
                // Without a stored checkout, no content view is set, but the dialog is still
                // shown.
                checkoutTransactionValue?.let {
                    savedGiftcardsBottomDialogUI = SavedGiftcardsBottomDialogUI(
                        it.SavedGiftcards,
                        {
                            savedGiftcardsBottomDialog?.dismiss()
                            giftcardDialog?.show()
                            mixpanelHelper.giftcard_view_appeared()
                            giftcardDialogUI?.firstInit()
                        },
                        { id, name ->
                            isSavedCard = true
                            useGiftcard(UseGiftcardRequest(transactionId, name, Id = id))
                        }
                    )
                    // The elvis return leaves the whole method, so the dialog would not be shown
                    // and no analytics would be sent.
                    val giftcardsView = savedGiftcardsBottomDialogUI?.createView(AnkoContext.create(ctx)) ?: return
                    savedGiftcardsBottomDialog?.setContentView(giftcardsView)
                }
                savedGiftcardsBottomDialog?.show()
                mixpanelHelper.saved_giftcards_view_appeared()
                gaHelper.sendScreenView(GAEventType.GIFTCARDS_LIST, activity)
            }
        }
    }

    /**
     * Every '%' and '+' is swapped for a marker before URLDecoder.decode and restored afterwards,
     * so neither is read as an escape or a space. For example, "a+b%20" comes back as "a+b%20". If
     * decoding throws, the text is returned with the markers still in it.
     */
    fun replacer(d: String): String {
        return try {
            val st = StringBuffer()
            val len = d.length
            for (i in 0 until len) {
                if (d[i] == '%') {
                    st.append("<percentage>")
                } else if (d[i] == '+') {
                    st.append("<plus>")
                } else {
                    st.append(d[i])
                }
            }
            var tmp = st.toString()
            try {
                tmp = URLDecoder.decode(tmp, "utf-8")
            } catch (e: Exception) {
                e.printStackTrace()
                return tmp
            }
            try {
                tmp = tmp.replace("<percentage>", "%")
                tmp = tmp.replace("<plus>", "+")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            tmp
        } catch (e: Exception) {
            e.printStackTrace()
            d
        }
    }

    fun paymentThroughVipps(urlTransaction: String) {
        context?.let { ctx ->
            viewModel?.run {
                try {
                    // The cast expects the host activity to be MainActivity.
                    preferencesHelper.saveAppFeature((activity as MainActivity).viewModel?.appFeature)
                    val pi: PackageInfo = ctx.packageManager
                        .getPackageInfo(RemoteConfigHelper(ctx.applicationContext as RenraLin).getVippsPackegeName(), PackageManager.GET_ACTIVITIES)
                    val versionName: String = pi.versionName
                    // Only version 1.4.0 or newer opens the link. For example, "1.3.9" compares as
                    // -1 and nothing happens.
                    if (versionCompare(versionName, "1.4.0") >= 0) {
                        val uri = Uri.parse(urlTransaction)
                        val vippsIntent = Intent(Intent.ACTION_VIEW, uri)
                        activity?.startActivity(vippsIntent)
                        // Two seconds after the link opens, the processing screen shows its vipps
                        // message.
                        ctx.timeout({
                            paymentFlowBottomDialogUI.processingPaymentUI.showVippsMessage(true)
                        }, 2000L)
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // the Vipps app is not installed
                }
            }
        }
    }

    /**
     * Returns -1, 0 or 1. Trailing empty parts are dropped, so "1.4." becomes [1, 4]. The equal
     * prefix is skipped and the first differing parts are compared as integers: "1.10.0" against
     * "1.4.0" stops at 10 vs 4 and gives 1. A non-numeric part such as "2-beta" throws
     * NumberFormatException.
     */
    fun versionCompare(str1: String, str2: String): Int {
        val vals_1 = str1.split(".").dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val vals_2 = str2.split(".").dropLastWhile { it.isEmpty() }
            .toTypedArray()
        var i = 0
        while (i < vals_1.size && (i < vals_2.size) && vals_1[i] == vals_2[i]) {
            i++
        }


        // compare first non-equal ordinal number
        return if (i < vals_1.size && i < vals_2.size) {
            Integer.signum(Integer.valueOf(vals_1[i]).compareTo(Integer.valueOf(vals_2[i])))
        } else Integer.signum(vals_1.size - vals_2.size)

        // the strings are equal or one string is a substring of the other
        // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
    }

    fun getMyTicketSuccess(){
        viewModel?.ticket?.run {
            // Formatting now and parsing it back puts the current time in the same pattern,
            // without milliseconds, as the expiration date. A date in another layout makes parse
            // throw ParseException.
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val currentDate = df.parse(df.format(Date()))
            val eventDate = df.parse(Ticket.ExpirationDate)
            val difference = currentDate.time - eventDate.time
            // A negative difference means the ticket expires after now, so the badge is shown. An
            // expired ticket skips the badge, but the button below is still enabled.
            if (difference < 0) {
                viewModel?.dataSender?.showBadge(true)
            }
            paymentFlowBottomDialogUI.paymentSuccessUI.enableViewTicketBtn()
        }
    }

    fun continuePayment(data: Uri) {
        // Both a host and a query are required, and the host must contain "returnVipps".
        data.host?.run {
            data.query?.let { query ->
                if (contains("returnVipps")) {
                    paymentFlowBottomDialogUI.processingPaymentUI.showVippsMessage(false)
                    var orderId: String? = null
                    // The query is lowercased first, so the order id comes out lowercased too:
                    // "orderId=ABC123&status=ok" gives "abc123". Any parameter whose name contains
                    // "orderid" matches, and the value is the text after its last "=".
                    query.lowercase().split("&").firstOrNull { it.contains("orderid") }
                        ?.split("=")?.run {
                            orderId = last()
                        }
                    // No matching parameter means paidVipps is not called, although the vipps
                    // message has already been hidden.
                    orderId?.let {
                        viewModel?.run {
                            paidVipps(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * After a paid ticket (PaymentFragment's paid-Vipps observer, PaidVippsObserver): the finish
     * text for one second, then parking when the ticket offers its discount and parking is on, else
     * the success step with the ticket's id.
     */
    suspend fun processTicketPurchase(ticket: com.renralin.model.Ticket) {
        // Returns right away if there is no view model, so nothing is shown.
        val vm = viewModel ?: return
        paymentFlowBottomDialogUI.showPaymentTextFinish()
        // If the coroutine is cancelled during the wait, delay throws and neither parking nor
        // success is shown.
        kotlinx.coroutines.delay(1000)
        // Both the ticket's discount flag and the view model's parking setting must be true for
        // parking to be shown.
        if (ticket.Ticket.ParkingDiscountEnabled && vm.getParkingEnabled()) {
            paymentFlowBottomDialogUI.startParking(ticket.Ticket.TicketId)
            vm.gaHelper.sendScreenView(GAEventType.PARKING, activity)
        } else {
            // Without a stored checkout, nothing follows the finish text.
            vm.checkoutTransactionValue?.let { checkout ->
                paymentFlowBottomDialogUI.paymentSuccessUI.enableViewTicketBtn()
                paymentFlowBottomDialogUI.startPaymentSuccess(ticket.Ticket.TicketId, checkout, vm.countOfTickets)
                vm.gaHelper.sendScreenView(GAEventType.PAYMENT_SUCCESS, activity)
            }
        }
    }

    fun showPaymentFlowBottomDialog() {
        paymentFlowBottomDialog?.show()
    }

    /**
     * The types are nullable, but each getter returns whatever its initializer produced on first
     * read, and the same value on every later read.
     */
    val changePaymentTypeBottomDialog: BottomSheetDialog? get() = changePaymentTypeBottomDialogDelegate.value
    val giftcardDialog: BottomSheetDialog? get() = giftcardDialogDelegate.value
    val paymentFlowBottomDialog: BottomSheetDialog? get() = paymentFlowBottomDialogDelegate.value
}
