/*
 * Turns deeplink Uris and direct calls from screens into fragment navigation and actions for one
 * AppCompatActivity. openDeeplink builds a "host/path" key from the Uri and picks a branch. A
 * branch may push or swap a page, send a request through MainActivity's view model, ask for a
 * runtime permission and keep the follow-up link for after the answer, or call into the fragment
 * on top. Pages go on screen through add (on top, with a back stack entry), replace (no back stack
 * entry) or replaceWithBAck (pushed with a slide, or swapped inside a RearFrontFragment that is on
 * top); setTransition picks one of these by transition name. Many actions carry a "_deep" value,
 * and postResetButtonState publishes it to the view model about a second later, together with the
 * holder of the button tagged with it. updateButtonsBeforeAction keeps the last "action/complex"
 * Uri until the next deeplink resets its button.
 */
package com.renralin

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.renralin.extentions.FindingViewType
import com.renralin.extentions.decode
import com.renralin.extentions.defaultIfNullOrEmpty
import com.renralin.extentions.findViews
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getValueByKey
import com.renralin.extentions.isBluetoothEnabled
import com.renralin.extentions.merge
import com.renralin.helpers.PermissionHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.ActionSheetButton
import com.renralin.model.CalendarEvent
import com.renralin.model.DynamicActionTyped
import com.renralin.model.InputAction
import com.renralin.model.PrompterUser
import com.renralin.model.Seat
import com.renralin.model.Ticket
import com.renralin.model.UserFeatures
import com.renralin.model.UserPhone
import com.renralin.model.YourTickets
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.Permissions
import com.renralin.mvvm.main.RequestCode
import com.renralin.mvvm.main.auth.Auth
import com.renralin.mvvm.main.auth.AuthType
import com.renralin.mvvm.main.auth.BiometricAndPasswordAuth
import com.renralin.mvvm.main.base.BaseFragment
import com.renralin.mvvm.main.base.FormFragment
import com.renralin.mvvm.main.base.ValidateFormFragment
import com.renralin.mvvm.main.base.setTextColorAccent
import com.renralin.mvvm.main.base.setTextColorBrand
import com.renralin.mvvm.main.custom.CustomFragment
import com.renralin.mvvm.main.custom.CustomPageFragment
import com.renralin.mvvm.main.custom.Exitable
import com.renralin.mvvm.main.custom.Expanded
import com.renralin.mvvm.main.custom.GetDatable
import com.renralin.mvvm.main.custom.Refreshable
import com.renralin.mvvm.main.custom_dialog.CustomFragmentDialog
import com.renralin.mvvm.main.custom_dialog.CustomPageFragmentDialog
import com.renralin.mvvm.main.dialog.KinoDialogFragment
import com.renralin.mvvm.main.dialog.SlideFragment
import com.renralin.mvvm.main.rearfront.RearFrontFragment
import com.renralin.mvvm.main.splash.SplashFragment
import com.renralin.mvvm.main.tabs.TabsFragment
import com.renralin.mvvm.main.tabs.TabsLifecycleFragment
import com.renralin.util.KeyboardUtil
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks
import java.net.URLEncoder
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONException
import com.renralin.mvvm.main.auth.forgot_password.ForgotPasswordFragment
import com.renralin.mvvm.main.auth.login.LoginFragment
import com.renralin.mvvm.main.auth.phone.PhoneFragment
import com.renralin.mvvm.main.auth.signin.SigninFragment
import com.renralin.mvvm.main.auth.signup.SignupFragment
import com.renralin.mvvm.main.bottom_nav.BottomNavFragment
import com.renralin.mvvm.main.help.HelpDialogFragment
import com.renralin.mvvm.main.help.HelpFragment
import com.renralin.mvvm.main.onboarding.cinema.CinemaFragment
import com.renralin.mvvm.main.onboarding.movie.OnboardingMovieFragment
import com.renralin.mvvm.main.onboarding.privacy.PrivacyFragment
import com.renralin.mvvm.main.review.ReviewFragment
import com.renralin.mvvm.main.settings.SettingsFragment
import com.renralin.mvvm.main.settings.privacy.PrivacySettingsFragment
import com.renralin.mvvm.main.ticket.TicketDialogFragment
import com.renralin.mvvm.main.ticket.refund.RefundDialogFragment
import com.renralin.mvvm.main.ticket.refund.RefundFragment
import com.renralin.mvvm.main.ticket.share_tabs.ShareTabsDialogFragment
import com.renralin.mvvm.main.ticket.whoshared.WhoSharedFragment

/**
 * The activity's supportFragmentManager must own R.id.container. Most branches reach MainActivity
 * or Auth through safe casts and do nothing for any other activity, but onBackPressed and
 * openExistedPage cast to MainActivity directly.
 */
