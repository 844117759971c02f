/*
 * Shows one cinema ticket inside a bottom sheet. It takes the ticket from the ticket field or from
 * a JSON "ticket" argument and stores it in the view model. It then binds the title, seats,
 * receipt, shared guests, top banner and action buttons, and loads the QR image into a small and a
 * big view. When the sheet is fully expanded, onSlide loads the refund page and an inline ad once;
 * in performance mode, without an ad config or after a failed ad load, showBigQr switches the
 * layout to the big QR instead. The view model holds the shared state (ticket, advertisement,
 * isAdLoaded, online, position), and setRefund and sendSharedUserToTicket update that state and
 * rebind the views it affects.
 */
package com.renralin.mvvm.main.ticket

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.provider.CalendarContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixridor.sdk.interfaces.AdClickListener
import com.ixridor.sdk.interfaces.AdListener
import com.ixridor.sdk.network.entities.AdformEnum
import com.ixridor.sdk.pub.views.AdInline
import com.ixridor.sdk.utils.SmartAdSize
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.RecieptVerticalSpaceItemDecoration
import com.renralin.databinding.AlertQrBinding
import com.renralin.databinding.FragmentTicketDialogBinding
import com.renralin.extentions.getButtonAccent
import com.renralin.extentions.bold
import com.renralin.extentions.default
import com.renralin.extentions.gone
import com.renralin.extentions.loadMovieWithColor
import com.renralin.extentions.loadSuccess
import com.renralin.extentions.loadUser
import com.renralin.extentions.margin
import com.renralin.extentions.performance
import com.renralin.extentions.show
import com.renralin.extentions.visible
import com.renralin.helpers.GAHelper
import com.renralin.model.PrompterUser
import com.renralin.model.Receipt
import com.renralin.model.Ticket
import com.renralin.model.TopBanner
import com.renralin.model.YourTickets
import com.renralin.mvvm.main.Permissions
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.payment.views.ParkingEnableUI
import com.renralin.mvvm.main.payment.views.PaymentFlowBottomDialogUI
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks

import dagger.android.support.AndroidSupportInjection

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar

import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.joda.time.DateTime

/**
 * binding, uiView, isLoaded, isScrollEnable and viewModelFactory are not declared here and come
 * from BaseFragment, which also calls onSlide; viewModel is assigned in onAttach, so every later
 * method reaches it through safe calls.
 */
class TicketDialogFragment : BaseFragment<TicketViewModel, FragmentTicketDialogBinding>() {

    /**
     * Set by the caller before the view is created, and onViewCreated copies it into the view
     * model. After that the view model holds the ticket that setRefund, the parking flow and the
     * ad listeners in loadAd use.
     */
    var ticket: Ticket? = null
    var behavior: BottomSheetBehavior<*>? = null
    /**
     * observe reaches this only through safe calls, so while it is null, parking results skip the
     * discount start and the three failure alerts skip clearing the parking form.
     */
    var paymentFlowBottomDialogUI: PaymentFlowBottomDialogUI? = null
    var paymentFlowBehavior: BottomSheetBehavior<*>? = null
    /**
     * Built on first access only, by PaymentFlowBottomDialogLazy: the payment flow sheet in its
     * parking step (null without a context).
     */
    val paymentFlowBottomDialog: BottomSheetDialog? by lazy(PaymentFlowBottomDialogLazy(this))
    /**
     * Set to true once the big QR image has loaded; showBigQr reads it so the loading text only
     * reappears while that image is still pending.
     */
    var isLoadedQR = false
    var maxNameWidth: Int = 0

    override fun getViewModelClass(): Class<TicketViewModel> =
        TicketViewModel::class.java

    override fun getUI(): Int =
        R.layout.fragment_ticket_dialog

