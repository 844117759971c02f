/*
 * Forwards calls from elsewhere in the app to whichever fragment is attached to the activity at
 * that moment, and reads or writes shared results kept in the MainActivity view model. Targets are
 * found at call time, either by tag ("BottomNav/", "ticket/", "login", "settings/", "custom/", or
 * the same tag behind "bottom-dialog/") or as the fragment in the container view. Most forwarders
 * use as? casts and early returns, so a missing or differently typed target makes the call do
 * nothing. Results go into the view model first and are then pushed into the matching screen. The
 * class also builds HTML support and payment-failure email bodies, with each line switched on by a
 * remote config flag, and opens URLs in a Custom Tab.
 */
package com.renralin

import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentManager
import com.renralin.extentions.Result
import com.renralin.extentions.getColorAccent
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.AppFeature
import com.renralin.model.PrompterMovie
import com.renralin.model.PrompterUser
import com.renralin.model.SearchGroup
import com.renralin.model.Seat
import com.renralin.model.YourTickets
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.auth.login.LoginFragment
import com.renralin.mvvm.main.bottom_nav.BottomNavFragment
import com.renralin.mvvm.main.bottom_nav.CustomTabFragment
import com.renralin.mvvm.main.custom.CustomFragment
import com.renralin.mvvm.main.dialog.KinoDialogFragment
import com.renralin.mvvm.main.help.HelpFragment
import com.renralin.mvvm.main.onboarding.privacy.PrivacyFragment
import com.renralin.mvvm.main.payment.PaymentFragment
import com.renralin.mvvm.main.rearfront.RearFrontFragment
import com.renralin.mvvm.main.settings.SettingsFragment
import com.renralin.mvvm.main.ticket.TicketDialogFragment
import com.renralin.util.KeyboardUtil
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks
import com.vansuita.pickimage.bean.PickResult

/**
 * The activity supplies the fragment manager, the resources and the MainActivity view model;
 * remoteConfigHelper decides which lines the emails contain and where they are sent.
 */
class DataSender(val activity: AppCompatActivity, val remoteConfigHelper: RemoteConfigHelper)
{
    /**
     * Read once at construction, so every lookup goes through this activity's support fragment
     * manager.
     */
    private var fragmentManager: FragmentManager = activity.supportFragmentManager
    /**
     * Same id that several methods pass as R.id.container directly; both pick the fragment
     * occupying the main container.
     */
    private var containerId: Int = R.id.container

    public fun getString(res: Int) = activity.resources.getString(res)

    /**
     * Nothing happens when no "BottomNav/" fragment is attached or its ui is null; the other
     * BottomNav forwarders below follow the same pattern.
     */
    public fun showBadge(isActive: Boolean)
    {
        ((fragmentManager.findFragmentByTag("BottomNav/"))
                as? BottomNavFragment)?.ui?.showBadge(isActive)
    }

    public fun changeHomeTitle()
    {
        ((fragmentManager.findFragmentByTag("BottomNav/"))
                as? BottomNavFragment)?.ui?.changeHomeTitle()
    }

    fun setAutoplay(code: Int)
    {
        ((fragmentManager.findFragmentByTag("BottomNav/"))
                as? BottomNavFragment)?.ui?.setAutoplay(code)
    }

    public fun runAutoplay()
    {
        // The early return comes before the flag write, so needPauseVideo keeps its value when the
        // bottom navigation is absent.
        val bottomNavFragment = (fragmentManager.findFragmentByTag("BottomNav/")) as? BottomNavFragment ?: return
        (activity as? MainActivity)?.viewModel?.needPauseVideo = false
        bottomNavFragment.ui?.runAutoplay()
    }

    fun refreshPrevFragment()
    {
        // Takes the next-to-last entry of the fragment list, the screen under the top one. For
        // example, with [BottomNav, RearFront, Detail] the RearFront screen is cleaned and
        // refreshed; any other type is ignored.
        val rearFrontFragment = (fragmentManager.fragments[fragmentManager.fragments.size-2]) as? RearFrontFragment
        rearFrontFragment?.cleanAndRefresh()
    }

    fun checkCulture()
    {
        ((fragmentManager.findFragmentByTag("BottomNav/"))
                as? BottomNavFragment)?.ui?.checkCulture()
    }

