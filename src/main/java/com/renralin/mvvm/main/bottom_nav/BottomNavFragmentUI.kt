/*
 * Hosts the main screen's bottom navigation: a non-swipeable ViewPager of tab fragments above a
 * bottom bar, both built from the app's tab list. createView lays out the pager and an empty bar
 * container and starts observing payment LiveData. initBottomNav then fills that container, builds
 * one fragment per tab into the pager adapter, and links bar taps to pager pages. Page changes go
 * through vpListener, which saves and pauses video on the old tab before playing the new one. The
 * public forwarding methods reach tab fragments through the homeFragment…profileFragment
 * references that createTabFragment fills in.
 */
package com.renralin.mvvm.main.bottom_nav

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.renralin.RenraLin
import com.renralin.R
import com.renralin.adapters.UniversalAdapter
import com.renralin.extentions.Result
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.dp
import com.renralin.extentions.px
import com.renralin.extentions.replaceVersion
import com.renralin.helpers.GAHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.AppFeature
import com.renralin.model.PrompterUser
import com.renralin.model.Tab
import com.renralin.mvvm.main.bottom_nav.culture.CultureFragment
import com.renralin.mvvm.main.bottom_nav.home.HomeFragment
import com.renralin.mvvm.main.bottom_nav.my_profile.MyProfileFragment
import com.renralin.mvvm.main.bottom_nav.my_tickets.MyTicketsFragment
import com.renralin.mvvm.main.bottom_nav.programs.ProgramsFragment
import com.renralin.mvvm.main.custom.CustomFragment
import com.renralin.mvvm.main.payment.views.PaymentFlowBottomDialogUI
import com.renralin.views.customViewPager

import java.io.File
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.view

import q.rorbin.badgeview.QBadgeView

class BottomNavFragmentUI(val viewModel: BottomNavViewModel) : AnkoComponent<BottomNavFragment> {

    /**
     * Replaced on every initBottomNav call, so outside code should read it again after a rebuild
     * rather than keep an old instance.
     */
    var bottomNav: BottomNavigationViewEx? = null
    private var vp: ViewPager? = null
    /**
     * Set in createView; initBottomNav and reinitBottomNav need createView to have run first.
     */
    private lateinit var bottomNavWrap: RelativeLayout
    /**
     * These five references are set as a side effect of createTabFragment and are what the
     * forwarding methods below act on; a tab type missing from the tab list leaves its reference
     * as it was.
     */
    var homeFragment: CustomTabFragment? = null
    var cultureFragment: CustomTabFragment? = null
    var ticketsFragment: CustomTabFragment? = null
    var programsFragment: CustomTabFragment? = null
    var profileFragment: CustomTabFragment? = null
    lateinit var ankoContext: AnkoContext<BottomNavFragment>
    private var qBadgeView: QBadgeView? = null

    /**
     * Both lateinit fields are assigned only inside the paymentFlowBottomDialog initializer, so
     * they may be read only after that lazy value has been touched once, for example through
     * showPaymentFlowBottomDialog.
     */
    private lateinit var behavior: BottomSheetBehavior<FrameLayout>
    lateinit var paymentFlowBottomDialogUI: PaymentFlowBottomDialogUI

    val app by lazy {
        ankoContext.ctx.applicationContext as RenraLin
    }
    val remoteConfigHelper by lazy {
        RemoteConfigHelper(app)
    }


    /**
     * Builds the payment sheet on first use from the view model's current app features; later
     * feature changes do not rebuild it. The sheet behavior comes from the FrameLayout that
     * BottomSheetDialog wraps around the content view, which is why the parent is cast.
     */
    val paymentFlowBottomDialog by lazy {
        BottomSheetDialog(ankoContext.ctx).apply {
            paymentFlowBottomDialogUI = PaymentFlowBottomDialogUI(viewModel.getAppFeatures())
            val dialogView = paymentFlowBottomDialogUI.createView(AnkoContext.create(ankoContext.ctx))
            setContentView(dialogView)
            this@BottomNavFragmentUI.behavior = BottomSheetBehavior.from(dialogView.parent as FrameLayout)
        }
    }