class NavigationController(val activity: AppCompatActivity, val app: RenraLin,
                           val remoteConfigHelper: RemoteConfigHelper
) {

    /**
     * The same object as activity, used where the calls want a Context.
     */
    val ctx = activity
    /**
     * Set by onBackPressed while an expanded fragment runs its 400 ms closing animation; any back
     * press in that window returns at once.
     */
    var isBackPressedBlocked = false

    /**
     * Every add, replace and replaceWithBAck targets this container, and findCurrentFragment,
     * reload and onBackPressed read the fragment shown in it.
     */
    private var containerId = R.id.container
    private var fragmentManager = activity.supportFragmentManager

    val currentPosition: Int
        get() {
        fragmentManager.findFragmentByTag("BottomNav/")
        return -1
    }

    fun pausePlayer() {
        fragmentManager.findFragmentByTag("BottomNav/")
    }

    /**
     * After each back stack change, the fragment on top is marked as showing again if it is a
     * SlideFragment. add clears the flag on the page it covers, so together they keep the flag
     * true on the page in front. The 10 ms post runs the lookup on a later main-loop turn instead
     * of inside the listener call.
     */
    init {
        fragmentManager.addOnBackStackChangedListener {
            Handler(Looper.getMainLooper()).postDelayed({
                val lastFragment = getLastFragment()
                (lastFragment as? SlideFragment)?.isShowingFragment = true
            }, 10)
        }
    }

    /**
     * Set only by "action/complex". The next openDeeplink call publishes a reset for it and sets
     * it back to null, so each stored Uri is reset once.
     */
    private var updateButtonsBeforeAction: Uri? = null

    /**
     * The covered SlideFragment is marked as not showing before the new fragment goes on top. The
     * fragment below stays in the container, and tag serves as both the fragment tag and the back
     * stack name, so back pops exactly this fragment.
     */
    fun add(fragment: Fragment, tag: String, isAnimationEnable: Boolean = true) {
        val lastFragment = getLastFragment()
        (lastFragment as? SlideFragment)?.isShowingFragment = false
        with (fragmentManager.beginTransaction()) {
            // Animations run only when performance mode is off and the caller allows them;
            // setTransition and addDialogFragment always pass false.
            if (!app.sharedPreferencesHelper.isPerformanceEnable() && isAnimationEnable)
                setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
            // commitAllowingStateLoss lets the call work even after the activity state was saved;
            // a change made then may be lost if that state is restored.
            add(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss()
        }
    }

    /**
     * No back stack entry is made, so back does not return to the screen that was replaced. Login,
     * splash, cinema and the bottom navigation come in this way.
     */
    fun replace(fragment: Fragment, tag:String = ""){
        with (fragmentManager.beginTransaction()) {
            replace(containerId, fragment, tag).commitAllowingStateLoss()
        }
    }

    /**
     * Finds the top fragment, skipping those whose class simple name is
     * "SupportRequestManagerFragment" or "zzd" (the same filter as findLastFragment and
     * findPrevFragment).
     */
    fun replaceWithBAck(fragment: Fragment, tag:String = ""){
        val lastFragment = fragmentManager.fragments.filter { it.javaClass.simpleName != "SupportRequestManagerFragment"
                && it.javaClass.simpleName != "zzd"}.lastOrNull()

        // When a RearFrontFragment is on top, the new page goes inside it instead of into the
        // container. A fragment that is not a SlideFragment reaches replaceFragment as null.
        if (lastFragment is RearFrontFragment) {
            lastFragment.replaceFragment(fragment as? SlideFragment)
        }else {
            with(fragmentManager.beginTransaction()) {
                // This path always animates, whatever the performance setting, and adds a back
                // stack entry so back brings the previous screen back.
                setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                replace(containerId, fragment, tag).addToBackStack(tag).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Both back calls go through MainActivity's own back handlers and do nothing when the activity
     * is of another type.
     */
    fun goBack() {
        (activity as? MainActivity)?.onBackPressedFromCommand()
    }
    fun goBackFromWeb() {
        (activity as? MainActivity)?.onBackPressedFromWeb()
    }

    /**
     * The link ends at a custom tab in the accent color. Deeplinks that pages build themselves
     * also end up here through sendDeeplink, the alert, the action sheet and the biometry
     * callbacks.
     */
    fun openURL(url: String?) {
        if (url.isNullOrBlank()) return
        Log.i("openURL", url.decode())
        try {
            val builder = CustomTabsIntent.Builder()
            builder.setToolbarColor(activity.getColorAccent())
            val customTabsIntent = builder.build()

            customTabsIntent.launchUrl(activity, Uri.parse(url))
            // The host check ignores case only for the maps.google.com prefix; the play.google.com
            // test is a plain case-sensitive contains. Links that match either also publish the
            // reset of the button named by their _deep parameter.
            if (url.startsWith("https://maps.google.com", true)
                  || url.contains("play.google.com")
                ) {
                val urlToUri = Uri.parse(url)
                postResetButtonState(urlToUri)
            }
        } catch (e: ActivityNotFoundException) {
            Log.i("AAAA", e.toString())
        } catch (e: RuntimeException) {
        }
    }

    /**
     * Unlike openURL, this hands the link to whatever app handles ACTION_VIEW, with no custom tab.
     * An empty string returns at once and any failure to start is ignored.
     */
    fun openBrowser(url: String) {
        if (url.isEmpty()) return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ignore: Exception) { }
    }

    fun sendDeeplink(path: String) {
        // The scheme comes from R.string.deeplink. For example, path "page/flex" becomes
        // "<scheme>://page/flex" and then goes through openURL.
        val scheme = activity.resources.getString(R.string.deeplink)
        openURL("$scheme://$path")
    }

    fun sendDeeplink(path: String, query: String) {
        // With query "url=/a&transition=modal" the link becomes
        // "<scheme>://page/flex?url=/a&transition=modal". The query is put in as given, with no
        // encoding.
        val scheme = activity.resources.getString(R.string.deeplink)
        openURL("$scheme://$path?$query")
    }

    fun sendPhoneCode(url: String, code: String) {
        (activity as? Auth)?.phoneAuth?.let {
            val lastFragment = getLastFragment() as? CustomPageFragment
            lastFragment?.showLoader()
            it.sendPhoneCode(url, code)
        }
    }


    fun startAuthPhoneNumber(url: String, phone: String, autocompleteUrl: String?) {
        (activity as? Auth)?.phoneAuth?.let {
            val lastFragment = getLastFragment() as? CustomPageFragment
            lastFragment?.showLoader(true)
            it.doLogin(url, phone, autocompleteUrl)
        }
    }

    fun authPhone(data: Uri) {
        // authGoogle and authFacebook follow the same shape: method defaults to GET, a missing url
        // returns, and only POST does anything.
        val method: String = data.getQueryParameter("method") ?: "GET"
        var url: String = data.getQueryParameter("url") ?: return

        // A relative url gets marsUrl in front; for example "/api/login" becomes marsUrl +
        // "/api/login". Any url starting with "http" stays as it is.
        if (!url.startsWith("http")) {
            val config = remoteConfigHelper.MarsConfig()
            url = "${config.marsUrl}${url}"
        }

        if (method == "POST") {
            (activity as? MainActivity)?.viewModel?.let {
                val jsonObject =  JsonObject()
                // Gson's addProperty with a null string stores JSON null, so a missing tokenId
                // goes out as "access_token": null.
                jsonObject.addProperty("access_token",  (activity as? Auth)?.phoneAuth?.tokenId)
                it.postBody(url, jsonObject, "")
            }
        }
    }

    fun authGoogle(data: Uri) {
        val method: String = data.getQueryParameter("method") ?: "GET"
        var url: String = data.getQueryParameter("url") ?: return

        if (!url.startsWith("http")) {
            val config = remoteConfigHelper.MarsConfig()
            url = "${config.marsUrl}${url}"
        }

        if (method == "POST") {
            (activity as? Auth)?.googleAuth?.doLogin(url, {
                val lastFragment = getLastFragment() as? CustomPageFragment
                lastFragment?.showLoader()
            })
        }
    }

    fun authFacebook(data: Uri) {
        val method: String = data.getQueryParameter("method") ?: "GET"
        var url: String = data.getQueryParameter("url") ?: return

        if (!url.startsWith("http")) {
            val config = remoteConfigHelper.MarsConfig()
            url = "${config.marsUrl}${url}"
        }

        if (method == "POST") {
            (activity as? Auth)?.facebookAuth?.doLogin(url)
        }
    }

    /**
     * Dispatches one deeplink. isGuest is not read in this method.
     */
    fun openDeeplink(data: Uri, isGuest: Boolean) {

        // The button of the previous "action/complex" is reset first, whatever this link is.
        updateButtonsBeforeAction?.let { uri ->
            postResetButtonState(uri)
            updateButtonsBeforeAction = null
        }

        data.scheme
        val host = data.host ?: ""

        // Only the last path segment counts, lowercased, so "<scheme>://page/flex" gives "flex". A
        // link with no path gives "".
        var path = data.lastPathSegment?.lowercase(Locale.getDefault()) ?: ""

        // The page names known to this dispatcher; any other name under host "page" is sent to the
        // flex page.
        val pages = arrayOf(
            "settings",
            "faq",
            "feedback",
            "email",
            "chat",
            "call",
            "prompter",
            "custom",
            "ticket",
            "login",
            "openimage",
            "changeavatar",
            "edituserdata",
            "popup",
            "fullscreenad",
            "privacy-notify",
            "stories",
            "movie",
            "article",
            "pinch-onboarding",
            "flex",
            "alert",
            "validate-form",
            "tabs",
            "share",
            "switch",
            "actionsheet"
        )
        // For example, "<scheme>://page/unknown?url=/a" is handled as "page/flex" with url "/a".
        if (host == "page" && !pages.contains(path)) {
            path = "flex"
        }
        // Host "flexible" gets path "flex" whatever its own path is, giving the key
        // "flexible/flex".
        if (host == "flexible") {
            path = "flex"
        }

        // The key is "host/path", or the host alone when the path is empty; for example
        // "<scheme>://splash" gives "splash".
        val type = (if (path.isNotEmpty()) "${host}/${path}" else host).lowercase(Locale.getDefault())

        when (type) {
            "action/dynamic_state" -> {
                // The body is JSON with "id" and "state". When either is missing, nothing changes.
                val bodyObject = data.getQueryParameter("body")?.let { Gson().fromJson(it, JsonObject::class.java) }
                val dynamicBlockId = bodyObject?.get("id")?.asString
                val dynamicBlockState = bodyObject?.get("state")?.asString

                if (dynamicBlockId != null && dynamicBlockState != null) {
                    // Every RearFrontFragment, CustomPageFragment and TabsLifecycleFragment the
                    // manager holds gets the state, not only the one on top, so covered screens
                    // change as well.
                    val fragments = fragmentManager.fragments
                    for (i in fragments.indices) {
                        val fragment = fragments[i]
                        when (fragment) {
                            is RearFrontFragment -> {
                                fragment.setDynamicContainerState(dynamicBlockId, dynamicBlockState)
                            }
                            is CustomPageFragment -> {
                                fragment.setDynamicContainerState(dynamicBlockId, dynamicBlockState)
                            }
                            is TabsLifecycleFragment -> {
                                fragment.setDynamicContainerState(dynamicBlockId, dynamicBlockState)
                            }
                        }
                    }
                }
            }
            "action/pasteboard" -> {
                postResetButtonState(data)
                val url = data.getQueryParameter("url") ?: return
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                // Only the first clip item is read. Double quotes become backslash-quoted, so a"b
                // is sent as a\"b; an empty clipboard sends "".
                val value = clipboard?.primaryClip?.getItemAt(0)?.text?.toString()?.replace("\"","\\\"") ?: ""

                (activity as? MainActivity)?.viewModel?.let {
                    val jsonObject =  JsonObject()
                    jsonObject.addProperty("value", value)
                    it.postBody(url, jsonObject, "")
                }
            }
            "action/biometry" -> {
                postResetButtonState(data)
                val body = data.getQueryParameter("body") ?: return

                // The body carries the success and failure deeplinks and the prompt's title and
                // subtitle.
                val json = Gson().fromJson(body, JsonObject::class.java)
                val success = json.get("success")?.asString
                val failure = json.get("failure")?.asString
                val title = json.get("title")?.asString
                val subtitle = json.get("subtitle")?.asString
                // Without a success link nothing happens, not even the failure link.
                success?.let { successDeeplinkNotNull ->
                    val biometry = BiometricAndPasswordAuth()
                    if (biometry.isBiometricOrPasswordAvailable(ctx)) {
                        // The first lambda opens the success link. The second, whatever its
                        // argument, opens the failure link; openURL ignores a null failure.
                        val callback = biometry.instanceOfBiometricPrompt(ctx, {
                            openURL(successDeeplinkNotNull)
                        }, { _ ->
                            openURL(failure)
                        })
                        callback?.authenticate(biometry.getPromptInfo(title, subtitle))
                    } else {
                        failure?.let {
                            openURL(it)
                        }
                    }
                }
            }
            "action/notifications" -> {
                postResetButtonState(data)
                val url = data.getQueryParameter("url") ?: return
                // From Android 13, POST_NOTIFICATIONS is a runtime permission. When it is granted,
                // notifications are enabled and the link opens right away; otherwise the link is
                // kept in urlAfterRequestPostNotifications for after the permission request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionHelper.isPermissionGranted(ctx, Manifest.permission.POST_NOTIFICATIONS)) {
                        (activity as? MainActivity)?.permissionHelper?.enableNotifications()
                        openURL(url)
                    } else {
                        (activity as? MainActivity)?.viewModel?.urlAfterRequestPostNotifications = url
                        (activity as? MainActivity)?.permissionHelper?.requestPermissionsIfNeeded(ctx, Permissions.MY_PERMISSIONS_REQUEST_POST_NOTIFICATIONS, arrayListOf(Manifest.permission.POST_NOTIFICATIONS))
                    }

                } else {
                    (activity as? MainActivity)?.permissionHelper?.enableNotifications()
                    openURL(url)
                }
            }
            "action/phoneauthnumber" -> {
                postResetButtonState(data)
                val url = data.getQueryParameter("url") ?: return

                val autocompleteUrl = data.getQueryParameter("autocompleteUrl")
                val formId = data.getQueryParameter("formId") ?: ""
                // Reads the form that the container fragment holds under formId. When there is no
                // FormFragment, "{}" is used, so no "phone" is found and nothing is sent.
                val fragment = fragmentManager.findFragmentById(containerId) as? FormFragment
                val currentData = fragment?.getBody(formId) ?: "{}"
                val jsonObject = Gson().fromJson(currentData, JsonObject::class.java)
                jsonObject.get("phone")?.asString?.let {
                    startAuthPhoneNumber(url, it, autocompleteUrl)
                }
            }
            "action/usagerequest" -> {
                val url = data.getQueryParameter("url") ?: return
                openURL(url)
            }
            "action/pinchprivacy" -> {
                // Opens the link kept in PureHelper.userDataUrl in a custom tab whose URL bar
                // hides on scroll.
                val userDataUrl = PureHelper.userDataUrl
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setUrlBarHidingEnabled(true)
                    .build()
                customTabsIntent.launchUrl(ctx, Uri.parse(userDataUrl))
            }
            "page/custom", "page/*", "flexible/*" -> {
                // goToRearFront reads its own parameters from the raw query string, not through
                // getQueryParameter.
                goToRearFront(data)
            }
            "splash" -> goToSplash()
            "action/location" -> {
                postResetButtonState(data)
                val url = data.getQueryParameter("url") ?: return
                // Below Android 6 location permissions are granted at install, so the "always"
                // state is stored and the link opens at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    (activity as? MainActivity)?.permissionHelper?.enableLocationPermissionAlways()
                    openURL(url)
                    return
                }

                // ACCESS_BACKGROUND_LOCATION joins the list only on exactly API 29. There it can
                // be asked for together with the foreground ones.
                val permissions = arrayListOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }

                if ((activity as? MainActivity)?.permissionHelper?.isPermissionsGranted(activity, permissions) == true) {
                    // From API 29 the stored state depends on background access: for example, on
                    // API 30 with only coarse and fine granted, "in use" is stored before the link
                    // opens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if ((activity as? MainActivity)?.permissionHelper?.isPermissionsGranted(activity, arrayListOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) == true) {
                            (activity as? MainActivity)?.permissionHelper?.enableLocationPermissionAlways()
                        } else {
                            (activity as? MainActivity)?.permissionHelper?.enableLocationPermissionInUse()
                        }
                    } else {
                        (activity as? MainActivity)?.permissionHelper?.enableLocationPermissionAlways()
                    }
                    openURL(url)
                } else {
                    (activity as? MainActivity)?.viewModel?.urlAfterRequest = url
                    (activity as? MainActivity)?.permissionHelper?.requestPermissionsIfNeeded(activity, Permissions.MY_PERMISSIONS_REQUEST_LOCATION, permissions)
                }
            }
            "action/reload_tab" -> {
                val defaultUrl = data.getQueryParameter("url")
                val tab = data.getQueryParameter("tab")
                (tab ?: return).let { tabIndex ->
                    (findTabsFragment() as? TabsLifecycleFragment)?.reloadTab(tabIndex.toInt(), defaultUrl)
                }
            }
            "email-confirmation" -> {
                val url = data.getQueryParameter("url") ?: return
                with (app.remoteConfigHelper.MarsConfig()) {
                    // The link is URL-encoded as UTF-8 before it becomes the "url" query of the
                    // AppRouter call; for example "a b&c" turns into "a+b%26c".
                    val encodedUrl = URLEncoder.encode(url, "utf-8")
                    (activity as? MainActivity)?.viewModel?.let {
                        it.getAppRoute("$marsUrl/api/AppRouter?url=$encodedUrl")
                    }
                }
            }
            "action/bluetooth" -> {
                postResetButtonState(data)
                val url = data.getQueryParameter("url") ?: return
                // When Bluetooth is off, the link is kept in urlAfterRequest before anything else,
                // so it is there both after a permission answer and after the enable request.
                if(!activity.isBluetoothEnabled()) {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    (activity as? MainActivity)?.viewModel?.urlAfterRequest = url
                    // From Android 12 the enable request needs BLUETOOTH_CONNECT. Without it, only
                    // the permission is asked for here and the branch returns.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val permissions = arrayListOf(Manifest.permission.BLUETOOTH_CONNECT)
                        if ((activity as? MainActivity)?.permissionHelper?.isPermissionsGranted(activity, permissions) != true) {
                            (activity as? MainActivity)?.permissionHelper?.requestPermissionsIfNeeded(activity, Permissions.MY_PERMISSIONS_REQUEST_BLUETOOTH_CONNECTION,
                                permissions)
                            return
                        }
                    }
                    try {
                        // The enable request returns to the activity with RequestCode.BLUETOOTH.
                        // If it cannot start, the stored link is cleared and opened right away
                        // instead.
                        activity.startActivityForResult(enableBtIntent, RequestCode.BLUETOOTH)
                    }catch (e: Exception) {
                        (activity as? MainActivity)?.viewModel?.urlAfterRequest = null
                        openURL(url)
                    }
                } else {
                    (activity as? MainActivity)?.permissionHelper?.enableBluetoothPermission()
                    openURL(url)
                }
            }
            "page/validate-form" -> {
                val formGroupId = data.getQueryParameter("formGroupId") ?: ""
                // A tabs screen is checked by class simple name; its active tab does the
                // validating. Any other container fragment validates only if it is a
                // ValidateFormFragment.
                val fragment = findCurrentFragment()
                if (fragment?.javaClass?.simpleName == "TabsLifecycleFragment") {
                    ((fragment as? TabsLifecycleFragment)?.activeFragment as? ValidateFormFragment)?.validate(formGroupId)
                } else {
                    (fragment as? ValidateFormFragment)?.validate(formGroupId)
                }
            }
            "page/alert" -> {
                val titleMessage = data.getQueryParameter("title")
                val message = data.getQueryParameter("message")
                val leftButtonTitle = data.getQueryParameter("leftButtonTitle")
                val leftButtonAction = data.getQueryParameter("leftButtonAction")
                val rightButtonTitle = data.getQueryParameter("rightButtonTitle")
                val rightButtonAction = data.getQueryParameter("rightButtonAction")

                // The left button is the positive one and the right button the negative one. Each
                // opens its action through openURL, so a missing action just closes the dialog.
                val builder = AlertDialog
                    .Builder(ctx)
                    .setTitle(titleMessage)
                    .setMessage(message)
                    .setNegativeButton(rightButtonTitle) { _, _ ->
                        openURL(rightButtonAction)
                    }
                    .setPositiveButton(leftButtonTitle) { _, _ ->
                        openURL(leftButtonAction)
                    }
                builder.create()
                val dialog = builder.show()
                // setTextColorBrand gets the dialog only after show().
                setTextColorBrand(dialog)
            }
            "page/share" -> {
                postResetButtonState(data)
                share(data)
            }
            "action/addevent" -> {
                postResetButtonState(data)
                val requestPermissions = arrayListOf(Manifest.permission.READ_CALENDAR,
                    Manifest.permission.WRITE_CALENDAR)

                // From Android 6 the event needs both calendar permissions. Without them, the
                // built intent waits in calendarIntentAfterRequestPermissions while they are
                // requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if ((activity as? MainActivity)?.permissionHelper?.isPermissionsGranted(activity, requestPermissions) == true) {
                        startCalendarActivity(getCalendarIntent(data))
                        getCalendarIntent(data)
                    } else {
                        (activity as? MainActivity)?.viewModel?.calendarIntentAfterRequestPermissions = getCalendarIntent(data)
                        (activity as? MainActivity)?.permissionHelper?.requestPermissionsIfNeeded(activity, Permissions.MY_PERMISSIONS_REQUEST_CALENDAR,
                            requestPermissions)
                    }
                } else {
                    startCalendarActivity(getCalendarIntent(data))
                }
            }
            "action/badge" -> {
                // This link only resets the button named by _deep.
                postResetButtonState(data)
            }
            "action/input" -> {
                postResetButtonState(data)
                with(data.getQueryParameter("body") ?: return) {
                    // The body is read into an InputAction and handed to the container fragment
                    // when it is a BaseFragment.
                    val action = Gson().fromJson(this, InputAction::class.java)
                    (findCurrentFragment() as? BaseFragment<*, *>)?.setInputAction(action)
                }
            }
            "action/pause" -> {
                postResetButtonState(data)
                with(data.getQueryParameter("body") ?: return) {
                    Gson().fromJson(this, JsonObject::class.java).get("id")?.asString?.let { id ->
                        val onPause = data.getBooleanQueryParameter("onpause", true)
                        (findCurrentFragment() as? BaseFragment<*, *>)?.apply {
                            this.view?.let {
                                // findViewWithTag compares tags with equals, so the video is found
                                // only if a TagMediaForStoriesWithHolder built from the same id
                                // counts as equal to the one on the view.
                                it.findViewWithTag<View>(TagMediaForStoriesWithHolder(id))?.let {  item ->
                                    (item.tag as? TagMediaForStoriesWithHolder)?.let{ tag ->
                                        tag.media142BaseHolder?.apply {
                                            if (onPause) pauseVideoStory() else playVideoStory()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            "action/press" -> {
                postResetButtonState(data)
                with(data.getQueryParameter("body") ?: return) {
                    // The body's "id" goes to setPressAction of the container fragment; a body
                    // without "id" does nothing.
                    Gson().fromJson(this, JsonObject::class.java).get("id")?.asString?.let {
                        (findCurrentFragment() as? BaseFragment<*, *>)?.setPressAction(it)
                    }
                }
            }
            "action/switch_tab" -> {
                // The tab index is read as an Int and selected on the first TabsLifecycleFragment
                // in the manager; a missing tab returns.
                val tab = data.getQueryParameter("tab") ?: return
                (findTabsFragment() as? TabsLifecycleFragment)?.selectTab(tab.toInt())
            }
            "action/phoneauthcode" -> {
                postResetButtonState(data)
                val url = data.getQueryParameter("url") ?: return

                // The same form lookup as "action/phoneauthnumber", but the "code" field is taken
                // and sent with sendPhoneCode.
                val formId = data.getQueryParameter("formId") ?: ""
                val fragment = fragmentManager.findFragmentById(containerId) as? FormFragment
                val currentData = fragment?.getBody(formId) ?: "{}"
                val jsonObject = Gson().fromJson(currentData, JsonObject::class.java)
                jsonObject.get("code")?.asString?.let {
                    sendPhoneCode(url, it)
                }
            }
            "page/flex" -> {
                var formIdOrUrl = data.getQueryParameter("url") ?: ""
                // The transition defaults to "push". "pop" and "dismiss" both just go back.
                val transition = data.getQueryParameter("transition") ?: "push"
                when (transition) {
                    "pop"  -> {
                        goBack()
                        return
                    }
                    "dismiss"  -> {
                        goBack()
                        return
                    }
                    "close"  -> {
                        // On "close", a relative non-empty url gets marsUrl in front. The fragment
                        // under the top one is refreshed with it if it is Refreshable, then back
                        // runs. An empty url is passed to refresh as "".
                        if (!formIdOrUrl.startsWith("http") && formIdOrUrl.isNotEmpty()) {
                            val config = remoteConfigHelper.MarsConfig()
                            formIdOrUrl = "${config.marsUrl}${formIdOrUrl}"
                        }
                        (findPrevFragment() as? Refreshable)?.refresh(formIdOrUrl)
                        goBack()
                        return
                    }
                    "push" -> {
                        (fragmentManager.fragments.lastOrNull() as? RearFrontFragment)?.let {
                            it.refresh(formIdOrUrl, data.toString())
                            return
                        }
                    }
                }
                // Transitions other than the ones handled above, such as "modal" or "fullscreen",
                // go on to open a page, but only when a url was given.
                if (formIdOrUrl.isEmpty() ) return
                // The reset is a preview-screen reset, so the button is looked for on the fragment
                // under the top one, or on the top one when it is alone.
                postResetButtonState(data, true)

                val allowDismiss = data.getQueryParameter("allowDismiss")
                // Only "false" or "0" turn dismissing off; a missing allowDismiss leaves it on.
                val disableDismiss = allowDismiss == "false" || allowDismiss == "0"

                goToCustomPage(formIdOrUrl, transition, disableDismiss, data.getQueryParameter("background"))
            }
            "page/tabs" -> {
                val tabsList = data.getQueryParameter("list") ?: ""
                // The tab list goes through as a raw string, "" when missing, and "style" only
                // when given.
                goToTabsPage(tabsList, data.getQueryParameter("transition") ?: "push", data.getQueryParameter("style"))
            }
            "action/fullscreen" -> {
                postResetButtonState(data)
                with(data.getQueryParameter("body") ?: return) {
                    // The video is found by the same tag match as "action/pause", and its player
                    // view's onFullVideo runs if it is set.
                    Gson().fromJson(this, JsonObject::class.java).get("id")?.asString?.let { id ->
                        (findCurrentFragment() as? BaseFragment<*, *>)?.let {
                            it.view?.findViewWithTag<View>(TagMediaForStoriesWithHolder(id))?.let { view ->
                                (view.tag as? TagMediaForStoriesWithHolder)?.let { tag ->
                                    tag.media142BaseHolder?.playerView?.onFullVideo?.let {
                                        it()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            "action/complex" -> {
                // The Uri is kept rather than reset here; the next deeplink resets its button at
                // the start of openDeeplink.
                updateButtonsBeforeAction = data

                val method = data.getQueryParameter("method") ?: "GET"
                var url = data.getQueryParameter("url") ?: return
                if (!url.startsWith("http")) {
                    val config = remoteConfigHelper.MarsConfig()
                    url = "${config.marsUrl}${url}"
                }

                if (method == "POST") {
                    val formId = data.getQueryParameter("formId") ?: ""
                    val parameterField = data.getQueryParameter("body") ?: "{}"
                    // For POST, the body JSON ("{}" when missing) is merged with the form that the
                    // container FormFragment holds under formId, and the url is decoded before it
                    // is posted.
                    val parameter = Gson().fromJson(parameterField, JsonObject::class.java)
                    val fragment = fragmentManager.findFragmentById(containerId) as? FormFragment
                    val currentData = fragment?.getBody(formId) ?: "{}"
                    val jsonObject = Gson().fromJson(currentData, JsonObject::class.java)
                    parameter.merge(*arrayOf(jsonObject))
                    (activity as? MainActivity)?.viewModel?.postPageComplex(url.decode(), parameter)
                } else {
                    // A GET whose url contains "Logout" only asks the container fragment for
                    // string data and goes no further.
                    if (url.contains("Logout")) {
                        (findCurrentFragment() as? GetDatable)?.getStringData(url.decode())
                        return
                    }

                    val bodyField: String? = data.getQueryParameter("body")

                    // The GET query comes from the body JSON merged with add_query, or from
                    // add_query alone when there is no body. With neither, the url stays as it is.
                    var parameter: JsonObject? = bodyField?.let { Gson().fromJson(it, JsonObject::class.java) }
                    val addQuery = data.getQueryParameter("add_query")
                    addQuery?.let {
                        parameter?.let {
                            it.merge(*arrayOf(Gson().fromJson(addQuery, JsonObject::class.java)))
                        } ?: run {
                            parameter = Gson().fromJson(addQuery, JsonObject::class.java)
                        }
                    }
                    parameter?.let {param ->
                        if (!url.contains("?")) url += "?"
                        for (key in param.keySet()) {
                            url += "&${key}=${param.get(key).asString}"
                        }
                    }
                    (activity as? MainActivity)?.viewModel?.getPageComplex(url.decode())
                }
            }
            "action/rateapp" -> {
                val manager = ReviewManagerFactory.create(activity)
                // The review request finishes asynchronously, and the flow is launched only when
                // it succeeds. The review API does not report whether a review was shown.
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo = task.result
                        val flow = manager.launchReviewFlow(activity, reviewInfo)
                        flow.addOnCompleteListener { _ -> }
                    }
                }
            }
            "action/refresh" -> {
                postResetButtonState(data)
                val url = data.getQueryParameter("url") ?: return

                (findCurrentFragment() as? Refreshable)?.let {
                     it.refresh(url)
                }
            }
            "action/auth" -> {
                val authType = data.getQueryParameter("authType") ?: ""
                // authType is compared with the type of each AuthType; any other value, or none,
                // does nothing.
                when (authType) {
                    AuthType.Google.type -> {
                        authGoogle(data)
                    }
                    AuthType.Facebook.type -> {
                        authFacebook(data)
                    }
                    AuthType.Phone.type -> {
                        authPhone(data)
                    }
                }
            }
            "action/link" -> {
                val target = data.getQueryParameter("target") ?: ""
                val url = data.getQueryParameter("url") ?: ""
                // A "push" target opens the raw url as a custom page with the player paused,
                // "inapp" and "browser" decode it first, and "refresh" reloads the container
                // fragment; any other target does nothing.
                when (target) {
                    "push" -> goToCustomWithPause(url, "")
                    "inapp" -> openURL(url.decode())
                    "browser" -> openBrowser(url.decode())
                    "refresh" -> reload()
                }
            }
            "action/wallet_json" -> {
                val url = data.getQueryParameter("url") ?: return
                (activity as? MainActivity)?.viewModel?.getWalletJson(url)
            }
            "action/send_email" -> {
                val body = data.getQueryParameter("body")
                body?.let {bodyData ->
                    val json = Gson().fromJson(bodyData, JsonObject::class.java)
                    val email = json.get("email")?.asString
                    val subject = json.get("subject")?.asString
                    val body = json.get("body")?.asString

                    try {
                        val uri = Uri.parse("mailto:$email?subject=$subject${body?.let { "&body=$it" } ?: ""}")
                        val  intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject.toString())
                        body?.let {
                            intent.putExtra(Intent.EXTRA_TEXT, it)
                        }
                        try {
                            activity.startActivity(intent)
                        } catch (ignore: Exception) { }
                    } catch (ignore: ActivityNotFoundException) {

                    }

                }

            }
            "action/api" -> {
                // Works like "action/complex" with these differences: no button is kept for a
                // later reset, POST goes to postBody with "_deep" (default ""), and GET hands the
                // url to the container fragment's getData.
                val group = data.getQueryParameter("group")
                val method = data.getQueryParameter("method") ?: "GET"
                var url = data.getQueryParameter("url") ?: return
                if (!url.startsWith("http")) {
                    val config = remoteConfigHelper.MarsConfig()
                    url = "${config.marsUrl}${url}"
                }
                if (method == "POST") {
                    val deep = data.getQueryParameter("_deep") ?: ""
                    val formId = data.getQueryParameter("formId") ?: ""
                    val parameterField = data.getQueryParameter("body") ?: "{}"
                    val parameter = Gson().fromJson(parameterField, JsonObject::class.java)
                    val fragment = fragmentManager.findFragmentById(containerId) as? FormFragment
                    val currentData = fragment?.getBody(formId) ?: "{}"
                    val jsonObject = Gson().fromJson(currentData, JsonObject::class.java)
                    parameter.merge(*arrayOf(jsonObject))
                    (activity as? MainActivity)?.viewModel?.postBody(url.decode(), parameter, deep)
                } else {
                    if (url.contains("Logout")) {
                        (findCurrentFragment() as? GetDatable)?.getStringData(url.decode())
                        return
                    }
                    // For GET, "_deep" defaults to "0", and "group" (or "") names the fragment
                    // that gets the data, with 0 as the third argument.
                    val deep = data.getQueryParameter("_deep") ?: "0"
                    val bodyField: String? = data.getQueryParameter("body")
                    val fragmentId = group ?: ""

                    var parameter: JsonObject? = bodyField?.let { Gson().fromJson(it, JsonObject::class.java) }

                    val addQuery = data.getQueryParameter("add_query")
                    addQuery?.let {
                        parameter?.let {
                            it.merge(*arrayOf(Gson().fromJson(addQuery, JsonObject::class.java)))
                        } ?: run {
                            parameter = Gson().fromJson(addQuery, JsonObject::class.java)
                        }
                    }

                    parameter?.let { param ->
                        if (!url.contains("?")) url += "?"
                        for (key in param.keySet()) {
                            url += "&${key}=${param.get(key).asString}"
                        }
                    }
                    (findCurrentFragment() as? GetDatable)?.getData(url.decode(), deep, 0, fragmentId)
                }
            }
            "action/injected-web" -> {
                postResetButtonState(data)
                // The first web view block found under the top fragment's root view is used;
                // without one nothing happens.
                val currentFragment = findLastFragment() as? BaseFragment<*, *>
                val rootView = currentFragment?.binding?.root
                if (currentFragment is BaseFragment<*, *> && rootView != null) {
                    val listViewsWithTag = arrayListOf<View>()
                    currentFragment.findViews(rootView, "", FindingViewType.VIEW_WEB_VIEW_150, listViewsWithTag)
                    (listViewsWithTag.firstOrNull()?.tag as? WebView150BlockTag)?.let {
                        val webView = it.webViewHolder?.webView

                        webView?.let {
                            val javaScriptCode = data.getQueryParameter("url") ?: return

                            // The url parameter is either a deeplink in this app's scheme (case
                            // ignored), which the web view loads, or JavaScript whose result is
                            // opened as a link.
                            if (javaScriptCode.startsWith(
                                    app.applicationContext.resources.getString(R.string.deeplink) + "://", true)
                            ) {
                                it.load(javaScriptCode)
                            } else {
                                it.evaluateJavascript(javaScriptCode) { value ->
                                    value?.let { newValue ->
                                        if (newValue.length > 3) {
                                            if (newValue[0] == '"'
                                                && newValue[newValue.length - 1] == '"'
                                            ) {
                                                openURL(newValue.substring(1, newValue.length - 1))
                                            } else {
                                                openURL(newValue.substring(0, newValue.length))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            "action/wallet" -> {
                val url = data.getQueryParameter("url") ?: return
                (activity as? MainActivity)?.viewModel?.getWalletUrl(url)
                Log.e("TESTTT", url)
            }
            "action/adformrequest" -> {
                val url = data.getQueryParameter("url") ?: return
                openURL(url)
            }
            "page/actionsheet" -> {
                val message = data.getQueryParameter("message")
                val buttons = data.getQueryParameter("buttons")
                try {
                    val listActionSheet = mutableListOf<ActionSheetButton>()
                    // "buttons" must be a JSON array. An invalid or missing array raises
                    // JSONException, and then no sheet shows.
                    val jsonArray = JSONArray(buttons ?: "")
                    val gson = Gson()
                    for (i in 0 until jsonArray.length()) {
                        try {
                            // Each element is read into an ActionSheetButton on its own, so one
                            // bad element is skipped and the others stay.
                            gson.fromJson(jsonArray.get(i).toString(), ActionSheetButton::class.java)?.let {
                                listActionSheet.add(it)
                            }
                        } catch (ignore: JsonSyntaxException) { }
                    }
                    if (listActionSheet.isNotEmpty()) {
                        val dialog = BottomSheetDialog(activity)
                        val layout = activity.layoutInflater.inflate(R.layout.bottom_sheet_dialog, null) as? LinearLayout
                        // The titles keep the order of listActionSheet, so index also picks the
                        // button's action on click. A null title shows as "".
                        listActionSheet.map { it.title ?: "" }.forEachIndexed { index, buttonTitle ->
                            val divider = View(activity)
                            divider.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2)
                            // A 2 px divider comes before every item. The first one, after the
                            // message title, is darker and gets a color only when there is a
                            // message. With a message and three buttons the sheet reads: title,
                            // divider, item, divider, item, divider, item.
                            if (index == 0) {
                                message?.let {
                                    val titleView = activity.layoutInflater.inflate(R.layout.bottom_sheet_title_dialog, null)
                                    titleView.findViewById<TextView>(R.id.textView)?.text = it
                                    layout?.addView(titleView)
                                    divider.setBackgroundColor(Color.parseColor("#b5b5b5"))
                                }
                            } else {
                                divider.setBackgroundColor(Color.parseColor("#cfcfcf"))
                            }
                            layout?.addView(divider)
                            val itemView = activity.layoutInflater.inflate(R.layout.bottom_sheet_item_dialog, null)
                            // A tap opens the button's action and then closes the sheet.
                            itemView.setOnClickListener {
                                openURL(listActionSheet.getOrNull(index)?.action)
                                dialog.dismiss()
                            }
                            itemView.findViewById<TextView>(R.id.textView)?.text = buttonTitle
                            layout?.addView(itemView)
                        }
                        dialog.setContentView(layout as View)
                        dialog.show()
                    }
                } catch (ignore: JSONException) { }
            }
            else -> {}

        }
    }

    private fun getCalendarIntent(data: Uri): Intent? {
        // Returns null when there is no body or the body reads as null; otherwise the event
        // becomes an ACTION_EDIT intent for the calendar's event type.
        data.getQueryParameter("body")?.let { bodyStr ->
            Gson().fromJson(bodyStr, CalendarEvent::class.java)?.let { eventModel ->
                val title = eventModel.title
                val startDate = eventModel.startDate
                val duration = eventModel.duration

                val calendar = Calendar.getInstance()
                // Joda's DateTime(Object) reads startDate as an instant, and a null instant means
                // now. The time then goes through a Calendar to reach epoch millis for
                // "beginTime".
                val startTime = DateTime(startDate)
                calendar.time = startTime.toDate()

                val description = eventModel.notes
                val intent = Intent(Intent.ACTION_EDIT)
                intent.setType("vnd.android.cursor.item/event")
                intent.putExtra("beginTime", calendar.timeInMillis)
                intent.putExtra("title", title)
                intent.putExtra("description", description)
                intent.putExtra("duration", duration)

                return intent
            }
        }
        return null
    }

    fun startCalendarActivity(intent: Intent?): Unit? {
        // Returns null when the intent is null or the activity is not a MainActivity. The intent
        // starts with request code 2000, and every exception while starting it is swallowed.
        return intent?.let {
            try {
                (activity as? MainActivity)?.startActivityForResult(it, 2000)
            } catch (ignore: ActivityNotFoundException) {
            } catch (ignore: RuntimeException) {
            } catch (ignore: Exception) {
            }
        }
    }

    private fun findCurrentFragment(): Fragment? {
        // The fragment shown in the container. This can differ from getLastFragment and
        // findLastFragment, which scan every fragment the manager holds.
        return fragmentManager.findFragmentById(containerId)
    }

    private fun postResetButtonState(data: Uri, isPreviewScreen: Boolean = false, isNeedDelay: Boolean = true) {
        // A preview-screen reset looks at the fragment under the top one (or the top one when it
        // is alone); otherwise it looks at the top one.
        val fragment = if (isPreviewScreen) findPrevFragment(true)  else findLastFragment()
        // Nothing is published unless the link has "_deep". The button holder is taken from the
        // view tagged TagDeepWithData(deep) right now, and is null if no such view is found.
        data.getQueryParameter("_deep")?.let { deepNotNull ->
            val holder = (fragment?.view?.findViewWithTag<View>(TagDeepWithData(deepNotNull))?.tag as? TagDeepWithData)
                ?.button144Holder
            // The PublishState goes to publishRequestState after 1000 ms by default, or right away
            // when isNeedDelay is false; every call here keeps the delay.
            Handler(Looper.getMainLooper()).postDelayed({
                (activity as? MainActivity)?.viewModel?.publishRequestState?.postValue(
                    PublishState(deepNotNull, true, isPreviewScreen, holder))
            }, if (isNeedDelay) 1000 else 0 )
        }
    }

    private fun goToSplash() {
        replace(SplashFragment())
    }

    private fun goToCustomPage(url: String, transition: String, disableDismiss: Boolean = false, backgroundColor : String? = null) {
        if (url.isEmpty()) return
        // "modal" builds a CustomPageFragmentDialog with url, background and transition. Any other
        // transition builds a CustomPageFragment.
        val fragment =  if (transition == "modal" ) {
            val dialog = CustomPageFragmentDialog()
            dialog.arguments = Bundle().also {
                it.putString("url", url)
                it.putString("bg", backgroundColor)
                it.putString("transition", transition)
            }

            dialog
        } else {
            val otherFragment = CustomPageFragment()
            otherFragment.arguments = Bundle().also { bundle ->
                bundle.putString("url", url)
                bundle.putInt("position", -1)
                bundle.putString("gaEvantType", "Custom")
                // needLoad is true for every transition but "push" and "modal"; for example
                // "fullscreen" gives true and "push" gives false.
                bundle.putBoolean("needLoad", transition != "push" && transition != "modal")
                bundle.putString("transition", transition)
                bundle.putString("bg", backgroundColor)
            }
            otherFragment
        }
        setTransition(fragment,transition,disableDismiss)
    }

    private fun goToTabsPage(list: String, transition: String, styleTab: String?) {
        // The tab list string goes under TabsFragment.Args.List, and the style only when one is
        // given.
        val fragment = TabsLifecycleFragment()
        fragment.arguments = Bundle().also { bundle ->
            bundle.putString( TabsFragment.Args.List.value, list)
            styleTab?.let {
                bundle.putString( TabsFragment.Args.Style.value, styleTab)
            }
        }
        setTransition(fragment,transition)
    }

    /**
     * The keyboard is hidden before any page change.
     */
    private fun setTransition(fragment: Fragment, transition: String, disableDismiss: Boolean = false){
        (activity as? MainActivity)?.let { KeyboardUtil.hideKeyboard(activity = it) }

        when (transition) {
            "fullscreen" -> {
                // "fullscreen" adds the page on top of the current one, with no animation.
                add(fragment, "", false)
            }
            "modal" -> {
                // "modal" shows only a SlideFragment, as the front of a new RearFrontFragment; any
                // other fragment is not shown.
                if (fragment is SlideFragment) {
                    val  rearFront = RearFrontFragment()
                    rearFront.frontFragment = fragment
                    val bundle = Bundle()
                    bundle.putBoolean("isFirstDialog", true) // always
                    bundle.putBoolean("isCollapsed", false)
                    bundle.putString("background", "#F00")
                    // "disableDismiss" goes into the bundle only when it is true.
                    if (disableDismiss) {
                        bundle.putBoolean("disableDismiss", disableDismiss)
                    }
                    rearFront.arguments = bundle
                    add(rearFront, "", false)
                }
            }
            "push" -> {
                // "push" slides the page in with a back stack entry, or swaps it inside a
                // RearFrontFragment on top; any other name replaces the container with no way
                // back.
                replaceWithBAck(fragment)
            }
            else ->  replace(fragment)
        }
    }

    fun goToRearFront(data: Uri) {
        // Parameters come from splitting the raw query on "&", so values stay URL-encoded, unlike
        // getQueryParameter. Without "?", indexOf gives -1 and the whole link is split.
        val args = data.toString().substring(data.toString().indexOf("?") + 1,
                data.toString().length).split("&")
        // The match is case-sensitive, so "url=" is not found inside "rearUrl=" or "frontUrl=".
        val firstCustomUrl = args.firstOrNull { it.contains("url=") }?.getValueByKey("url=").defaultIfNullOrEmpty("")
        val rearJson = args.firstOrNull { it.contains("rearJson=") }?.getValueByKey("rearJson=").defaultIfNullOrEmpty("")
        val rearUrl = args.firstOrNull { it.contains("rearUrl=") }?.getValueByKey("rearUrl=").defaultIfNullOrEmpty("")
        val frontJson = args.firstOrNull { it.contains("frontJson=") }?.getValueByKey("frontJson=").defaultIfNullOrEmpty("")
        val frontUrl = args.firstOrNull { it.contains("frontUrl=") }?.getValueByKey("frontUrl=").defaultIfNullOrEmpty("")
        // A title is shown unless the value is exactly "false"; a missing parameter keeps it.
        val rearNeedsTitle = args.firstOrNull { it.contains("rearNeedsTitle=") }?.getValueByKey("rearNeedsTitle=") != "false"
        val frontNeedsTitle = args.firstOrNull { it.contains("frontNeedsTitle=") }?.getValueByKey("frontNeedsTitle=") != "false"
        // Read before the new fragment is added, so it describes what is on top now.
        val isDialog = isFirstDialog()
        val rearFront = RearFrontFragment()
        // For example, "?rearUrl=/a&frontUrl=/b" gives a rear page for /a and a front dialog for
        // /b, with isCollapsed true.
        if (rearUrl.isNotEmpty()) {
            val customFragment = CustomPageFragment()
            customFragment.arguments = Bundle().also { bundle ->
                bundle.putString("url", rearUrl)
                bundle.putBoolean("needLoadForParent", true)
                bundle.putBoolean("rearNeedsTitle", rearNeedsTitle)
                // The background goes to the rear page only when there is no front page; otherwise
                // the front dialog takes it.
                if (firstCustomUrl.isEmpty() && frontUrl.isEmpty()) {
                    data.getQueryParameter("background")?.let {
                        bundle.putString("bg", it)
                    }
                }
            }
            rearFront.rearFragment = customFragment
        }
        if (firstCustomUrl.isNotEmpty() || frontUrl.isNotEmpty()) {
            val customFragmentDialog = CustomPageFragmentDialog()
            customFragmentDialog.arguments = Bundle().also { bundle ->
                bundle.putString("url", frontUrl.defaultIfNullOrEmpty(firstCustomUrl))
                data.getQueryParameter("background")?.let {
                    bundle.putString("bg", it)
                }
                bundle.putBoolean("frontNeedsTitle", frontNeedsTitle)
            }
            rearFront.frontFragment = customFragmentDialog
        }
        rearFront.arguments = Bundle().also { bundle ->
            bundle.putBoolean("isFirstDialog", isDialog)
            bundle.putBoolean("isCollapsed", rearFront.rearFragment != null)
        }
        add(rearFront, "rearFront", false)
    }

    fun goToCustom(url: String, fromUrl: String, from: String? =null, rearNeedsTitle: Boolean = true) {
            // With performance mode off, the page is a CustomPageFragmentDialog that
            // addDialogFragment wraps in a sheet; with it on, a plain CustomPageFragment is added.
            val firstDialog: SlideFragment = if (!app.sharedPreferencesHelper.isPerformanceEnable()) {
                CustomPageFragmentDialog()
            } else {
                CustomPageFragment()
            }

            firstDialog.isScrollEnable = false

            firstDialog.arguments = Bundle().also {
                it.putString("url", url)
                it.putString("fromUrl", fromUrl)
                it.putString("from", from)
                it.putBoolean("needLoad", true)
                it.putString("bg", "#ffffff")
                it.putBoolean("needLoadForParent", true)
                it.putBoolean("rearNeedsTitle", rearNeedsTitle)
                it.putString("transition", "push") // the page goes back, not out of the app
            }
            // With performance mode off, the tag becomes "bottom-dialog/custom/"; playVideoReturn
            // looks under both tags for this reason.
            addDialogFragment(firstDialog, "custom/")
    }

    private fun addDialogFragment(page: SlideFragment, pageTag: String, isWhite: Boolean = true, targetFragment: Fragment? = null) {
        var fragment = page
        var tag = pageTag
        // With performance mode off, the page is wrapped in a KinoDialogFragment tagged
        // "bottom-dialog/" + tag; for example "help/" becomes "bottom-dialog/help/". With it on,
        // the page is added as it is.
        if (!app.sharedPreferencesHelper.isPerformanceEnable()) {
            val isDialog = isFirstDialog()
            tag = "bottom-dialog/${tag}"
            val dialog  = KinoDialogFragment()
            // A given target fragment is linked to the dialog with request code 4009.
            targetFragment?.let { dialog.setTargetFragment(it, 4009) }

            dialog.fragment = page

            dialog.arguments = Bundle().also {
                it.putBoolean("isWhite", isWhite)
                it.putBoolean("isFirstDialog", isDialog)
            }
            fragment = dialog
        }

        add(fragment, tag, false)
    }

    private fun isFirstDialog(): Boolean {
        // True unless the very last fragment in the manager is a KinoDialogFragment or a
        // RearFrontFragment; unlike getLastFragment, nothing is skipped.
        return fragmentManager.fragments.last() !is KinoDialogFragment
                && fragmentManager.fragments.last() !is RearFrontFragment
    }

    fun goToCustomWithPause(url: String, fromUrl: String, from: String? =null) {
        pausePlayer()
        goToCustom(url, fromUrl, from)
    }

    fun reload() {
        // The fragment in the container is refreshed according to its type. The when takes the
        // first matching type, and any other fragment is left as it is.
        val fragment = fragmentManager.findFragmentById(containerId)
        when(fragment) {
            is KinoDialogFragment -> {
                fragment.refresh()
            }
            is RearFrontFragment -> {
                fragment.cleanAndRefresh()
            }
            is CustomFragment -> {
                fragment.refresh()
            }
            is CustomFragmentDialog -> {
                fragment.refresh()
            }
        }
    }
    fun share(data: Uri) {
        val url = data.getQueryParameter("url") ?: ""
        // A relative non-empty url gets marsUrl in front. An empty url is shared as an empty text.
        val urlToShare = if (!url.startsWith("http") && url.isNotEmpty()){
            val config = remoteConfigHelper.MarsConfig()
            val marsUrl = config.marsUrl
            val mainUrl = marsUrl + url
            mainUrl
        }else {
            url
        }

        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_TEXT, urlToShare)
        share.type = "text/plain"
        // The chooser has no title, and a failure to start it is ignored.
        val shareIntent = Intent.createChooser(share, null)
        try {
            activity.startActivity(shareIntent)
        }catch (ignore: Exception) { }
    }

    fun findWebViewAndSendCameraResponse(isGranted: Boolean) {
        // The same web view lookup as "action/injected-web"; the camera permission result goes to
        // the first web view block under the top fragment.
        val currentFragment = findLastFragment() as? BaseFragment<*, *>
        val rootView = currentFragment?.binding?.root
        if (currentFragment is BaseFragment<*, *> && rootView != null) {
            val listViewsWithTag = arrayListOf<View>()
            currentFragment.findViews(rootView, "", FindingViewType.VIEW_WEB_VIEW_150, listViewsWithTag)
            (listViewsWithTag.firstOrNull()?.tag as? WebView150BlockTag)?.let {
                val webView = it.webViewHolder?.webView
                webView?.onResponseCameraUserPermission(isGranted)
            }
        }
    }

    fun getLastFragment(): Fragment? {
        // Skips only SupportRequestManagerFragment, by type. findLastFragment also skips classes
        // named "zzd".
        return fragmentManager.fragments.findLast {
            it !is SupportRequestManagerFragment
        }
    }

    fun findPrevFragment(isOrLast: Boolean = false): Fragment? {
        val list = fragmentManager.fragments.filter { it.javaClass.simpleName != "SupportRequestManagerFragment" && it.javaClass.simpleName != "zzd" }
        // For example, [A, B, C] gives B. [A] gives null, or A when isOrLast is true.
        var prevInList = list.getOrNull(list.size - 2)
        return if (prevInList == null && isOrLast)  list.getOrNull(list.size - 1) else prevInList
    }

    fun findLastFragment(): Fragment? {
        val list = fragmentManager.fragments.filter { it.javaClass.simpleName != "SupportRequestManagerFragment" && it.javaClass.simpleName != "zzd" }
        return list.lastOrNull()
    }

    fun findTabsFragment(): Fragment? {
        // The first fragment whose class simple name is "TabsLifecycleFragment", among the
        // manager's direct fragments only.
        return fragmentManager?.fragments?.firstOrNull { it.javaClass.simpleName == "TabsLifecycleFragment" }
    }

    fun onBackPressed(isFromGesture: Boolean = false) {

        if(isBackPressedBlocked) {
            Log.i("onBackPressed", "BLOCKED")
            return
        }
        val list = fragmentManager.fragments.filter { it !is SupportRequestManagerFragment }
        Log.i("onBackPressed",list.toString())

        // The decision depends only on the fragment shown in the container.
        val fragment = fragmentManager.findFragmentById(R.id.container)

        if (fragment is Exitable) {
            // An Exitable fragment that allows exit closes the app through MainActivity.exit;
            // otherwise back goes to the activity's default handling.
            if (fragment.canExit()) {
                (activity as MainActivity).exit()
            } else {
                if ( fragment is Expanded && fragment.isExpanded()) {
                    val delayMillis = 400L
                    // While the expanded view runs its 400 ms closing animation, back presses are
                    // blocked; the default back runs only after the delay. For example, a second
                    // press 100 ms later logs "BLOCKED" and is dropped.
                    isBackPressedBlocked = true
                    fragment.startExpandedEndAnimation(delayMillis)
                    GlobalScope.launch(Dispatchers.Main) {
                        delay(delayMillis)
                        isBackPressedBlocked = false
                        (activity as MainActivity).onBackPressedSuper()
                    }
                } else {
                    (activity as MainActivity).onBackPressedSuper()
                }
            }
        } else {

            if (fragment is RearFrontFragment) {
                // A RearFrontFragment handles back itself unless canBack, which is told whether
                // the press came from a gesture, allows the default.
                if (fragment.canBack(isFromGesture)) (activity as MainActivity).onBackPressedSuper()
                return
            }

            if (fragment is CustomFragment) {
                (activity as MainActivity).onBackPressedSuper()
                return
            }

            // A KinoDialogFragment likewise lets the default run only when canBack allows it.
            if (fragment is KinoDialogFragment) {
                if (fragment.canBack()) (activity as MainActivity).onBackPressedSuper()
                return
            }
            (activity as MainActivity).onBackPressedSuper()
        }
    }

    // The older screens' navigation (login, onboarding, help, tickets ...)

    /** The status bar in the grey of a level 0..255 that a sliding dialog works out. */
    fun setStatusBarColorParse(level: Int) {
        // For example, level 200 gives the grey rgb(200, 200, 200).
        activity.window.statusBarColor = Color.rgb(level, level, level)
    }

    fun setStatusBarColorBlack() {
        activity.window.statusBarColor = Color.BLACK
    }

    /** Asks the store for an in-app review, as the "action/rateapp" link does. */
    fun openAppRating(from: String) {
        Log.i("openAppRating", from)
        // The from value is only logged; the request and launch work like the "action/rateapp"
        // branch, without a listener on the launch.
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) manager.launchReviewFlow(activity, task.result)
        }
    }

    fun logout() {
        // The stored login is removed before the app's logout runs.
        app.sharedPreferencesHelper.removeLoginInfo()
        app.logout()
    }

    /** Holds the bottom navigation's videos paused while a screen over it shows. */
    fun needPauseVideo(flag: Boolean) {
        (activity as? MainActivity)?.viewModel?.needPauseVideo = flag
    }

    /** An older screen over the current one (a sheet, or pushed in performance mode); it reads its input from args. */
    private fun addOlderDialog(fragment: Fragment, tag: String, args: Bundle) {
        fragment.arguments = args
        (fragment as? SlideFragment)?.let { addDialogFragment(it, tag) }
    }

    fun goToLogin() {
        // Login replaces the container with no back stack entry, so back does not return to the
        // screen before it.
        replace(LoginFragment(), "login")
    }

    fun goToLoginPhone() {
        // The sign-in flow screens are pushed with a back stack entry, so back returns step by
        // step.
        replaceWithBAck(PhoneFragment(), "phone/")
    }

    fun goToSignIn() {
        replaceWithBAck(SigninFragment(), "signin/")
    }

    fun goToSignUp() {
        replaceWithBAck(SignupFragment(), "signup/")
    }

    fun goToForgotPassword() {
        replaceWithBAck(ForgotPasswordFragment(), "forgot_password/")
    }

    /** The privacy terms to accept; from names the way in (signin, signup, google, guest ...). */
    fun goToPrivacy(from: String) {
        replaceWithBAck(PrivacyFragment().apply { arguments = Bundle().apply { putString("from", from) } }, "privacy/")
    }

    fun goToCinema() {
        // Cinema and the onboarding movie replace the container, with no way back.
        replace(CinemaFragment(), "cinema/")
    }

    fun goToOnboardingMovie(fromSplash: Boolean = false) {
        replace(OnboardingMovieFragment().apply { arguments = Bundle().apply { putBoolean("fromSplash", fromSplash) } }, "onboarding_movie/")
    }

    fun goToBottomNav(from: String) {
        // The bottom navigation goes in under the tag "BottomNav/", with no back stack entry.
        replace(BottomNavFragment().apply { arguments = Bundle().apply { putString("from", from) } }, "BottomNav/")
    }

    /** The settings, from a screen that names itself in from. */
    fun openPreferences(from: String) {
        // Settings is added on top with the normal animation unless performance mode is on.
        add(SettingsFragment().apply { arguments = Bundle().apply { putString("from", from) } }, "settings/")
    }

    /** The privacy settings, with the privacy page's web view that MainActivity keeps loaded. */
    fun goToPrivacyFromSettings(webView: AdvancedWebViewWithErrorsAndCallbacks?) {
        (activity as? MainActivity)?.privacySettingsWebView = webView
        add(PrivacySettingsFragment(), "privacy_settings/")
    }

    /**
     * The help centre, with what the support mail should name of a failed purchase: as a page, or
     * as a dialog over the screen that asks (isDialog).
     */
    fun goToHelp(kinoTicket: String, method: String? = null, movieId: Long? = null, showId: Long? = null,
                 transactionId: String? = null, screen: String? = null, providerName: String? = null,
                 seats: List<Seat>? = null, isDx: Boolean = false, isDialog: Boolean = false, fromOrder: Boolean = false) {
        val args = Bundle().apply {
            // Values that are missing become "" or -1, and the seats go as a JSON string; for
            // example, seats null gives "".
            putString("from", kinoTicket)
            putString("method", method ?: "")
            putLong("movieId", movieId ?: -1L)
            putLong("showId", showId ?: -1L)
            putString("transactionId", transactionId ?: "")
            putString("screen", screen ?: "")
            putString("providerName", providerName ?: "")
            putString("seats", seats?.let { Gson().toJson(it) } ?: "")
            putBoolean("isDx", isDx)
            putBoolean("fromOrder", fromOrder)
        }
        // As a dialog, the screen goes through addOlderDialog and so becomes a sheet unless
        // performance mode is on; otherwise it is added as a page.
        if (isDialog) addOlderDialog(HelpDialogFragment(), "help/", args)
        else add(HelpFragment().apply { arguments = args }, "help/")
    }

    fun showSuppert() {
        // Opens help with "Ticket" as from and every other field at its default.
        goToHelp("Ticket")
    }

    /** A guest may not do this: the alert offers to sign in. */
    fun showGuestAlert() {
        // The cancel button has no listener, so it only closes the dialog; the accent color is set
        // on the shown dialog.
        AlertDialog.Builder(activity)
            .setMessage(R.string.guest_alert_message)
            .setPositiveButton(R.string.guest_alert_sign_in) { _, _ -> goToLogin() }
            .setNegativeButton(R.string.guest_alert_cancel, null)
            .show().setTextColorAccent()
    }

    /** The ticket, in the ticket dialog that DataSender finds by "ticket/". */
    fun goToTicket(ticket: Ticket, online: Boolean, position: Int = -1) {
        // The ticket goes as JSON; position defaults to -1.
        addOlderDialog(TicketDialogFragment(), "ticket/", Bundle().apply {
            putString("ticket", Gson().toJson(ticket))
            putBoolean("online", online)
            putInt("position", position)
        })
    }

    private fun refundArgs(ticket: YourTickets, isOwner: Boolean) = Bundle().apply {
        // The whole ticket goes under "Ticket" and its id under "id". A null TransactionId becomes
        // "".
        putString("Ticket", Gson().toJson(ticket))
        putString("id", ticket.TicketId)
        putBoolean("isOwner", isOwner)
        putString("transactionId", ticket.TransactionId ?: "")
    }

    fun goToRefund(ticket: YourTickets, isOwner: Boolean) {
        // A refund page is pushed with a back stack entry, while showTicketRefund shows the same
        // arguments as a dialog.
        replaceWithBAck(RefundFragment().apply { arguments = refundArgs(ticket, isOwner) }, "refund/")
    }

    /** The refund as a dialog over the ticket; only its owner is offered one. */
    fun showTicketRefund(ticket: YourTickets) {
        addOlderDialog(RefundDialogFragment(), "refund/", refundArgs(ticket, true))
    }

    fun goToShareTabs(ticket: YourTickets?) {
        addOlderDialog(ShareTabsDialogFragment(), "share_tabs/", Bundle().apply {
            // Gson writes a null ticket as the text "null".
            putString("ticket", Gson().toJson(ticket))
        })
    }

    /** The users to share the ticket with; users is a JSON list of those it is shared with. */
    fun showUserListFragment(ticketId: String?, users: String? = null) {
        val sharedWith: List<PrompterUser> = users?.let {
            // The TypeToken keeps the element type so that each entry reads as a PrompterUser; a
            // null users string gives an empty list.
            Gson().fromJson<List<PrompterUser>>(it, object : TypeToken<List<PrompterUser>>() {}.type)
        } ?: ArrayList()
        // The ticket is built from the id alone ("" when null) and the shared-with list.
        goToShareTabs(YourTickets(TicketId = ticketId ?: "", SharedWithUsers = sharedWith))
    }

    fun goToWhoShared(users: List<UserPhone>?) {
        addOlderDialog(WhoSharedFragment(), "whoshared/", Bundle().apply {
            // A null list goes as "[]".
            putString("users", Gson().toJson(users ?: ArrayList<UserPhone>()))
        })
    }

    /** The review that the user features ask for (forceReview). */
    fun goToReview(userFeatures: UserFeatures) {
        // The user features go as JSON, and the review page is added on top.
        add(ReviewFragment().apply { arguments = Bundle().apply { putString("userFeatures", Gson().toJson(userFeatures)) } }, "review/")
    }

    /** The story counts as seen: the home's story row shows it so from the stored seen stories. */
    fun setStoryShown(storyId: String) {
        app.sharedPreferencesHelper.saveSeenStoriesId(storyId)
    }

    /** Plays again the videos of the custom page that a screen over it paused. */
    fun playVideoReturn() {
        // The tag depends on performance mode, since addDialogFragment adds "bottom-dialog/" when
        // it is off; the first one found is used.
        val fragment = fragmentManager.findFragmentByTag("custom/") ?: fragmentManager.findFragmentByTag("bottom-dialog/custom/")
        (fragment as? CustomFragment)?.playVideoReturn()
    }

    fun openExistedPage(dynamicActionTyped: DynamicActionTyped, centerObjectX: Int, centerObjectY: Int) {
        (activity as? MainActivity)?.let { KeyboardUtil.hideKeyboard(activity = it) }
        (activity as MainActivity).mDynamicActionTyped = dynamicActionTyped

        // The action is stored on MainActivity first, and the transition defaults to "expand".
        // "pop", "dismiss" and "close" only go back.
        val transition = dynamicActionTyped.transition ?: "expand"

        when (transition) {
            "pop"  -> {
                goBack()
                return
            }
            "dismiss"  -> {
                goBack()
                return
            }
            "close"  -> {
                goBack()
                return
            }
        }

        // With no page in the action, nothing is opened.
        dynamicActionTyped.page ?: return

        // "modal" gives a dialog with only the transition in its arguments. Any other transition
        // gives a CustomPageFragment that also carries the tapped point.
        val fragment =  if (transition == "modal" ) {
            val dialog = CustomPageFragmentDialog()
            dialog.arguments = Bundle().also {
                it.putString("transition", transition)
            }
            dialog
        } else {
            val otherFragment = CustomPageFragment()
            otherFragment.arguments = Bundle().also { bundle ->
                bundle.putInt("position", -1)
                bundle.putString("gaEvantType", "Custom")
                // needLoad is true for "expand" and any name but "push" and "modal". No url is put
                // in the arguments here.
                bundle.putBoolean("needLoad", transition != "push" && transition != "modal")
                bundle.putString("transition", transition)
                bundle.putInt("clickCenterX", centerObjectX)
                bundle.putInt("clickCenterY", centerObjectY)
            }
            otherFragment
        }
        // Whatever transition was chosen, the page is added on top as "fullscreen" with no
        // animation; the chosen transition travels only in the arguments.
        setTransition(fragment,"fullscreen", false)
    }

}