    fun continuePayment(data: Uri)
    {
        //hide keyboard
        KeyboardUtil.hideKeyboard(activity)

        // Only the branch matching the container fragment's type runs: BottomNavFragment shows its
        // payment dialog and then continues with the URI, and PaymentFragment only continues.
        val fragment = fragmentManager.findFragmentById(R.id.container)
        (fragment as? BottomNavFragment)?.ui?.paymentFlowBottomDialog?.show()

        (fragment as? BottomNavFragment)?.continuePayment(data)
        (fragment as? PaymentFragment)?.continuePayment(data)
    }

    /**
     * Goes to the settings screen, unlike setAutoplay, which goes to the bottom navigation ui.
     */
    fun setAutoplayValue(code: Int)
    {
        (fragmentManager.findFragmentByTag("settings/") as? SettingsFragment)?.setAutoplayValue(code)
    }

    /**
     * Returns -1 when the bottom navigation or its ui is missing.
     */
    fun getCurrentPosition() = (fragmentManager.findFragmentByTag("BottomNav/") as? BottomNavFragment)?.ui?.getCurrentPosition() ?: -1

    /**
     * The flag chooses the receiver. With true the result reaches a BottomNavFragment in the
     * container, otherwise a PrivacyFragment. Both paths store the result in the view model first.
     */
    fun requestAppFeatures(forTabs: Boolean = false) { (activity as? MainActivity)?.viewModel?.requestAppFeature { if (forTabs) setAppFeaturesResultForTabs(it) else setAppFeaturesResult(it) } }
    val appFeatures get() = (activity as? MainActivity)?.viewModel?.appFeature
    fun setAppFeatures(appFeature: AppFeature?) {(activity as? MainActivity)?.viewModel?.appFeature = appFeature}
    val appFeaturesResult get() = (activity as? MainActivity)?.viewModel?.appFeatureResult

    /**
     * The result is stored even when the container holds no PrivacyFragment, so a screen shown
     * later can read it through appFeaturesResult.
     */
    fun setAppFeaturesResult(appFeatureResult: Result<AppFeature>?)
    {
        (activity as? MainActivity)?.viewModel?.appFeatureResult = appFeatureResult

        val fragment = fragmentManager.findFragmentById(containerId)
        (fragment as? PrivacyFragment)?.appFeaturesHandler(appFeatureResult)
    }

    /**
     * Same storing step as setAppFeaturesResult, but only a BottomNavFragment in the container is
     * notified.
     */
    fun setAppFeaturesResultForTabs(appFeatureResult: Result<AppFeature>?)
    {
        (activity as? MainActivity)?.viewModel?.appFeatureResult = appFeatureResult

        val fragment = fragmentManager.findFragmentById(containerId)
        (fragment as? BottomNavFragment)?.appFeaturesHandler(appFeatureResult)
    }

    fun changeUserName(username: String)
    {
        ((fragmentManager.findFragmentByTag("BottomNav/"))
                as? BottomNavFragment)?.ui?.changeUserName(username)
    }

    public fun updatePhoto(result: PickResult)
    {
        val bottomNavFragment = (fragmentManager.findFragmentByTag("BottomNav/")) as? BottomNavFragment ?: return

        // A failed or empty pick is dropped silently; only a result with no error and a bitmap
        // reaches the fragment.
        if(result.error == null && result.bitmap != null)
            bottomNavFragment.updatePhoto(result)
    }

    fun openURL(url: String)
    {
        val builder = CustomTabsIntent.Builder()
        // The tab toolbar uses the activity's accent colour; the URL string goes to Uri.parse as
        // given.
        builder.setToolbarColor(activity.getColorAccent())
        val customTabsIntent = builder.build()
        customTabsIntent.launchUrl(activity, Uri.parse(url))
    }

    /**
     * Uses a plain cast, so this getter and setNeedPauseVideo require the activity to be a
     * MainActivity; any other activity makes the cast throw.
     */
    val needPauseVideo get() = (activity as MainActivity).viewModel?.needPauseVideo

    fun setNeedPauseVideo(flag: Boolean)
    {
        (activity as MainActivity).viewModel?.needPauseVideo = flag
    }