    /**
     * Injection runs before super.onAttach so viewModelFactory is ready when the view model is
     * fetched; the view model is scoped to this fragment, not to the activity.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = ViewModelProvider(this, viewModelFactory).get(TicketViewModel::class.java)
    }

    /**
     * Caches the root in uiView, so a second call returns the first root with its bound views and
     * listeners instead of the new binding's root; it returns null when binding is still null
     * after the base call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding?.let {
            if (uiView != null) return uiView
            uiView = it.root
            return uiView
        }

        return null
    }

    /**
     * Binding order matters: the view model gets its ticket first, because every bind method below
     * reads vm.ticket rather than the ticket field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            viewModel?.let { viewModel ->
                viewModel.ticket = ticket ?: Gson().fromJson(arguments?.getString("ticket"), Ticket::class.java)

                // These values are read only when arguments exist; missing keys give online =
                // false and position = 0, and 0 passes the position > -1 check in
                // sendSharedUserToTicket.
                arguments?.let {
                    val f = viewModel.dataSender.appFeatures
                    viewModel.advertisement = f?.TicketAd
                    viewModel.online = it.getBoolean("online")
                    viewModel.position = it.getInt("position")
                }

                binding.scroll.isNestedScrollingEnabled = isScrollEnable

                binding.ticket = viewModel.ticket?.Ticket

                // Both images load from the same URL, or from an empty string when there is none;
                // each callback hides its own loader, and only the big one sets isLoadedQR.
                val qr = viewModel.ticket?.Ticket?.QRUrl ?: ""
                binding.qr.loadSuccess(qr) {
                    binding.smallQrProgress.gone()
                }
                binding.bigQr.loadSuccess(qr) {
                    binding.loadingQrText.gone()
                    isLoadedQR = true
                }

                if (Build.VERSION.SDK_INT >= 21) {
                    binding.adWrap.elevation = 0f
                }

                // In performance mode the big QR is shown at once and loadAd later returns early
                // without building an ad.
                if (viewModel.isPerformanceEnable()) {
                    showBigQr()
                    viewModel.navigationController.setStatusBarColorBlack()
                }

                // showBigQr runs after these binders when no ad is configured, so its visibility
                // choices for qrWrap, expired and the big layout win over the ones showExpired
                // made.
                setActions()
                bindTitle()
                bindSeats()
                showExpired()
                setOpacityForContent()
                showTopBanner()
                bindShared()
                bindReceipt()
                // Tests the app features directly rather than vm.advertisement, so the big QR also
                // comes up when there are no arguments and advertisement was never set.
                if (viewModel.dataSender.appFeatures?.TicketAd == null) {
                    showBigQr()
                }
                setClickListaners()
                observe()

                // Builds the list of offered actions for analytics in display order. For example,
                // a ticket with parking enabled, no refund and sharing allowed gives "Parking,
                // Calendar, QR, Share, Help"; Calendar, QR and Help are always included.
                viewModel.ticket?.let { ticket ->
                    val isShowParking = ticket.Ticket.ParkingDiscountHtml.isNotEmpty()

                    val string = resources.getString(if (isShowParking)
                        R.string.ticket_action_parking_apply
                    else
                        R.string.ticket_action_parking)
                    binding.actionParking.text = string

                    val value = ArrayList<String>()

                    viewModel.ticket?.Ticket?.let { ticketObject ->
                        val showCar = ticketObject.ParkingDiscountEnabled || ticketObject.ParkingDiscountHtml.isNotEmpty()
                        val isShowSendToFriend = viewModel.ticket?.Ticket?.AllowSharing ?: false
                        val isShowRefund = viewModel.ticket?.Ticket?.AllowRefund ?: false

                        if (showCar) value.add("Parking")
                        if (isShowRefund) value.add("Refund")
                        value.add("Calendar")
                        value.add("QR")
                        if (isShowSendToFriend) value.add("Share")
                        value.add("Help")
                    }

                    // ticket_opened is sent only when SeatsInfo is present. The seat text is
                    // Info.Title, or else all rows joined and then all seat strings joined: rows
                    // "5" and "6" with seats "3,4" and "1" give "5, 6 - 3,4, 1".
                    ticket.Ticket.SeatsInfo?.let {
                        viewModel.mixpanelHelper.ticket_opened(
                                ticket.Advertisement?.ExternalId ?: "",
                                "",
                                ticket.Ticket.IsActive ?: false,
                                ticket.Ticket.MovieTitle,
                                ticket.Ticket.Notes,
                                ticket.Ticket.QRUrl,
                                ticket.Ticket.QRCode,
                                ticket.Ticket.Screen ?: "",
                                it.Info?.Title ?: (it.Seats.joinToString(", ") { it.Row } + " - " + it.Seats.joinToString(", ") { it.Seats }),
                                ticket.Ticket.StartTime,
                                ticket.Ticket.TicketId,
                                ticket.Ticket.StatusText ?: "",
                                viewModel.online,
                                value.joinToString(", "))
                    }
                    // Sits inside the ticket let, so the screen view is sent only when the view
                    // model has a ticket.
                    viewModel.gaHelper.sendScreenView(GAHelper.GAEventType.TICKET, activity)
                }

                // time since application start
                val start = (context?.applicationContext as? RenraLin)?.start ?: 0L
                // Difference in milliseconds. When the application context is not RenraLin, start
                // is 0 and the logged value is the full epoch time.
                val end = Calendar.getInstance().time.time
                Log.i("perTime", (end - start).toString())
            }
        }
    }

    /**
     * The ad view is removed from its container before the base teardown runs.
     */
    override fun onDestroy() {
        binding?.adContainer?.removeAllViews()
        super.onDestroy()
    }