    private var fragments = ArrayList<Fragment>()

    /**
     * ankoContext must be stored before observe() runs, since the observers use its lifecycle
     * owner and context.
     */
    override fun createView(ui: AnkoContext<BottomNavFragment>): View = with(ui) {
        ankoContext = ui
        observe()

        relativeLayout {
            backgroundColorResource = R.color.white
            vp = customViewPager {
            }.lparams(matchParent, matchParent) {
                // The pager and the shadow strip both sit above the view with id bnvewrap, so that
                // id must be set on the wrap declared below for the rules to resolve.
                above(R.id.bnvewrap)
            }
            view {
                backgroundResource = R.drawable.downup_shadow_light
            }.lparams(matchParent, dip(4)) {
                above(R.id.bnvewrap)
            }
            // Starts empty; initBottomNav adds the actual navigation bar into it, 50 px tall
            // inside this 51 dp box.
            bottomNavWrap = relativeLayout {
                id = R.id.bnvewrap
            }.lparams(matchParent, dip(51)) {
                gravity = Gravity.BOTTOM
                alignParentBottom()
            }
        }
    }

    private val vpListener = object : ViewPager.OnPageChangeListener {
        // By the time this runs, viewModel.lastTabIndex still holds the tab being left.
        // saveVideoState and sendScrollDeep depend on that old value, so they must run before the
        // branch writes the new index.
        override fun onPageSelected(state: Int) {
            saveVideoState()
            clearVideo()
            val fragment = (vp?.adapter as VpAdapter).getItem(state)
            // HomeFragment and the other specific types are assigned to CustomTabFragment fields,
            // so they are subtypes; the CustomTabFragment branch has to stay last or it would
            // catch every page.
            when (fragment) {
                is HomeFragment -> {
                    // Home does not call sendScrollDeep, because that only reports for the home
                    // tab when the user leaves it.
                    fragment.setScrollBackgroundValue(false)
                    fragment.playVideo()
                    fragment.resetSaveVideoState()
                    viewModel.lastTabIndex = fragment.position ?: 0
                    fragment.reload()
                }
                is ProgramsFragment -> {
                    fragment.setScrollBackgroundValue(false)
                    sendScrollDeep()
                    fragment.playVideo()
                    fragment.resetSaveVideoState()
                    viewModel.lastTabIndex = fragment.position ?: 0
                    fragment.reload()
                }
                is CultureFragment -> {
                    fragment.setScrollBackgroundValue(false)
                    sendScrollDeep()
                    fragment.playVideo()
                    fragment.resetSaveVideoState()
                    viewModel.lastTabIndex = fragment.position ?: 0
                    fragment.reload()
                }
                is MyTicketsFragment -> {
                    sendScrollDeep()
                    fragment.playVideo()
                    fragment.resetSaveVideoState()
                    viewModel.lastTabIndex = fragment.position ?: 0
                    fragment.reload()
                }
                is MyProfileFragment -> {
                    sendScrollDeep()
                    fragment.playVideo()
                    fragment.resetSaveVideoState()
                    viewModel.lastTabIndex = fragment.position ?: 0
                    fragment.reload()
                }
                is CustomTabFragment -> {
                    fragment.setScrollBackgroundValue(false)
                    sendScrollDeep()
                    fragment.playVideo()
                    fragment.resetSaveVideoState()
                    viewModel.lastTabIndex = fragment.position ?: 0
                    fragment.reload()
                }
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
    }


    private fun observe() {
        // Vipps flow chain: a paid order result books parking for the returned ticket using
        // viewModel.carLpn, and a successful booking then refreshes the tickets. Each error opens
        // help with the error message, or with an empty string when the message is null.
        viewModel.paidVippsRequest.observe(ankoContext.owner, Observer {
            when (it) {
                is Result.Error -> {
                    goToHelp(it.error.message ?: "")
                }
                is Result.Ok -> {
                    it.value?.let { ticket ->
                        viewModel.bookParking(ticket.Ticket.TicketId, viewModel.carLpn)
                    }
                }
                else -> {}
            }
        })
        viewModel.bookParkingRequest.observe(ankoContext.owner, Observer {
            when (it) {
                is Result.Error -> {
                    goToHelp(it.error.message ?: "")
                }
                is Result.Ok -> {
                    viewModel.dataSender.refreshTickets()
                }
                else -> {}
            }
        })
        viewModel.getMyTicketRequest.observe(ankoContext.owner, Observer {
            when (it) {
                is Result.Error -> {
                    goToHelp(it.error.message ?: "")
                }
                is Result.Ok -> {
                }
                else -> {}
            }
        })


        // Errors are ignored here. On success the ticket is stored, tabs are marked for reload,
        // tickets and user features are refreshed, and the badge may be shown.
        viewModel.getMyTicketRequestForTicketDote.observe(ankoContext.owner, Observer {
            when (it) {
                is Result.Error -> {
                }
                is Result.Ok -> {
                    val ticketReturn = it.value
                    if (ticketReturn != null) {
                        viewModel.ticket = ticketReturn
                        CustomTabFragment.needToLoad = true
                        viewModel.dataSender.refreshTickets()
                        viewModel.dataSender.getUserFeaturesAfterRefand()
                        val date = Date()
                        val formater = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

                        // Formatting and then parsing the current time drops the milliseconds, so
                        // both times have whole-second precision. ExpirationDate must match the
                        // same pattern, or SimpleDateFormat.parse throws ParseException.
                        val longDate = formater.parse(formater.format(date))
                        val ticketLongDate = formater.parse(ticketReturn.Ticket.ExpirationDate)


                        val currentTime = longDate.time
                        // Example: if now is 12:00:00 and the ticket expires at 12:30:00, expTime
                        // is −1,800,000 ms, so the badge is shown.
                        val expTime = currentTime - ticketLongDate.time

                        // badge only while the ticket has not expired yet
                        if (expTime < 0) {
                            viewModel.dataSender.showBadge(true)
                        }
                    }
                }
                else -> {}
            }
        })

    }

    // '%' and '+' are masked so URL decoding keeps them as literal characters
    fun replacer(d: String): String {
        // Example trace: "a%2Bb+c" is masked to "a<percentage>2Bb<plus>c", which is unchanged by
        // decoding because no '%' or '+' is left, and it is then unmasked back to "a%2Bb+c". If
        // decoding throws, the masked text is returned without unmasking.
        val tempText: String
        try {
            val newText = StringBuffer()
            for (element in d) {
                if (element == '%')
                    newText.append("<percentage>")
                else if (element == '+')
                    newText.append("<plus>")
                else
                    newText.append(element)
            }
            tempText = newText.toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return d
        }
        var result: String
        try {
            result = URLDecoder.decode(tempText, "utf-8")
        } catch (ex: Exception) {
            ex.printStackTrace()
            return tempText
        }
        try {
            result = result.replace("<percentage>".toRegex(), "%")
            result = result.replace("<plus>".toRegex(), "+")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return result
    }

    /**
     * carLpn is stored on the view model first so that the later Vipps success path in observe()
     * books with the same plate.
     */
    internal fun bookParking(ticketId: String, carLpn: String){
        viewModel.carLpn = carLpn
        viewModel.bookParking(ticketId, carLpn)
    }


    fun sendScrollDeep() {
        // Only a report for the home tab; index 0 is assumed to be home.
        if (viewModel.lastTabIndex == 0) {
            homeFragment?.sendScrollDeep()
        }
    }

    fun initBottomNav() {
        // The old listener and adapter are detached before the bar and pager are rebuilt, so stale
        // callbacks do not fire against fragments that are about to be removed.
        bottomNav?.setOnNavigationItemSelectedListener(null)
        vp?.removeOnPageChangeListener(vpListener)
        vp?.adapter = null
        bottomNav = BottomNavigationViewEx(ankoContext.ctx).apply {
            id = R.id.bnve
            backgroundColorResource = R.color.white
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                elevation = 0f
            }
            layoutParams = RelativeLayout.LayoutParams(matchParent, 50.px).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }
        bottomNavWrap.addView(bottomNav)

        val tabLisCopy = app.tabsArray

        // At most five tabs are kept. For example, seven configured tabs become indices 0..4.
        val tabsListOld = if(tabLisCopy.isNotEmpty() && tabLisCopy.size > 5){
            tabLisCopy.slice(0..4)
        }else{
            tabLisCopy
        }

        // Culture is filtered out for the non-culture layout. If the list is not a MutableList at
        // runtime, the cast yields null and the result is an empty list.
        val tabLis = (tabsListOld as? MutableList<Tab>)?.filter{ it.id != "culture"} ?: ArrayList()

        val isCulture = remoteConfigHelper.getIsCulture() && viewModel.sharedPreferencesHelper.getCulture()

        // The number of bar items and pages actually built, and so the tint loop bound and the
        // pager's offscreen limit.
        val lastIndex: Int = if(isCulture){
            tabsListOld.size
        }else{
            tabLis.size
        }

        bottomNav?.apply {
            if(isCulture){
                for (i in tabsListOld.indices) {
                    createMenu(i, tabsListOld[i])
                }
            }else{
                for (i in tabLis.indices) {
                    createMenu(i, tabLis[i])
                }
            }
            setIconSize(20f, 20f)
            enableAnimation(false)
            enableShiftingMode(false)
            enableItemShiftingMode(false)
            val states = arrayOf(
                    intArrayOf(-android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_checked)
            )
            val colors = intArrayOf(
                    ContextCompat.getColor(ankoContext.ctx, R.color.bottom_inactive),
                    ankoContext.ctx.getColorAccent()
            )
            for (i in 0 until lastIndex) {
                setIconMarginTop(i, 10.px)
                setIconTintList(i, ColorStateList(states, colors))
                setTextTintList(i, ColorStateList(states, colors))
            }

            // The culture layout gets smaller labels (8 instead of 11), since it keeps the extra
            // culture tab.
            setTextSize(if(isCulture){
                8f
            }else{
                11f
            })

        }

        // clear fragments
        val fragmentManager = viewModel.navigationController.activity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val fragments2 = fragmentManager.fragments
        for (item in fragments2) {
            if (item is CustomTabFragment) {
                fragmentTransaction.remove(item)
            }
        }
        fragmentTransaction.commitAllowingStateLoss()

        fragments = ArrayList()
        if(isCulture){
            for (i in tabsListOld.indices) {
                createTabFragment(i, tabsListOld[i])
            }
        }else {
            for (i in tabLis.indices) {
                createTabFragment(i, tabLis[i])
            }
        }

        vp?.apply {
            // A limit equal to the page count keeps every tab fragment alive, which the video and
            // forwarding methods rely on.
            offscreenPageLimit = lastIndex
            if (fragments.isNotEmpty()) {
                adapter = VpAdapter(fragmentManager, fragments)
            }
            // Disabling the pager leaves the bottom bar as the way to change pages.
            isEnabled = false
            removeOnPageChangeListener(vpListener)
            addOnPageChangeListener(vpListener)
        }

        bottomNav?.setOnNavigationItemSelectedListener { item ->
            val isCulture = when (item.itemId) {
                R.id.tab1 -> 1
                R.id.tab2 -> 2
                R.id.tab3 -> 3
                R.id.tab4 -> 4
                else -> 0
            }
            Log.i("item", "isCulture: $isCulture")
            Log.i("item", "adapter count: ${vp?.adapter?.count}")

            vp?.currentItem = isCulture
            true
        }
        // qbadge
        val widthPixels = getDisplayWidth()
        // Capped at five to match the bar's item limit.
        val tabNumber = when {
            lastIndex > 5 -> {
                5
            }
            else -> {
                lastIndex
            }
        }

        val tabs: List<Tab>

        if(isCulture){
            tabs = tabsListOld
        }else{
            tabs = tabLis
        }

        qBadgeView = QBadgeView(ankoContext.ctx).apply {
            // Empty text gives a plain dot. Its visibility is then controlled only through padding
            // by showBadge and hideBadge.
            setBadgeText("")
            setBadgeBackgroundColor(ankoContext.ctx.getColorAccent())
            setBadgeGravity(Gravity.START or Gravity.TOP)
            // The dot is placed half a tab width in from the tab's start edge. With 1080 px and 5
            // tabs: 1080 / 5 / 2 = 108, then 12.px is subtracted. With an empty tab list the
            // divisor is taken as 1.
            setGravityOffset(((widthPixels / tabNumber.coerceAtLeast(1) / 2) - 12.px).dp.toFloat(), 10f, true)
            bindTarget(bottomNav?.run {
                // The dot is attached to the item of the tab with id "tickets". When there is
                // none, indexOf(null) gives −1.
                getBottomNavigationItemView(tabs.indexOf(tabs.find { it.id == "tickets" }))
            })
        }
        // The badge starts hidden until the ticket observer or showBadge turns it on.
        hideBadge()

    }

    /**
     * Reads the culture flags again on each call, so this must agree with the isCulture computed
     * in initBottomNav. Titles are looked up in the remote text map by key, with an empty title
     * when the key is missing.
     */
    fun createMenu(index: Int, tab: Tab) {
        val isCulture = remoteConfigHelper.getIsCulture() && viewModel.sharedPreferencesHelper.getCulture()

        val textTabs = remoteConfigHelper.getTextTabs()
        var title: String = ""
        when (tab.id) {
            "program" -> {
                // Only the program tab changes its label under culture, using alternativeTitle as
                // the lookup key.
                title = if(isCulture) {
                    textTabs.get(tab.alternativeTitle) ?: ""
                }else {
                    textTabs.get(tab.title) ?: ""
                }
                bottomNav?.menu?.apply {
                    add(0, getIdByNumber(index), 0, title).apply { this?.setIcon(getIconByKey(tab.icon ?: "")) }
                }
            }
            else -> {
                title = textTabs.get(tab.title) ?: ""
                bottomNav?.menu?.apply {
                    add(0, getIdByNumber(index), 0, title).apply { this?.setIcon(getIconByKey(tab.icon ?: "")) }
                }
            }
        }

    }

    /**
     * Adds at most one fragment to the fragments list per call, in call order, so the list index
     * equals the pager page. The "culture" tab adds nothing when culture is off, although the
     * caller's non-culture list has already filtered it out.
     */
    fun createTabFragment(index: Int, tab: Tab) {
        val isCulture = remoteConfigHelper.getIsCulture() && viewModel.sharedPreferencesHelper.getCulture()

        val apiVersion = remoteConfigHelper.getApiVersion()
        val initialFragment: CustomTabFragment
        when (tab.id) {
            "home" -> {
                // Each tab link has its version placeholder replaced by the remote API version. A
                // missing link becomes an empty URI.
                val uri = tab.link?.replaceVersion(apiVersion) ?: ""
                initialFragment = HomeFragment(uri, index, tab.background, tab.enableHeader, GAHelper.GAEventType.Home).also {
                    homeFragment = it
                }
                fragments.add(initialFragment)

            }
            "culture" -> {
                if(isCulture){
                    val uri = tab.link?.replaceVersion(apiVersion) ?: ""
                    initialFragment = CultureFragment(uri, index, tab.background, tab.enableHeader, GAHelper.GAEventType.Culture).also {
                        cultureFragment = it
                    }
                    fragments.add(initialFragment)
                }
            }
            "tickets" -> {
                val uri = tab.link?.replaceVersion(apiVersion) ?: ""
                initialFragment = MyTicketsFragment(uri, index, tab.background, tab.enableHeader, GAHelper.GAEventType.TICKETS).also {
                    ticketsFragment = it
                }
                fragments.add(initialFragment)

            }
            "program" -> {
                val uri = tab.link?.replaceVersion(apiVersion) ?: ""
                initialFragment = ProgramsFragment(uri, index, tab.background, tab.enableHeader, GAHelper.GAEventType.TODAY_PROGRAM).also {
                    programsFragment = it
                }
                fragments.add(initialFragment)

            }
            "more" -> {
                val uri = tab.link?.replaceVersion(apiVersion) ?: ""
                initialFragment = MyProfileFragment(uri, index, tab.background, tab.enableHeader, GAHelper.GAEventType.More).also {
                    profileFragment = it
                }
                fragments.add(initialFragment)

            }
            else -> {
                val uri = tab.link?.replaceVersion(apiVersion) ?: ""
                initialFragment = CustomTabFragment(uri, index, tab.background, tab.enableHeader, GAHelper.GAEventType.CustomTab)
                fragments.add(initialFragment)

            }
        }

    }

    /**
     * Built-in keys map to bundled drawables. Keys starting with "http" are loaded from files the
     * app has already cached in assetsFiles. Anything else, or a missing resource or file, falls
     * back to an empty GradientDrawable so the menu item still gets an icon.
     */
    fun getIconByKey(key: String): Drawable {
        var icon: Drawable
        when (key) {
            "home" -> {
                icon = ContextCompat.getDrawable(ankoContext.ctx, R.drawable.home) ?: GradientDrawable()
            }
            "culture" -> {
                icon = ContextCompat.getDrawable(ankoContext.ctx, R.drawable.culture) ?: GradientDrawable()
            }
            "tickets" -> {
                icon = ContextCompat.getDrawable(ankoContext.ctx, R.drawable.tickets) ?: GradientDrawable()
            }
            "more" -> {
                icon = ContextCompat.getDrawable(ankoContext.ctx, R.drawable.menu) ?: GradientDrawable()
            }
            "program" -> {
                icon = ContextCompat.getDrawable(ankoContext.ctx, R.drawable.program) ?: GradientDrawable()
            }
            else -> {
                icon = GradientDrawable()
                if (key.isNotEmpty() && key.startsWith("http")) {
                    val file: File? = app.assetsFiles?.get(key)
                    if (file != null) {
                        icon = Drawable.createFromPath(file.path) ?: GradientDrawable()
                    }
                }
            }
        }
        return icon
    }

    /**
     * Index 4 and anything larger all map to tab4, which is enough because at most five tabs are
     * built.
     */
    fun getIdByNumber(number: Int): Int {
        return when (number) {
            0 -> R.id.tab0
            1 -> R.id.tab1
            2 -> R.id.tab2
            3 -> R.id.tab3
            else -> R.id.tab4
        }
    }

    fun getDisplayWidth(): Int {
        // If the window manager cannot be obtained, the metrics stay at their defaults and the
        // width returned is 0.
        val wm = ankoContext.ctx.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val display = wm?.defaultDisplay
        val metrics = DisplayMetrics()
        display?.getMetrics(metrics)
        return metrics.widthPixels
    }

    fun reinitBottomNav() {
        // The old bar must be removed first, because initBottomNav adds a new one to the same
        // container.
        bottomNavWrap.removeAllViews()
        initBottomNav()
    }

    fun checkCulture() {
        reinitBottomNav()
    }


    fun showBadge(isActive: Boolean) {
        // Padding 3 makes the empty-text dot visible and padding 0 hides it; the badge view itself
        // is never removed.
        qBadgeView?.setBadgePadding(if (isActive) {
            3f
        } else {
            0f
        }, true)
    }

    fun hideBadge() {
        qBadgeView?.setBadgePadding(0f, true)
    }


    fun continuePayment(data: Uri) {
        // Returns without doing anything unless the URI has both a host and a query.
        val url = data.host ?: return
        val query = data.query ?: return

        if (url.contains("returnVipps")) {
            // The whole query is lowercased before searching, so the order id value is lowercased
            // too. For example, "OrderId=ABC&x=1" yields "abc", because it takes the text after
            // the last '=' of the first pair that contains "orderid".
            val orderIdKey = query.lowercase().split("&").find { it.contains("orderid") }
            val orderId = orderIdKey?.split("=")?.last()
            orderId?.let {
                viewModel.paidVipps(it)
            }
            return
        }
    }

    fun changeHomeTitle() {
        homeFragment?.changeTitle()
        programsFragment?.changeTitle()
    }

    fun runAutoplay() {
        homeFragment?.runAutoplay()
    }

    fun setAutoplay(code: Int) {
        homeFragment?.setAutoplay(code)
        programsFragment?.setAutoplay(code)
        cultureFragment?.setAutoplay(code)
    }

    fun saveVideoState() {
        // Home video state is always saved. Programs and culture are saved only when they were the
        // last tab, by position 1 or 2.
        if (homeFragment != null) {
            homeFragment?.saveVideoState()
        }
        when (viewModel.lastTabIndex) {
            1 -> {
                programsFragment?.saveVideoState()
            }
            2 -> {
                cultureFragment?.saveVideoState()
            }
        }
    }

    fun clearVideo() {
        // Pauses every video-capable tab at once, so only the newly selected tab resumes in
        // vpListener.
        homeFragment?.pauseVideo()
        programsFragment?.pauseVideo()
        cultureFragment?.pauseVideo()
    }

    fun onResumeAds() {
        // The shared adapter flag is reset before the tabs resume their ads.
        UniversalAdapter.isLoad = false
        programsFragment?.onResumeAds()
        cultureFragment?.onResumeAds()
        homeFragment?.onResumeAds()
    }

    fun goToHelp(from: String) {
        // Uses the view model's current checkout transaction; each transaction field is passed as
        // null when there is no transaction.
        viewModel.navigationController.goToHelp(
                from, "vipps", viewModel.getMovieId(), viewModel.getShowId(), viewModel.getCheckoutTransaction()?.TransactionId,
                viewModel.getCheckoutTransaction()?.Screen, "",
                viewModel.getCheckoutTransaction()?.SeatsInfo?.Seats)
    }

    fun changeCinema() {
        profileFragment?.changeCinema()
        programsFragment?.changeCinema()
        cultureFragment?.changeCinema()
    }

    fun getCurrentPosition(): Int? {
        return vp?.currentItem
    }

    fun changeUserName(username: String) {
        // The username argument is not passed on; the profile tab is only told to change its user
        // name.
        profileFragment?.changeUserName()
    }

    fun setStoryShown(storyId: String) {
        homeFragment?.setStoryShown(storyId)
    }

    fun showPaymentFlowBottomDialog() {
        // The first call also builds the sheet and assigns paymentFlowBottomDialogUI and behavior.
        paymentFlowBottomDialog.show()
    }

    fun refreshTickets() {
        // needRefresh and refresh are separate tab calls; refresh is the one used after a refund.
        ticketsFragment?.needRefresh()
    }

    fun refreshTicketsAfterRefund() {
        ticketsFragment?.refresh()
    }

    fun refreshProfile() {
        profileFragment?.refresh()
    }

    fun refreshIfNoData() {
        homeFragment?.refreshIfNoData()
    }

    fun refreshTop() {
        homeFragment?.refreshTop()
        programsFragment?.refreshTop()
        cultureFragment?.refreshTop()
        ticketsFragment?.refreshTop()
        profileFragment?.refreshTop()
    }

    fun refreshTickedSharedUsers(position: Int, users: List<PrompterUser>?) {
        ticketsFragment?.refreshTickedSharedUsers(position, users)
    }


    fun onPlay(data: Intent?) {
        // A missing pager gives −1, and nothing happens.
        val curPos = getCurrentPosition() ?: -1
        if (curPos < 0) return

        val currentFragment = (vp?.adapter as? VpAdapter)?.getItem(curPos)
        // Only pages that are CustomFragment instances get the playback intent; other pages ignore
        // it.
        when (currentFragment) {
            is CustomFragment -> {
                currentFragment.onPlay(data)
            }
        }
    }

    fun appFeaturesHandler(result: Result<AppFeature>?) {
        // The culture tab is not passed app feature results.
        homeFragment?.appFeaturesHandler(result)
        programsFragment?.appFeaturesHandler(result)
        profileFragment?.appFeaturesHandler(result)
        ticketsFragment?.appFeaturesHandler(result)
    }
}