    fun seekTo(position: Int, seek: Long)
    {
        // A custom fragment tagged "custom/" is preferred, and the bottom-dialog variant is the
        // fallback.
        val customFragment = fragmentManager.findFragmentByTag("custom/")
                ?: fragmentManager.findFragmentByTag("bottom-dialog/custom/")

        // Any fragment found under either tag ends the call, even if it is not a CustomFragment.
        if(customFragment != null)
        {
            (customFragment as? CustomFragment)?.seekTo(position, seek)
            return
        }

        // Needs the fragment under the top, as refreshPrevFragment does. With fewer than two
        // fragments, the elvis ends the call.
        val fragment = fragmentManager.fragments.getOrNull(fragmentManager.fragments.size-2) ?: return

        // For these types the seek goes to the bottom navigation found by tag, not to the fragment
        // under the top. For example, with a TicketDialogFragment under the top,
        // BottomNavFragment.seekTo receives the position.
        if(fragment is CustomTabFragment || fragment is TicketDialogFragment || fragment is BottomNavFragment)
        {
            (fragmentManager.findFragmentByTag("BottomNav/") as? BottomNavFragment)?.seekTo(position, seek)
        }
        else if(fragment is CustomFragment)
        {
            fragment.seekTo(position, seek)
        }
    }

    /**
     * The search result is kept in the view model; the setter accepts only a successful Result.Ok.
     */
    val searchResult get() = (activity as? MainActivity)?.viewModel?.prompterResult
    fun setSearchResult(result: Result.Ok<List<SearchGroup>>) { (activity as? MainActivity)?.viewModel?.prompterResult = result }

    public fun changePhoto(result: PickResult)
    {
        val bottomNavFragment = (fragmentManager.findFragmentByTag("BottomNav/")) as? BottomNavFragment ?: return

        // Same no-error-and-bitmap gate as updatePhoto, but the fragment's changePhoto is called
        // instead.
        if(result.error == null && result.bitmap != null)
            bottomNavFragment.changePhoto(result)
    }

    public fun changeCinema() { ((fragmentManager.findFragmentByTag("BottomNav/")) as? BottomNavFragment)?.changeCinema() }

    public fun showPaymentFlowBottomDialog()
    {
        // The payment sheet is shown by whichever of PaymentFragment or BottomNavFragment is in
        // the container; other screens ignore the call.
        val fragment = fragmentManager.findFragmentById(R.id.container)

        (fragment as? PaymentFragment)?.showPaymentFlowBottomDialog()
        (fragment as? BottomNavFragment)?.showPaymentFlowBottomDialog()
    }

    fun setFaq(state: AdvancedWebViewWithErrorsAndCallbacks.State)
    {
        // Only a HelpFragment in the container gets web view states; states other than the three
        // listed fall into the empty else.
        val fragment = fragmentManager.findFragmentById(R.id.container) as? HelpFragment ?: return

        when(state)
        {
            is AdvancedWebViewWithErrorsAndCallbacks.State.Success -> fragment.onSuccess()
            is AdvancedWebViewWithErrorsAndCallbacks.State.Timeout -> fragment.onTimeout()
            is AdvancedWebViewWithErrorsAndCallbacks.State.NoInternet -> fragment.onNoInternet()
            else -> {}
        }
    }

    /**
     * Null when the activity is not a MainActivity; privacy below behaves the same way.
     */
    val faq get() = (activity as? MainActivity)?.faq

    fun setPrivacy(state: AdvancedWebViewWithErrorsAndCallbacks.State)
    {
        // Same state dispatch as setFaq, but aimed at a PrivacyFragment in the container.
        val fragment = fragmentManager.findFragmentById(R.id.container) as? PrivacyFragment ?: return

        when(state)
        {
            is AdvancedWebViewWithErrorsAndCallbacks.State.Success -> fragment.onSuccess()
            is AdvancedWebViewWithErrorsAndCallbacks.State.Timeout -> fragment.onTimeout()
            is AdvancedWebViewWithErrorsAndCallbacks.State.NoInternet -> fragment.onNoInternet()
            else -> {}
        }
    }
    val privacy get() = (activity as? MainActivity)?.privacy