    // refund page and ad are loaded once the sheet is fully expanded
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Fires only on an offset of exactly 1; isLoaded then stays true, so collapsing and
        // expanding again does not build a second web view or ad.
        if (!isLoaded && slideOffset == 1f) {
            isLoaded = true
            loadRefund()
            loadAd()
        }
    }

    /**
     * Acts only when an ad is configured: inactive tickets (IsActive false or null) get the small
     * QR wrap and the status text. With no ad, showBigQr shows the status on the big layout
     * instead.
     */
    fun showExpired() {
        viewModel?.let { vm ->
            binding?.let { binding ->
                if (vm.advertisement != null) {
                    binding.qrWrap.show(vm.ticket?.Ticket?.IsActive != true)
                    binding.expired.text = vm.ticket?.Ticket?.StatusText ?: ""
                    binding.expired.show(vm.ticket?.Ticket?.IsActive != true)
                }
            }
        }
    }

    /**
     * Runs at most once per view model, because isLoadedRefund is checked and set before
     * appFeatures is read; a missing feature set or RefundUrl still counts as loaded. The page
     * goes into a new web view built on the application context.
     */
    fun loadRefund() {
        viewModel?.let { vm ->
            context?.let { c ->
                if (vm.isLoadedRefund) return
                vm.isLoadedRefund = true
                vm.dataSender.appFeatures?.let {
                    val webWiew = AdvancedWebViewWithErrorsAndCallbacks(c.applicationContext)
                    it.RefundUrl?.let { url -> webWiew.loadUrl(url) }
                }
            }
        }
    }

    /**
     * All listeners read vm.ticket at tap time, so a ticket replaced later by setRefund is what
     * each button acts on.
     */
    fun setClickListaners() {
        binding?.let { b ->
            viewModel?.let { vm ->
                b.bigQr.setOnClickListener {
                    // Tapping the big QR always hides the big layout; it opens the QR dialog only
                    // when an ad is configured and performance mode is off.
                    binding?.bigWrap?.visibility = View.GONE

                    if (vm.advertisement != null && !vm.isPerformanceEnable()) {
                        openDialogWithQr()
                    }
                }

                b.qr.setOnClickListener {
                    openDialogWithQr()
                }

                // With discount HTML present, the payment flow sheet opens (built lazily on the
                // first such tap) and the parking screen is marked as watched; without it, an
                // alert offers to send a request through sentAllert.
                b.actionParking.setOnClickListener {
                    vm.mixpanelHelper.parking_discount_tap("Ticket Screen")
                    val isShowParking = vm.ticket?.Ticket?.ParkingDiscountHtml?.isNotEmpty() ?: false
                    if (isShowParking) {
                        // The isShowing check keeps a repeated tap from calling show on an already
                        // visible sheet; if the lazy value is null, nothing opens but the screen
                        // is still marked as watched.
                        if (paymentFlowBottomDialog?.isShowing != true) paymentFlowBottomDialog?.show()

                        vm.dataSender.markParkingScreenAsWatched()
                        vm.mixpanelHelper.parking_discount_screen_is_shown("Ticket Screen")
                    } else {
                        context?.let { ctx ->
                            val dialog = AlertDialog.Builder(ctx)
                            dialog.setTitle("")
                            dialog.setMessage(getString(R.string.parking_alert_text))
                            dialog.setPositiveButton(getString(R.string.send)) { _, _ ->
                                vm.dataSender.sentAllert()
                            }
                            dialog.setNegativeButton(getString(R.string.cancel)) { _, _ -> }
                            dialog.create().show()
                        }
                    }
                }

                // The refund screen opens only when AllowRefund is true and the ticket object
                // exists; the button's visibility comes separately from setActions.
                b.actionRefund.setOnClickListener {
                    val isShowRefund = vm.ticket?.Ticket?.AllowRefund ?: false
                    val ticket = vm.ticket?.Ticket
                    if (isShowRefund && ticket != null) {
                        vm.navigationController.showTicketRefund(ticket)
                    }
                }

                // In performance mode this brings back the big layout that a tap on the big QR
                // hid; otherwise it opens the QR dialog.
                b.actionQR.setOnClickListener {
                    if (vm.isPerformanceEnable()) {
                        binding?.bigWrap?.visibility = View.VISIBLE
                        showBigQr()
                    } else {
                        openDialogWithQr()
                    }
                }

                b.actionSendToFriend.setOnClickListener {
                    vm.navigationController.showUserListFragment(vm.ticket?.Ticket?.TicketId)
                    vm.mixpanelHelper.share_tap("Ticket Screen", "Send To Friend Button")
                }

                b.actionSupport.setOnClickListener {
                    vm.navigationController.showSuppert()
                }

                // The analytics event is sent before addToCalendar, so it is recorded even when
                // that method only asks for permission or returns early.
                b.actionCalendar.setOnClickListener {
                    vm.mixpanelHelper.order_added_to_calendar(vm.ticket?.Ticket?.MovieTitle ?: "")
                    addToCalendar()
                }
            }
        }
    }

    /**
     * Observers are registered with the fragment's view as lifecycle owner. The three failure observers
     * clear the parking form before their alert.
     */
    fun observe() {
        viewModel?.let {
            // Acts only while carLpn is set. It saves the car number and stores the message as
            // ParkingDiscountHtml, so the next parking tap opens the payment sheet. The label
            // follows the message: an empty message switches it back to ticket_action_parking.
            it.resultOk?.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer

                viewModel?.carLpn?.let { carLpn ->
                    viewModel?.saveCarNumber(carLpn)
                    viewModel?.ticket?.Ticket?.ParkingDiscountHtml = it.Message

                    binding?.actionParking?.text = resources.getString(if (it.Message.isNotEmpty())
                        R.string.ticket_action_parking_apply
                    else
                        R.string.ticket_action_parking)

                    viewModel?.dataSender?.refreshTickets()

                    paymentFlowBottomDialogUI?.startParkingDiscountFromTicket(it.Message)
                    viewModel?.mixpanelHelper?.parking_discount_is_received(carLpn)
                }
            })

            // The no-internet, timeout and error observers differ only in their message; each
            // ignores null values and does nothing when the fragment has no context.
            it.resultNoInternet?.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer

                val context = context ?: return@Observer
                paymentFlowBottomDialogUI?.parkingEnableUI?.clean()
                val alert = AlertDialog.Builder(context)
                alert.setMessage(R.string.check_your_connection)
                alert.setPositiveButton(R.string.close) { dialog, _ -> dialog.dismiss() }
                alert.create()
                alert.show()
            })

            it.resultTimeout?.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer

                val context = context ?: return@Observer
                paymentFlowBottomDialogUI?.parkingEnableUI?.clean()
                val alert = AlertDialog.Builder(context)
                alert.setMessage(R.string.parking_timeout)
                alert.setPositiveButton(R.string.close) { dialog, _ -> dialog.dismiss() }
                alert.create()
                alert.show()
            })

            it.resultError?.observe(viewLifecycleOwner, Observer {
                // Unlike the other two failure observers, this one also ignores an empty message,
                // and it shows the server text itself.
                if (it.isNullOrEmpty()) return@Observer

                val context = context ?: return@Observer
                paymentFlowBottomDialogUI?.parkingEnableUI?.clean()
                val alert = AlertDialog.Builder(context)
                alert.setMessage(it)
                alert.setPositiveButton(R.string.close) { dialog, _ -> dialog.dismiss() }
                alert.create()
                alert.show()
            })
        }
    }

    /**
     * Asks for the two calendar permissions only when neither is granted; if at least one is
     * granted, it goes straight to building the event intent.
     */
    fun addToCalendar() {
        val context = context ?: return

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(
                    activity as Activity,
                    arrayOf(
                            Manifest.permission.READ_CALENDAR,
                            Manifest.permission.WRITE_CALENDAR
                    ),
                    Permissions.MY_PERMISSIONS_REQUEST_CALENDAR
            )
        } else {
            // A missing title, start or end time ends the method without opening any editor.
            viewModel?.let { vm ->
                val title = vm.ticket?.Ticket?.MovieTitle ?: return
                val beginTime = vm.ticket?.Ticket?.StartTime ?: return
                val endTime = vm.ticket?.Ticket?.EndTime ?: return

                // Joda DateTime converts each time to a Date, and the Calendar gives the epoch
                // milliseconds that the CalendarContract begin and end extras expect.
                val beginCalendar = Calendar.getInstance().apply {
                    time = DateTime(beginTime).toDate()
                }

                val endCalendar = Calendar.getInstance().apply {
                    time = DateTime(endTime).toDate()
                }

                // ACTION_EDIT with the event item type asks a calendar app for a prefilled new
                // event; the title goes in the plain "title" extra.
                val intent = Intent(Intent.ACTION_EDIT).apply {
                    type = "vnd.android.cursor.item/event"
                    putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginCalendar.timeInMillis)
                    putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endCalendar.timeInMillis)
                    putExtra("title", title)
                }

                // Uses request code 2000; when no app handles the intent, the
                // ActivityNotFoundException is swallowed and the tap does nothing visible.
                try {
                    startActivityForResult(intent, 2000)
                } catch (e: ActivityNotFoundException) {}
            }
        }
    }

    /**
     * On API 17 and up the poster is skipped when the activity is null or destroyed, because
     * isDestroyed != false is true in both cases; older versions always try to load it.
     */
    private fun setPoster(url: String, color: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity?.isDestroyed != false) return
        }

        binding?.let {
            it.poster?.loadMovieWithColor(url, color)
        }
    }

    /**
     * Missing title or notes become empty strings, and each text is also set as the view's content
     * description.
     */
    private fun bindTitle() {
        viewModel?.let { vm ->
            binding?.let { binding ->
                val title = vm.ticket?.Ticket?.MovieTitle ?: ""
                val notes = vm.ticket?.Ticket?.Notes ?: ""

                binding.notes.text = notes
                binding.notes.contentDescription = notes
                binding.title.text = title
                binding.title.contentDescription = title
            }
        }
    }

    /**
     * Nothing happens when SeatsInfo is null. Otherwise it shows either a list of seat rows or the
     * free-seating group with Info's title and subtitle.
     */
    private fun bindSeats() {
        viewModel?.let { vm ->
            val seatsInfo = vm.ticket?.Ticket?.SeatsInfo

            if (seatsInfo != null) {
                val info = seatsInfo.Info

                // True when Info is null, its Title is null or its Title is empty, so the row list
                // is used unless a non-empty title is present.
                if (info?.Title?.isEmpty() != false) {
                    binding?.freeGroup?.gone()
                    binding?.seatsGroup?.visible()
                    // Clearing first keeps a repeat bind from adding the rows a second time.
                    binding?.seatsList?.removeAllViews()

                    // Each seat entry becomes one horizontal row: the row label with a 30 dp
                    // minimum width, so seat values line up, followed by the trimmed seat string.
                    for (item in seatsInfo.Seats) {
                        binding?.seatsList?.let {
                            it.addView(LinearLayout(binding?.seatsList?.context).apply {
                                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                orientation = LinearLayout.HORIZONTAL

                                addView(TextView(context).apply {
                                    text = item.Row
                                    textColorResource = R.color.ticketText
                                    textSize = 18f
                                    bold()
                                    minWidth = context.dip(30)
                                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    margin(right = 20)
                                })

                                addView(TextView(context).apply {
                                    text = item.Seats.trim()
                                    textColorResource = R.color.ticketText
                                    textSize = 18f
                                    bold()
                                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                })
                            })
                        }
                    }
                } else {
                    binding?.freeGroup?.visible()
                    binding?.seatsGroup?.gone()
                    binding?.freeSeats?.text = info.Title
                    binding?.freeText?.text = info.Subtitle
                }
            }
        }
    }

    /**
     * Performance mode and a missing TicketAd both fall back to the big QR without creating an ad
     * view.
     */
    private fun loadAd() {
        if (viewModel?.isPerformanceEnable() == true) {
            showBigQr()
            return
        }

        val ticketAd = viewModel?.dataSender?.appFeatures?.TicketAd

        if (ticketAd == null) {
            showBigQr()
            return
        }

        binding?.adsProgress?.visible()

        // ExternalId is parsed as an Int and used as both the view id and the master tag id; the
        // size comes from the configured Width and Height.
        val weakContext = WeakReference(context)
        val adView = AdInline(weakContext.get())

        adView.id = ticketAd.ExternalId.toInt()
        adView.masterTagId = ticketAd.ExternalId.toInt()
        adView.adSize = SmartAdSize(ticketAd.Width, ticketAd.Height)
        adView.bannerAnimationType = AdformEnum.AnimationType.FADE
        adView.modalPresentationStyle = AdformEnum.AnimationType.FADE
        adView.isDimOverlayEnabled = false

        adView.adClickListener = object : AdClickListener {
            override fun onAdLeftApplication(banner: AdInline?) {}

            override fun onAdClick(banner: AdInline?) {
                // These ids come from the view model's ticket, and non-numeric ids are sent as
                // 0.
                viewModel?.mixpanelHelper?.ad_tap("Ticket", ticketAd.ExternalId.toIntOrNull() ?: 0, viewModel?.ticket?.Ticket?.MovieId?.toInt() ?: 0, viewModel?.ticket?.Ticket?.CinemaId?.toIntOrNull() ?: 0)
                viewModel?.gaHelper?.sendEvent(GAHelper.GAEventType.AD_USED, "Ticket", "User clicked on ad", ticketAd.ExternalId ?: "")
            }
        }

        adView.listener = object : AdListener {
            // Any load failure falls back to the big QR layout and so hides the ad progress.
            override fun onAdLoadFail(banner: AdInline?, error: String?) {
                showBigQr()
            }

            // On success the small layout is kept: the QR wrap and expired label show only for
            // inactive tickets, and the big layout is hidden. isAdLoaded then tells setRefund
            // which expired label to use.
            override fun onAdLoadSuccess(banner: AdInline?) {
                binding?.adsProgress?.show(false)
                binding?.qrWrap?.show(viewModel?.ticket?.Ticket?.IsActive != true)
                binding?.expired?.show(viewModel?.ticket?.Ticket?.IsActive != true)
                binding?.bigWrap?.visibility = View.GONE

                viewModel?.isAdLoaded = true

                viewModel?.mixpanelHelper?.ad_impression("Ticket", ticketAd.ExternalId.toIntOrNull() ?: 0, viewModel?.ticket?.Ticket?.MovieId?.toInt() ?: 0, viewModel?.ticket?.Ticket?.CinemaId?.toIntOrNull() ?: 0)
                viewModel?.gaHelper?.sendEvent(GAHelper.GAEventType.AD_USED, "Ticket", "User saw ad", ticketAd.ExternalId ?: "")
            }
        }

        // The view is added to the container before loading starts, and onDestroy removes it from
        // there.
        binding?.adContainer?.addView(adView)
        adView.loadAd()
        adView.onResume()
    }

    /**
     * Binds the total only when the ticket has a Receipt; setActions decides whether the total
     * group is visible at all.
     */
    private fun bindReceipt() {
        viewModel?.let { vm ->
            vm.ticket?.Ticket?.Receipt?.let { bindTotal(it) }
        }
    }

    /**
     * An empty product list hides the list, but the adapter and total are still set. Nested
     * scrolling is off, so the list scrolls with the outer content. The adapter's setNameWidth
     * callback ignores its arguments and only refreshes the list and rewrites the total.
     */
    private fun bindTotal(receipt: Receipt) {
        binding?.totalRv?.let { rv ->
            if (receipt.Products.isEmpty()) {
                rv.gone()
            }

            rv.isNestedScrollingEnabled = false
            rv.layoutManager = LinearLayoutManager(rv.context)
            val adapter = ReceiptProductAdapter(setNameWidth = { _, _ ->
                rv.adapter?.notifyDataSetChanged()
                binding?.totalValue?.text = receipt.Total
            })
            adapter.addAll(receipt.Products)
            rv.adapter = adapter
            rv.addItemDecoration(RecieptVerticalSpaceItemDecoration())
        }

        binding?.totalValue?.text = receipt.Total
    }

    /**
     * Switches to the big QR layout: it hides the ad progress, the small QR group and its spinner,
     * and the QR wrap, and shows the big QR and the poster. The status overlay and the 42 divider
     * margin apply only to inactive tickets.
     */
    fun showBigQr() {
        binding?.adsProgress?.gone()
        if (!isLoadedQR) {
            // Shows the loading text only if the big image has not finished; once it has, the load
            // callback has already hidden it.
            binding?.loadingQrText?.visible()
        }
        binding?.bigQr?.visible()
        binding?.poster?.visible()
        binding?.expired?.gone()
        // IsActive != true counts a null IsActive as inactive, while setOpacityForContent counts
        // null as active, so such a ticket gets the overlay without the dimming.
        binding?.bigWrap?.show(viewModel?.ticket?.Ticket?.IsActive != true)
        binding?.bigExpired?.text = viewModel?.ticket?.Ticket?.StatusText ?: ""
        binding?.bigExpired?.show(viewModel?.ticket?.Ticket?.IsActive != true)

        if (viewModel?.ticket?.Ticket?.IsActive != true) {
            binding?.devider2?.margin(top = 42)
        }

        binding?.qrGroup?.gone()
        binding?.smallQrProgress?.gone()
        binding?.qrWrap?.gone()
        binding?.adWrap?.radius = 0f
    }

    /**
     * Shows the ticket in a dialog styled by QrDialogTheme; the QR number row is visible only when
     * QRCode has non-blank text.
     */
    fun openDialogWithQr() {
        viewModel?.let { vm ->
            val context = context ?: return

            val ticket = vm.ticket?.Ticket ?: return

            val inflater = LayoutInflater.from(context)
            val binding = AlertQrBinding.inflate(inflater, null, false)
            binding.number.show(ticket.QRCode.trim().isNotEmpty())
            binding.ticket = ticket

            val dialog = AlertDialog.Builder(context, R.style.QrDialogTheme)
            dialog.setView(binding.root)
            dialog.create()
            dialog.show()

            vm.mixpanelHelper.qr_view_appeared()
        }
    }

    /**
     * Replaces the ticket object inside the view model's wrapper and reapplies the status. An
     * inactive ticket shows its status on the small layout when an ad loaded and on the big layout
     * otherwise: IsActive false with isAdLoaded true shows qrWrap and expired and hides bigWrap
     * and bigExpired.
     */
    fun setRefund(t: YourTickets) {
        viewModel?.let { vm ->
            binding?.let { binding ->
                vm.ticket?.Ticket = t
                val isActive: Boolean = t.IsActive ?: false
                val statusText: String = t.StatusText ?: ""
                val isAdLoaded = vm.isAdLoaded

                binding.qrWrap.show(!isActive && isAdLoaded)
                binding.expired.text = statusText
                binding.expired.show(!isActive && isAdLoaded)

                binding.bigWrap.show(!isActive && !isAdLoaded)
                binding.bigExpired.text = statusText
                binding.bigExpired.show(!isActive && !isAdLoaded)

                // Resets the divider to 0 for active tickets, whereas showBigQr only ever sets 42.
                binding.devider2.margin(top = if (isActive) 0 else 42)

                binding.addGuests.gone()
                binding.addGuestsDesc.gone()

                // setOpacityForContent only lowers alpha; nothing here sets it back to 1 if the
                // new ticket is active.
                setOpacityForContent()
                showTopBanner()
                bindShared()
                setActionsAfterRefund()
            }
        }
    }

    /**
     * Stores the list on the ticket and redraws the guest row, then pushes the list to dataSender
     * under the stored position when it is above -1.
     */
    fun sendSharedUserToTicket(users: List<PrompterUser>) {
        viewModel?.let { vm ->
            vm.ticket?.Ticket?.SharedWithUsers = users
        }

        bindShared()

        viewModel?.let {
            if (it.position > -1) {
                it.dataSender.refreshTickedSharedUsers(it.position, users)
            }
        }
    }

    /**
     * Does nothing unless both SharedWithUsers and AllowSharing are non-null. When sharing is off
     * and nobody is listed, it hides the share row, avatars and description.
     */
    fun bindShared() {
        val context = context ?: return

        viewModel?.let { vm ->
            binding?.let { binding ->
                vm.ticket?.Ticket?.let { ticket ->
                    ticket.SharedWithUsers?.let { users ->
                        ticket.AllowSharing?.let { allowSharing ->
                            val isPerformanceEnable = vm.isPerformanceEnable()

                            if (!allowSharing && users.isEmpty()) {
                                binding.apply {
                                    shareRow.gone()
                                    avatarWrap.gone()
                                    addGuestsDesc.gone()
                                }
                                return
                            } else {
                                binding.apply {
                                    addGuests.show(allowSharing)
                                }
                            }

                            // The branches below cover TicketsCount 1, 2 or more against one, two
                            // or more users. An empty user list, or a count of 0 or less, matches
                            // no branch and leaves only the addGuests visibility set above.
                            val ticketsCount = vm.ticket?.Ticket?.TicketsCount ?: 0

                            // Each avatar URL is Avatar + size + "x" + size + ".jpg", where size
                            // is 100 passed through performance with the mode flag. One user: one
                            // avatar with a question placeholder and the accent "Add guests"
                            // button.
                            if (ticketsCount == 1 && users.size == 1) {
                                binding.apply {
                                    avatar1.visible()
                                    avatar2.gone()
                                    question1.visible()
                                    question2.gone()
                                    count.gone()
                                    val url = users[0].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    avatar1.loadUser(url)
                                    addGuestsDesc.visible()
                                    addGuests.text = resources.getString(R.string.Add_guests)
                                    addGuests.textColor = ContextCompat.getColor(context, R.color.white)
                                    addGuests.background = context.getButtonAccent()
                                }
                            } else if (ticketsCount == 1 && users.size == 2) {
                                binding.apply {
                                    avatar1.visible()
                                    avatar2.visible()
                                    question1.gone()
                                    question2.gone()
                                    count.gone()
                                    addGuestsDesc.gone()
                                    val avatar1Url = users[0].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    val avatar2Url = users[1].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    avatar1.loadUser(avatar1Url)
                                    avatar2.loadUser(avatar2Url)
                                    addGuests.text = resources.getString(R.string.Manage_guests)
                                    addGuests.textColor = ContextCompat.getColor(context, R.color.movie_subtitle)
                                    addGuests.background = ContextCompat.getDrawable(context, R.drawable.button_white)
                                }
                            } else if (ticketsCount == 1 && users.size > 2) {
                                binding.apply {
                                    avatar1.visible()
                                    avatar2.gone()
                                    question1.gone()
                                    question2.gone()
                                    count.visible()
                                    addGuestsDesc.gone()
                                    val avatar1Url = users[0].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    val avatar2Url = users[1].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    avatar1.loadUser(avatar1Url)
                                    avatar2.loadUser(avatar2Url)
                                    count.text = "+" + (users.size - 1)
                                    addGuests.text = resources.getString(R.string.Manage_guests)
                                    addGuests.textColor = ContextCompat.getColor(context, R.color.movie_subtitle)
                                    addGuests.background = ContextCompat.getDrawable(context, R.drawable.button_white)
                                }
                            } else if (ticketsCount == 2 && users.size == 1) {
                                binding.apply {
                                    avatar1.visible()
                                    avatar2.gone()
                                    question1.visible()
                                    question2.gone()
                                    count.gone()
                                    val url = users[0].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    avatar1.loadUser(url)
                                    addGuestsDesc.visible()
                                    addGuests.text = resources.getString(R.string.Add_guests)
                                    addGuests.textColor = ContextCompat.getColor(context, R.color.white)
                                    addGuests.background = context.getButtonAccent()
                                }
                            } else if (ticketsCount == 2 && users.size == 2) {
                                binding.apply {
                                    avatar1.visible()
                                    avatar2.visible()
                                    question1.gone()
                                    question2.gone()
                                    count.gone()
                                    val avatar1Url = users[0].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    val avatar2Url = users[1].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    avatar1.loadUser(avatar1Url)
                                    avatar2.loadUser(avatar2Url)
                                    addGuestsDesc.gone()
                                    count.text = "+" + (users.size - 2)
                                    addGuests.text = resources.getString(R.string.Manage_guests)
                                    addGuests.textColor = ContextCompat.getColor(context, R.color.movie_subtitle)
                                    addGuests.background = ContextCompat.getDrawable(context, R.drawable.button_white)
                                }
                            } else if (ticketsCount == 2 && users.size > 2) {
                                binding.apply {
                                    avatar1.visible()
                                    avatar2.gone()
                                    question1.gone()
                                    question2.gone()
                                    count.visible()
                                    val avatar1Url = users[0].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    val avatar2Url = users[1].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    avatar1.loadUser(avatar1Url)
                                    avatar2.loadUser(avatar2Url)
                                    addGuestsDesc.gone()
                                    count.text = "+" + (users.size - 2)
                                    addGuests.text = resources.getString(R.string.Manage_guests)
                                    addGuests.textColor = ContextCompat.getColor(context, R.color.movie_subtitle)
                                    addGuests.background = ContextCompat.getDrawable(context, R.drawable.button_white)
                                }
                            } else if (ticketsCount > 2 && users.size == 1) {
                                binding.apply {
                                    avatar1.visible()
                                    avatar2.gone()
                                    question1.visible()
                                    question2.visible()
                                    count.gone()
                                    addGuestsDesc.visible()
                                    val url = users[0].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    avatar1.loadUser(url)
                                    addGuests.text = resources.getString(R.string.Add_guests)
                                    addGuests.textColor = ContextCompat.getColor(context, R.color.movie_subtitle)
                                    addGuests.textColor = ContextCompat.getColor(context, R.color.white)
                                    addGuests.background = context.getButtonAccent()
                                }
                            } else if (ticketsCount > 2 && users.size == 2) {
                                binding.apply {
                                    avatar1.visible()
                                    avatar2.visible()
                                    question1.visible()
                                    question2.gone()
                                    count.gone()
                                    addGuestsDesc.gone()
                                    val avatar1Url = users[0].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    val avatar2Url = users[1].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    avatar1.loadUser(avatar1Url)
                                    avatar2.loadUser(avatar2Url)
                                    count.text = "+" + (users.size - 2)
                                    addGuests.text = resources.getString(R.string.Manage_guests)
                                    addGuests.textColor = ContextCompat.getColor(context, R.color.movie_subtitle)
                                    addGuests.background = ContextCompat.getDrawable(context, R.drawable.button_white)
                                }
                            } else if (ticketsCount > 2 && users.size > 2) {
                                binding.apply {
                                    avatar1.visible()
                                    avatar2.visible()
                                    question1.gone()
                                    question2.gone()
                                    count.visible()
                                    addGuestsDesc.gone()
                                    val avatar1Url = users[0].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    val avatar2Url = users[1].Avatar + 100.performance(isPerformanceEnable) + "x" + 100.performance(isPerformanceEnable) + ".jpg"
                                    avatar1.loadUser(avatar1Url)
                                    avatar2.loadUser(avatar2Url)
                                    count.text = "+" + (users.size - 2)
                                    addGuests.text = resources.getString(R.string.Manage_guests)
                                    addGuests.textColor = ContextCompat.getColor(context, R.color.movie_subtitle)
                                    addGuests.background = ContextCompat.getDrawable(context, R.drawable.button_white)
                                }
                            }

                            // With sharing allowed, the user list opens by ticket id alone;
                            // without it, the current users are also passed as JSON and the
                            // description stays hidden.
                            if (allowSharing) {
                                binding.avatarWrap.setOnClickListener {
                                    vm.navigationController.showUserListFragment(vm.ticket?.Ticket?.TicketId)
                                }
                            } else {
                                binding.addGuestsDesc.gone()
                                binding.avatarWrap.setOnClickListener {
                                    vm.navigationController.showUserListFragment(
                                            vm.ticket?.Ticket?.TicketId,
                                            Gson().toJson(users, object : TypeToken<List<PrompterUser>>() {}.type)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the poster URL as Poster + width + "x" + height + ".jpg" from 85 and 125 passed
     * through performance, with "#cccccc" as the fallback color. The total group shows only with a
     * Receipt whose Total is non-empty.
     */
    fun setActions() {
        val isPerformanceEnable = (viewModel?.isPerformanceEnable() ?: false)

        var show = false
        var allowSharing: Boolean = false
        var allowRefund = false

        viewModel?.ticket?.Ticket?.let { ticketObject ->

            val total = (ticketObject.Receipt?.Total).default("")
            val poster = ticketObject.Poster + 85.performance(isPerformanceEnable) + "x" + 125.performance(isPerformanceEnable) + ".jpg"
            setPoster(poster, ticketObject.PosterAverageColor ?: "#cccccc")

            binding?.totalGroup?.show(ticketObject.Receipt != null && total.isNotEmpty())

            // Parking shows when the discount is enabled or discount HTML already exists, matching
            // the condition used for the analytics action list.
            show = ticketObject.ParkingDiscountEnabled || ticketObject.ParkingDiscountHtml.isNotEmpty()
            allowSharing = viewModel?.ticket?.Ticket?.AllowSharing ?: false
            allowRefund = viewModel?.ticket?.Ticket?.AllowRefund ?: false
        }

        binding?.actionParking?.show(show)
        binding?.actionSendToFriend?.show(allowSharing)
        binding?.actionRefund?.show(allowRefund)

        if (allowSharing)
            // The user search runs only when sharing is allowed, and the elvis return skips it
            // when TicketId is null.
            viewModel?.dataSender?.searchUsers(viewModel?.ticket?.Ticket?.TicketId ?: return)
    }

    /**
     * Reapplies the same three button visibilities as setActions, without the poster, the total or
     * the user search.
     */
    fun setActionsAfterRefund() {
        val show = viewModel?.ticket?.Ticket?.let { it.ParkingDiscountEnabled || it.ParkingDiscountHtml.isNotEmpty() } ?: false
        val allowSharing = viewModel?.ticket?.Ticket?.AllowSharing ?: false
        val allowRefund = viewModel?.ticket?.Ticket?.AllowRefund ?: false
        binding?.actionParking?.show(show)
        binding?.actionSendToFriend?.show(allowSharing)
        binding?.actionRefund?.show(allowRefund)
    }

    /**
     * A null IsActive counts as active and leaves everything untouched; an inactive ticket dims
     * its text, QR, poster and guest views to 40 percent.
     */
    fun setOpacityForContent() {
        binding?.let { b ->
            val isActive = viewModel?.ticket?.Ticket?.IsActive ?: true
            if (isActive) return

            val alpha = 0.4f
            b.notes.alpha = alpha
            b.title.alpha = alpha
            b.date.alpha = alpha
            b.time.alpha = alpha
            b.hall.alpha = alpha
            b.cinema.alpha = alpha
            b.freeSeats.alpha = alpha
            b.freeText.alpha = alpha
            b.row.alpha = alpha
            b.seats.alpha = alpha
            b.seatsList.alpha = alpha
            b.shareRow.alpha = alpha
            b.avatarWrap.alpha = alpha
            b.bigExpired.alpha = alpha
            b.totalWrap.alpha = alpha
            b.qr.alpha = alpha
            b.poster.alpha = alpha
            b.bigQr.alpha = alpha
            b.bigExpired.alpha = alpha
            b.expired.alpha = alpha
        }
    }

    /**
     * Without a TopBanner the banner is hidden. The image is set only for "RefundIcon"; any other
     * value keeps whatever image the view already has.
     */
    fun showTopBanner() {
        binding?.let { b ->
            val topBanner: TopBanner = viewModel?.ticket?.Ticket?.TopBanner ?: run {
                b.topBanner.gone()
                return
            }

            b.topBanner.visible()
            b.topBannerTitle.text = topBanner.Title
            b.topBannerSubtitle.text = topBanner.Subtitle

            when (topBanner.Image) {
                "RefundIcon" -> b.topBannerImage.setImageResource(R.drawable.refund)
            }
        }
    }
}