    fun sendEmail(userId: Long,
                  userName: String,
                  userEmail: String,
                  phone: String,
                  cinema: String,
                  message: String)
    {
        val context = activity.applicationContext ?: return
        // The application context must be RenraLin, otherwise the cast throws. A null context ends
        // the call before any email is built.
        val renraLin = context as RenraLin

        val appVersion = renraLin.getBuildVersionName()

        // An empty cinema is replaced by a name taken from the build version, see getCinemaValue.
        val cinemaValue = getCinemaValue(cinema)

        var body = message
        // The body is HTML, so <BR> tags give the line breaks. The separator leads the diagnostic
        // block.
        body += "<BR><BR><BR>------------------------------<BR><BR>"

        // Each diagnostic line is added only if its flag is on, in this fixed order. For example,
        // with only the device and phone flags on, the body becomes the message, the separator, a
        // manufacturer line and a phone line.
        if(remoteConfigHelper.isSupportEmailAppVersion()) body += context.getString(R.string.email_app_version) + ": " + appVersion + " (1126)<BR>"
        if(remoteConfigHelper.isSupportEmailDevice()) body += context.getString(R.string.email_device) + ": " + Build.MANUFACTURER + "<BR>"
        if(remoteConfigHelper.isSupportEmailModel()) body += "Model: " + Build.MODEL + "<BR>"
        if(remoteConfigHelper.isSupportEmailUserId()) body += "UserId: " + userId + "<BR>"
        if(remoteConfigHelper.isSupportEmailOsVersion()) body += context.getString(R.string.email_os_version) + ": " + Build.VERSION.RELEASE + "<BR>"
        if(remoteConfigHelper.isSupportEmailUserName()) body += context.getString(R.string.hint_username) + ": " + userName + "<BR>"
        if(remoteConfigHelper.isSupportEmailHall()) body += context.getString(R.string.cinema) + ": " + cinemaValue + "<BR>"
        if(remoteConfigHelper.isSupportEmailPhone()) body += context.getString(R.string.telephone_number) + ": " + phone + "<BR>"

        (activity.applicationContext as? RenraLin)?.email(remoteConfigHelper.supportEmail,
                                                         remoteConfigHelper.supportEmailCopy,
                                                         context.getString(R.string.email_subject) + " " + userEmail, body)
    }



    /**
     * Payment details come first, then the same diagnostic block as sendEmail plus the payment
     * method. The subject is the Payment_failure string with no user email.
     */
    fun sendFailureEmail(userId: Long,
                         userName: String,
                         phone: String = "",
                         cinema: String,
                         message: String,
                         method: String,
                         movieId: Long,
                         showId: Long,
                         transactionId: String = "",
                         screen: String = "",
                         providerName: String = "",
                         seats: List<Seat> = ArrayList<Seat>() )
    {
        val context = activity.applicationContext ?: return
        // Same RenraLin precondition as in sendEmail.
        val renraLin = context as RenraLin
        val appVersion = renraLin.getBuildVersionName()

        val cinemaValue = getCinemaValue(cinema)

        var body = message
        body += "<BR><BR><BR>------------------------------<BR>"

        if(remoteConfigHelper.isSupportEmailMovie()) body += "Movie: " + movieId + " <BR>"
        if(remoteConfigHelper.isSupportEmailShowId()) body += "Show id: " + showId + " <BR>"
        // With the default empty transactionId the line is skipped even when its flag is on.
        if(remoteConfigHelper.isSupportEmailTransactionId() && transactionId.isNotEmpty()) body += "Transaction id: " + transactionId + " <BR>"
        // An empty screen falls back to providerName under the same label; screen "" and
        // providerName "P" give "Screen: P".
        if(remoteConfigHelper.isSupportEmailScreen()) body += if (screen.isNotEmpty()) "Screen: " + screen + " <BR>" else "Screen: " + providerName + " <BR>"

        if(remoteConfigHelper.isSupportEmailRowSeats() && seats.isNotEmpty())
        {
            body += "Row Seats <BR>"
            // One line per seat: the Row value, three spaces, then the Seats value. An empty list
            // skips the whole block, heading included.
            seats.forEach { body += it.Row + "   " + it.Seats + "<BR>" }
        }

        if(remoteConfigHelper.isSupportEmailAppVersion()) body += context.getString(R.string.email_app_version) + ": " + appVersion + " (1126)<BR>"
        if(remoteConfigHelper.isSupportEmailDevice()) body += context.getString(R.string.email_device) + ": " + Build.MANUFACTURER + "<BR>"
        if(remoteConfigHelper.isSupportEmailModel()) body += "Model: " + Build.MODEL + "<BR>"
        if(remoteConfigHelper.isSupportEmailUserId()) body += "UserId: " + userId + "<BR>"
        if(remoteConfigHelper.isSupportEmailOsVersion()) body += context.getString(R.string.email_os_version) + ": " + Build.VERSION.RELEASE + "<BR>"
        if(remoteConfigHelper.isSupportEmailUserName()) body += context.getString(R.string.hint_username) + ": " + userName + "<BR>"
        if(remoteConfigHelper.isSupportEmailHall()) body += context.getString(R.string.cinema) + ": " + cinemaValue + "<BR>"
        if(remoteConfigHelper.isSupportEmailPayment()) body += context.getString(R.string.payment_page) + ": " + method + "<BR>"
        if(remoteConfigHelper.isSupportEmailPhone()) body += context.getString(R.string.telephone_number) + ": " + phone + "<BR>"

        (activity.applicationContext as? RenraLin)?.email(remoteConfigHelper.supportEmail,
                                                         remoteConfigHelper.supportEmailCopy,
                                                         context.getString(R.string.Payment_failure), body)
    }

    // Falls back to the cinema named in the build version when none is given
    private fun getCinemaValue(cinema: String): String
    {
        // Without an application context the given cinema is returned unchanged.
        val context = activity.applicationContext ?: return cinema

        val renraLin = context as RenraLin
        val appVersion = renraLin.getBuildVersionName()

        var cinemaValue = cinema

        // A non-empty cinema is returned as given; the build version is consulted only for an
        // empty one.
        if(cinema.isNotEmpty()) return cinema

        // Every name is checked and a later match overwrites an earlier one, so a version
        // containing both "edda" and "bryne" yields "bryne". With no match the empty input is
        // returned.
        for(item in listOf("bergen", "edda", "fredrikstad", "bryne"))
        {
            if(appVersion.contains(item))
                cinemaValue = item
        }

        return cinemaValue
    }

    /**
     * The request starts loading in the view model, the getter reads the stored result and the
     * setter replaces it; the prompter users trio below works the same way.
     */
    fun requestPrompterMovies() { (activity as? MainActivity)?.viewModel?.getPrompterMovies() }
    fun getPrompterMovies() = (activity as? MainActivity)?.viewModel?.prompterMovies

    fun setPrompterMovies(result: Result<List<PrompterMovie>>)
    {
        (activity as? MainActivity)?.viewModel?.prompterMovies = result
    }

    fun requestPrompteUsers() { (activity as? MainActivity)?.viewModel?.getPrompterUsers() }
    fun getPrompterUsers() = (activity as? MainActivity)?.viewModel?.prompterUsers

    fun setPrompterUsers(result: Result<List<PrompterUser>>) {(activity as? MainActivity)?.viewModel?.prompterUsers = result }

    fun refreshTickets() {
        // The refresh calls below return early when no "BottomNav/" fragment exists and skip any
        // fragment of another type.
        val fragment = fragmentManager.findFragmentByTag("BottomNav/") ?: return
        (fragment as? BottomNavFragment)?.refreshTickets()
    }

    fun refreshTickedSharedUsers(position: Int, users: List<PrompterUser>)
    {
        val fragment = fragmentManager.findFragmentByTag("BottomNav/") ?: return
        (fragment as? BottomNavFragment)?.refreshTickedSharedUsers(position, users)
    }

    fun refreshTicketsAfterRefund() {
        val fragment = fragmentManager.findFragmentByTag("BottomNav/") ?: return
        (fragment as? BottomNavFragment)?.refreshTicketsAfterRefund()
    }

    fun refreshProfile()
    {
        val fragment = fragmentManager.findFragmentByTag("BottomNav/") ?: return
        (fragment as? BottomNavFragment)?.refreshProfile()
    }

    fun getUserFeaturesAfterRefand()
    {
        val fragment = fragmentManager.findFragmentByTag("BottomNav/") ?: return
        (fragment as? BottomNavFragment)?.getUserFeaturesAfterRefand()
    }

    fun setRefund(ticket: YourTickets?)
    {
        // A null ticket ends the call before any lookup.
        if(ticket == null) return

        val tag = "ticket/"
        // The ticket screen is looked up as "ticket/" and then as "bottom-dialog/ticket/".
        // sendSharedUserToTicket and addToCalendar use the same lookup.
        var fragment = fragmentManager.findFragmentByTag(tag)

        if(fragment == null) fragment = fragmentManager.findFragmentByTag("bottom-dialog/" + tag)
        (fragment as? TicketDialogFragment)?.setRefund(ticket)

        // Under the bottom-dialog tag the fragment can be a KinoDialogFragment wrapping the ticket
        // screen in its fragment property, so the wrapped screen gets the refund too.
        if(fragment is KinoDialogFragment)
        {
            val slideFragment = fragment.fragment
            (slideFragment as? TicketDialogFragment)?.setRefund(ticket)
        }
    }

    fun sendSharedUserToTicket(users: List<PrompterUser>)
    {
        val tag = "ticket/"
        var fragment = fragmentManager.findFragmentByTag(tag)

        if(fragment == null) fragment = fragmentManager.findFragmentByTag("bottom-dialog/" + tag)
        (fragment as? TicketDialogFragment)?.sendSharedUserToTicket(users)

        if(fragment is KinoDialogFragment)
        {
            val slideFragment = fragment.fragment
            (slideFragment as? TicketDialogFragment)?.sendSharedUserToTicket(users)
        }
    }

    /**
     * Searches by ticket id in the view model; its result is stored apart from the prompter users
     * list.
     */
    fun searchUsers(ticketId: String) { (activity as? MainActivity)?.viewModel?.searchUsers(ticketId) }
    val searchUsersResult get() = (activity as? MainActivity)?.viewModel?.searchUsersResult
    fun setSearchUsersResult(result: Result<List<PrompterUser>>) {  (activity as? MainActivity)?.viewModel?.searchUsersResult = result }

    fun loadPrivacyUrl()
    {
        // Only a PrivacyFragment in the container loads the URL.
        val fragment = fragmentManager.findFragmentById(containerId)
        (fragment as? PrivacyFragment)?.loadPrivacyUrl()
    }

    fun addToCalendar()
    {
        val tag = "ticket/"
        var fragment = fragmentManager.findFragmentByTag(tag)

        if(fragment == null) fragment = fragmentManager.findFragmentByTag("bottom-dialog/" + tag)
        (fragment as? TicketDialogFragment)?.addToCalendar()

        if(fragment is KinoDialogFragment)
        {
            val slideFragment = fragment.fragment
            (slideFragment as? TicketDialogFragment)?.addToCalendar()
        }
    }

    /**
     * The ticket screen's parking discount sheet has been seen: the tickets list reloads, so the
     * ticket's parking state is the server's.
     */
    fun markParkingScreenAsWatched() = refreshTickets()

    /**
     * The parking request of the ticket on screen when it has no discount page yet: parking is
     * booked for it with the stored car number, and the ticket screen shows the answer.
     */
    fun sentAllert()
    {
        val tag = "ticket/"
        var fragment = fragmentManager.findFragmentByTag(tag)
        if(fragment == null) fragment = fragmentManager.findFragmentByTag("bottom-dialog/" + tag)
        // Resolves the ticket screen in one expression, either a direct TicketDialogFragment or
        // one wrapped in a KinoDialogFragment.
        val ticketFragment = (fragment as? TicketDialogFragment) ?: ((fragment as? KinoDialogFragment)?.fragment as? TicketDialogFragment)
        // Nothing is booked without a view model or ticket id; a missing car number is sent as an
        // empty string.
        ticketFragment?.viewModel?.let { vm ->
            vm.ticket?.Ticket?.TicketId?.let { vm.bookParking(it, vm.getCarNumber() ?: "") }
        }
    }

    fun goTo(string: String)
    {
        val tag = "login"
        val fragment = fragmentManager.findFragmentByTag(tag) ?: return
        val loginFragment = fragment as? LoginFragment ?: return

        // Only "facebook" and "google" start a sign-in; any other string does nothing.
        when(string)
        {
            "facebook" -> loginFragment.goToFacebook()
            "google" -> loginFragment.goToGoogle()
        }
    }

    fun setTabsBackground() { (fragmentManager.findFragmentByTag("BottomNav/") as? BottomNavFragment)?.setTabsBackground() }

    fun sendIdTokenToLogin(idToken: String)
    {
        val tag = "login"
        val fragment = fragmentManager.findFragmentByTag(tag) ?: return

        val loginFragment = fragment as? LoginFragment ?: return
        // The token is dropped when no LoginFragment is attached under "login".
        loginFragment.sendIdToken(idToken)
    }
}
