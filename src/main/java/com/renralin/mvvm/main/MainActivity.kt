/*
 * Hosts every app screen as fragments and turns incoming intents, system callbacks and view-model
 * events into navigation. onCreate sets the order everything else relies on. It registers the
 * cookie jar and the noisy-audio receiver, creates the view model, and starts observing its
 * LiveData. Only then does it read logout flags, email-confirmation links, notification extras and
 * Firebase dynamic links. Later, onNewIntent repeats that routing for new intents, but navigates
 * at once instead of storing the link. Pending URLs kept in the view model are opened and then
 * nulled once a permission or activity result arrives, and the companion's static fields share the
 * full-screen video and cookie jar state until onDestroy clears them.
 */
package com.renralin.mvvm.main

import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Rect
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.net.toUri
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.pay.Pay
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject
import com.renralin.helpers.GAHelper
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks
import com.renralin.RenraLin
import com.renralin.NavigationController
import com.renralin.PublishState
import com.renralin.R
import com.renralin.TagDeepWithData
import com.renralin.adapters.items.Slides160Holder
import com.renralin.di.common.NetworkModule
import com.renralin.extentions.starAllVideosIfAutostart
import com.renralin.extentions.stopAllVideo
import com.renralin.helpers.NetworkHelper
import com.renralin.helpers.PermissionHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.helpers.UrlCache
import com.renralin.model.DynamicActionTyped
import com.renralin.model.Type156DynamicContainerTyped
import com.renralin.model.WalletUrl
import com.renralin.mvvm.fullscreenvideo.FullScreenActivityFromWebView
import com.renralin.mvvm.main.auth.Auth
import com.renralin.mvvm.main.auth.FacebookAuthDelegate
import com.renralin.mvvm.main.auth.GoogleAuthDelegate
import com.renralin.mvvm.main.auth.PhoneAuthDelegate
import com.renralin.mvvm.main.base.SoundListener
import com.renralin.mvvm.main.base.setTextColorBrand
import com.renralin.mvvm.main.custom.CustomPageFragment
import com.renralin.mvvm.main.custom.ReturnableState
import com.renralin.mvvm.main.dialog.KinoDialogFragment
import com.renralin.mvvm.main.rearfront.RearFrontFragment
import com.renralin.mvvm.main.tabs.TabsLifecycleFragment

import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerAppCompatActivity

import java.net.URLEncoder

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/**
 * Acts as the Auth provider for the sign-in delegates and as the single container whose top
 * fragment receives forwarded results, sound events and publish states.
 */
class MainActivity : DaggerAppCompatActivity(), Auth {
    @Inject
    internal lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    internal lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var permissionHelper: PermissionHelper

    @Inject
    lateinit var pureHelper: PureHelper

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var cookieJar: NetworkModule.MyCookieJar

    /**
     * Set in onStop and not reset in this class, so after the first stop every later onStart
     * restarts the autostart videos.
     */
    private var isStoppedVideo = false
    val mDynamicContainerMap = mutableMapOf<String, Type156DynamicContainerTyped>()
    var mDynamicActionTyped: DynamicActionTyped? = null

    private var mLangaugeChangedReceiver: BroadcastReceiver? = null
    /**
     * Created and registered in startPlayback from onCreate, and unregistered in onDestroy.
     */
    private var audioStreamReceiver: AudioStreamReceiver? = null
    /**
     * Matches only the becoming-noisy broadcast, which the system sends when audio output is about
     * to switch to the speaker, for example when headphones are unplugged.
     */
    private val intentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

    /**
     * Built on first access, after injection, because it reads the Google app id from remote
     * config. The callback posts {"access_token": token} to the given URL, and if viewModel is
     * still null nothing is sent.
     */
    val googleAuthDelegate by lazy {
        GoogleAuthDelegate(this, remoteConfigHelper.config.googleAppId, networkHelper, { url, token ->
            viewModel?.postBody(url, JsonObject().apply {
                addProperty("access_token", token)
            }, "")
        })
    }

    val urlCache by lazy {
        UrlCache(this)
    }

    /**
     * Posts the same access_token body as the Google delegate. Its login result reaches the
     * callbackManager through onActivityResult with RequestCode.FACEBOOK.
     */
    val facebookAuthDelegate by lazy {
        FacebookAuthDelegate(this, networkHelper, { url, token ->
            viewModel?.postBody(url, JsonObject().apply {
                addProperty("access_token", token)
            }, "")
        })
    }

    /**
     * Passes five callbacks, each acting on the page returned by getLastFragment when it is a
     * CustomPageFragment. The first four hide that page's loader and then open a URL, open a
     * non-empty link as a deep link, or show an error. The fifth shows the loader.
     */
    val phoneAuthDelegate by lazy {
        // Shows nothing when the container holds no fragment or that fragment has no context. The
        // dialog cannot be cancelled, so only OK closes it, and when isFinishOnOk is set OK runs
        // the default activity back, skipping navigationController.
        fun showErrorAlert(error: String?, isFinishOnOk: Boolean) {
            supportFragmentManager.findFragmentById(R.id.container)?.let {
                val builder = AlertDialog.Builder(it.context ?: return)
                builder.setMessage(error ?: "")
                builder.setPositiveButton(R.string.ok) { _, _ ->
                    if (isFinishOnOk) onBackPressedSuper()
                }
                builder.setCancelable(false)
                builder.create()
                builder.show().apply {
                    setTextColorBrand(this)
                }
            }
        }

        PhoneAuthDelegate(this, {
            (navigationController.getLastFragment() as? CustomPageFragment)?.hideLoader()
            viewModel?.navigationController?.openURL(it)
        }, { linkUrl, _ ->
            (navigationController.getLastFragment() as? CustomPageFragment)?.hideLoader()
            if (linkUrl.isNotEmpty()) {
                viewModel?.navigationController?.openDeeplink(linkUrl.toUri(), false)
            }
        }, { error, showErrorOnOk ->
            (navigationController.getLastFragment() as? CustomPageFragment)?.hideLoader()
            showErrorAlert(error, showErrorOnOk)
        }, {
            // This error is shown only while the current page has set isWaitingPhoneAuthTimeOut;
            // otherwise the callback does nothing and the loader stays visible.
            if ((navigationController.getLastFragment() as? CustomPageFragment)?.isWaitingPhoneAuthTimeOut == true
            ) {
                (navigationController.getLastFragment() as? CustomPageFragment)?.hideLoader()
                showErrorAlert(it, false)
            }
        }, {
            (navigationController.getLastFragment() as? CustomPageFragment)?.showLoader()
        }
        )
    }

    private val walletClient by lazy {
        Pay.getClient(this)
    }

    /**
     * Both permanent and transient losses call loss() on the container fragment when it implements
     * SoundListener. Gains first set the app-wide soundOn flag, then call gain(). Any other focus
     * change is ignored. The same listener instance is given to both requestAudioFocus and
     * abandonAudioFocusRequest.
     */
    val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        Log.i("FocusAAA", "$focusChange")
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                (supportFragmentManager.findFragmentById(R.id.container) as? SoundListener)?.loss()
            }

            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                (applicationContext as? RenraLin)?.soundOn = true
                (supportFragmentManager.findFragmentById(R.id.container) as? SoundListener)?.gain()
            }
        }
    }

    /**
     * Reading any of these Auth properties creates its lazy delegate.
     */
    override val googleAuth
        get() = googleAuthDelegate

    override val facebookAuth
        get() = facebookAuthDelegate

    override val phoneAuth
        get() = phoneAuthDelegate

    /**
     * Assigned in onCreate right after setContentView. setupForInsets and the keyboard listener
     * read it, so both must run after that assignment.
     */
    lateinit var rootView: RelativeLayout
    /**
     * Stays null until onCreate runs, which is why every use goes through a safe call.
     */
    var viewModel: MainViewModel? = null

    /** The older screens' web pages, kept loaded across them: help (faq), privacy terms, privacy settings. */
    var faq: AdvancedWebViewWithErrorsAndCallbacks? = null
    var privacy: AdvancedWebViewWithErrorsAndCallbacks? = null
    var privacySettingsWebView: AdvancedWebViewWithErrorsAndCallbacks? = null

    /** The older screens' Google Analytics events, for the views that have no view model to hold them. */
    val gaHelper by lazy { GAHelper(application) }
    /**
     * Guards requestAudioFocus so that a second request while focus is held returns false without
     * asking the system again. It is cleared when a request is refused and when focus is
     * abandoned.
     */
    var isRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Publishes the injected cookie jar in the companion so code without injection can reach
        // it. onDestroy clears it.
        setCookieLink(cookieJar)
        // Called after super.onCreate but before setContentView, so the layout inflates with this
        // theme.
        setTheme(R.style.ParentMaterialTheme)
        // Registers the noisy-audio receiver for the whole life of the activity.
        startPlayback()
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // These flags let the content draw under the transparent status bar. setupForInsets then
        // decides how the root view reacts to the top inset.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        // The view model must exist before observe() and before any deep link is stored in it
        // below.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)
        setContentView(R.layout.activity_main)
        // Removes the window's own background drawable, so only the layout's views paint the
        // screen.
        window.setBackgroundDrawable(null)
        rootView = findViewById(R.id.root_layout)
        observe()
        // A logout intent ends onCreate here. No deep link is read, no splash is opened, inset and
        // keyboard listeners are not set, and currentActivity stays unset.
        if (checkLogout(intent)) return

        // A link whose last path segment is email-confirmation is URL-encoded whole, so ':'
        // becomes %3A and '/' becomes %2F, and passed as the url parameter of the app-scheme
        // email-confirmation deep link.
        intent.data?.let {
            if (it.lastPathSegment == "email-confirmation") {
                val url = URLEncoder.encode(it.toString(), "utf-8")
                viewModel?.navigationController?.openDeeplink(
                    "${resources.getString(R.string.deeplink)}://email-confirmation?url=${url}".toUri(), false
                )
                return@let
            } else if (it.lastPathSegment == "app-redirect") {
                // app-redirect links are left alone: nothing is stored and Firebase is not asked.
                return@let
            }
            // Links already in the app scheme are kept to be opened later. The Firebase check also
            // stores into the same field, so when its task later resolves a link with a deeplink
            // parameter, that value replaces this one.
            if (it.scheme == resources.getString(R.string.deeplink)) viewModel?.urlDeepLinkAfterLoading = it.toString()
            checkDeepLink(intent, true)
        }
        // Here the url extra takes precedence over openNotificationLink. Because it is set after
        // the data branch, a notification link replaces a value stored there.
        val openNotificationLink =
            intent.extras?.getString("url") ?: intent.extras?.getString("openNotificationLink")
        openNotificationLink?.let {
            viewModel?.urlDeepLinkAfterLoading = it
        }
        // Navigation starts at the splash deep link. Any stored link is only kept in
        // urlDeepLinkAfterLoading at this point.
        viewModel?.navigationController?.sendDeeplink("splash")
        setupForInsets()
        initKeyboardListener()
        // The static reference is set only once onCreate gets this far, and onDestroy clears it.
        currentActivity = this
    }

    /**
     * Returns true whenever the intent carries logout=true, whether the logout happens at once (no
     * message) or after OK on the message dialog. Callers use that result to stop all further
     * intent handling.
     */
    private fun checkLogout(intent: Intent?): Boolean {
        // handle a logout request passed in the intent
        intent?.let {
            if (it.getBooleanExtra("logout", false)) {
                val errorMessage = it.getStringExtra("errorMessage")
                if (errorMessage.isNullOrEmpty()) logout()
                else {
                    AlertDialog.Builder(this).apply {
                        setMessage(errorMessage)
                        setPositiveButton(R.string.ok) { _, _ ->
                            logout()
                        }
                        create()
                    }.show().apply {
                        setTextColorBrand(this)
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Handles each known request code first. Afterwards every result, whatever its code, is also
     * forwarded to the top app fragment when that fragment is a KinoDialogFragment or
     * RearFrontFragment, so those fragments also see results already handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Google sign-in
            RequestCode.GOOGLE_SIGN_IN -> {
                (navigationController.getLastFragment() as? CustomPageFragment)?.hideLoader()
                googleAuthDelegate.onActivityResult(requestCode, resultCode, data)
            }

            // Facebook login
            RequestCode.FACEBOOK -> {
                facebookAuthDelegate.callbackManager?.onActivityResult(requestCode, resultCode, data)
            }

            // calendar
            RequestCode.CALENDAR -> {
                Log.e("CALENDAR", data.toString())
            }
            // saving a pass to the wallet
            RequestCode.GOOGLE_WALLET -> when (resultCode) {
                RESULT_OK -> Log.e("WALLET", "Pass saved successfully")
                RESULT_CANCELED -> Log.e("WALLET", "Save operation canceled")
                2 -> {
                    if (data != null) {
                        val apiErrorMessage: String? =
                            data.getStringExtra("extra_api_error_message")
                        Log.e("WALLET", "SAVING ERROR: $apiErrorMessage")
                    }
                }
                else -> Log.e("WALLET", "SAVING ERROR: Handle unexpected (non-API) exception")
            }
            // enabling bluetooth
            RequestCode.BLUETOOTH -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        permissionHelper.enableBluetoothPermission()
                    }

                    Activity.RESULT_CANCELED -> {
                        permissionHelper.disableBluetoothPermission()
                    }
                }
                navigationController.openURL(viewModel?.urlAfterRequest)
                viewModel?.urlAfterRequest = null
            }
            // full screen video closed
            RequestCode.FULLSCREEN_WEB_VIEW -> {
                webViewVideoCallBack?.onCustomViewHidden()
                webViewVideoCallBack = null
                fullScreenActivity = null
                webViewVideo = null
            }
        }
        val lastFragment: Fragment? = findLastFragment()
        if (lastFragment is KinoDialogFragment || lastFragment is RearFrontFragment) {
            lastFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Skips fragments whose class simple name matches either listed name, so the result is the
     * topmost fragment of the app's own. An empty list gives null.
     */
    private fun findLastFragment(): Fragment? {
        val fr = supportFragmentManager.fragments.filter {
            it.javaClass.simpleName != "SupportRequestManagerFragment" && it.javaClass.simpleName != "zzd"
        }
        return fr.lastOrNull()
    }

    /**
     * setIntent makes later getIntent calls see this intent. The checks run in order: logout,
     * email confirmation, app-redirect, notification extras, and finally the raw data link. Each
     * of the first four ends the method.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (checkLogout(intent)) return
        val data = intent?.data
        if (data?.lastPathSegment == "email-confirmation") {
            val url = URLEncoder.encode(data.toString(), "utf-8")
            viewModel?.navigationController?.openDeeplink(
                "${resources.getString(R.string.deeplink)}://email-confirmation?url=${url}".toUri(), false
            )
            return
        }
        if (data?.lastPathSegment == "app-redirect") {
            return
        }
        // Here openNotificationLink takes precedence over url, the reverse of the order used in
        // onCreate.
        val deep = intent?.extras?.getString("openNotificationLink") ?: intent?.extras?.getString("url")
        if (deep != null) {
            viewModel?.navigationController?.openDeeplink(deep.toUri(), false)
            return
        }
        // The data link is opened at once. checkDeepLink then runs on the same intent and
        // navigates again only when Firebase resolves a link carrying a deeplink query parameter.
        data?.let {
            Log.i("DLink", "onNewIntent $it")
            viewModel?.navigationController?.openDeeplink(it, true)
        }
        checkDeepLink(intent)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // location, may ask for background location next
            Permissions.MY_PERMISSIONS_REQUEST_LOCATION -> {
                // Either coarse or fine location counts as foreground location access.
                val locationPermissions = if (permissionHelper.isPermissionsGranted(
                                this, listOf("android.permission.ACCESS_COARSE_LOCATION")
                        ) || permissionHelper.isPermissionsGranted(
                                this, listOf("android.permission.ACCESS_FINE_LOCATION")
                        )
                ) true else false
                // Before Android 10 there is no separate background-location permission, so
                // background access defaults to granted.
                var backgroundPermissions = true
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    backgroundPermissions =
                            if (permissionHelper.isPermissionsGranted(
                                            this, listOf("android.permission.ACCESS_BACKGROUND_LOCATION")
                                    )
                            ) true else false
                }
                when {
                    locationPermissions && backgroundPermissions -> permissionHelper.enableLocationPermissionAlways()
                    // With foreground access only, on Android 11 and above, background location is
                    // requested as a second step. The early return leaves urlAfterRequest pending
                    // until that second result arrives. Below Android 11, only in-use access is
                    // recorded.
                    locationPermissions -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                        permissionHelper.requestPermissionsIfNeeded(
                                this,
                                Permissions.MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION,
                                mutableListOf("android.permission.ACCESS_BACKGROUND_LOCATION")
                        )
                        permissionHelper.enableLocationPermissionInUse()
                        return
                    }
                    else permissionHelper.enableLocationPermissionInUse()
                    else -> permissionHelper.disableLocationPermission()
                }
                // Opens the URL that was waiting on this permission request, then clears it so it
                // opens only once.
                navigationController.openURL(viewModel?.urlAfterRequest)
                viewModel?.urlAfterRequest = null
            }

            // background location
            Permissions.MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION -> {
                val locationPermissions = if (permissionHelper.isPermissionsGranted(
                                this, listOf("android.permission.ACCESS_COARSE_LOCATION")
                        ) || permissionHelper.isPermissionsGranted(
                                this, listOf("android.permission.ACCESS_FINE_LOCATION")
                        )
                ) true else false
                var backgroundPermissions = true
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    backgroundPermissions =
                            if (permissionHelper.isPermissionsGranted(
                                            this, listOf("android.permission.ACCESS_BACKGROUND_LOCATION")
                                    )
                            ) true else false
                }
                when {
                    locationPermissions && backgroundPermissions -> permissionHelper.enableLocationPermissionAlways()
                    locationPermissions -> permissionHelper.enableLocationPermissionInUse()
                    else -> permissionHelper.disableLocationPermission()
                }
                navigationController.openURL(viewModel?.urlAfterRequest)
                viewModel?.urlAfterRequest = null
            }

            // calendar
            Permissions.MY_PERMISSIONS_REQUEST_CALENDAR -> {
                // Both read and write access are needed. If either is denied, nothing opens and
                // the pending calendar intent stays in the view model.
                if (permissionHelper.isPermissionsGranted(
                                this, mutableListOf(
                                "android.permission.READ_CALENDAR",
                                "android.permission.WRITE_CALENDAR"
                        )
                        )
                ) {
                    navigationController.startCalendarActivity(viewModel?.calendarIntentAfterRequestPermissions)
                    viewModel?.calendarIntentAfterRequestPermissions = null
                }
            }
            // bluetooth
            Permissions.MY_PERMISSIONS_REQUEST_BLUETOOTH_CONNECTION -> {
                // BLUETOOTH_CONNECT is a runtime permission only from Android 12, so on older
                // versions this branch does nothing and the pending URL stays.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    if (permissionHelper.isPermissionsGranted(
                                    this, mutableListOf("android.permission.BLUETOOTH_CONNECT")
                            )
                    ) {
                        // When granted, the system enable-Bluetooth screen is shown and its answer
                        // arrives in onActivityResult with RequestCode.BLUETOOTH. If that screen
                        // cannot start, or the permission is denied, the pending URL is opened
                        // directly.
                        try {
                            startActivityForResult(
                                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), RequestCode.BLUETOOTH
                            )
                        } catch (e: Exception) {
                            navigationController.openURL(viewModel?.urlAfterRequest)
                            viewModel?.urlAfterRequest = null
                        }
                    } else {
                        navigationController.openURL(viewModel?.urlAfterRequest)
                        viewModel?.urlAfterRequest = null
                    }
                }
            }
            // camera
            Permissions.MY_PERMISSIONS_REQUEST_CAMERA -> {
                val hasCameraPermission = PermissionHelper.isPermissionGranted(this, "android.permission.CAMERA")
                // Reports the camera result back to the web view that asked for it.
                navigationController.findWebViewAndSendCameraResponse(hasCameraPermission)
            }

            // notifications
            Permissions.MY_PERMISSIONS_REQUEST_POST_NOTIFICATIONS -> {
                // Uses its own pending-URL field, separate from urlAfterRequest. If the view model
                // is null, the result is not recorded and no URL opens.
                viewModel?.let {
                    if(PermissionHelper.isPermissionGranted(this, "android.permission.POST_NOTIFICATIONS")){
                        permissionHelper.enableNotifications()
                    }else{
                        permissionHelper.disableNotifications()
                    }
                    navigationController.openURL(it.urlAfterRequestPostNotifications)
                    it.urlAfterRequestPostNotifications = null
                }
            }

            // forwarded to a dialog fragment on top
            Permissions.MY_PERMISSIONS_REQUEST_CONTACTS -> {
                // Forwards the result only when the last fragment in the list, with no filtering,
                // is a KinoDialogFragment.
                val lastFragment: Fragment = supportFragmentManager.fragments.last()
                if (lastFragment is KinoDialogFragment) {
                    lastFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
            }
        }
    }

    override fun onStop() {
        // Videos in the top fragment are stopped before super.onStop. Audio focus is released
        // afterwards, which also clears isRequested.
        isStoppedVideo = true
        findLastFragment()?.view?.stopAllVideo()
        super.onStop()
        abandonAudioFocusRequest()
    }

    override fun onStart() {
        super.onStart()
        if (isStoppedVideo) {
            findLastFragment()?.view?.starAllVideosIfAutostart()
        }
    }

    /**
     * System back hides the keyboard and lets navigationController decide, passing true.
     * onBackPressedFromCommand calls the same method without that argument.
     */
    override fun onBackPressed() {
        hideKeyboard()
        navigationController.onBackPressed(true)
    }

    fun onBackPressedFromCommand() {
        hideKeyboard()
        navigationController.onBackPressed()
    }


    /**
     * Both of these skip navigationController and run the activity's default back, which can
     * finish the activity.
     */
    fun onBackPressedSuper() {
        super.onBackPressed()
    }

    fun onBackPressedFromWeb() {
        super.onBackPressed()
    }

    /**
     * findViewWithTag compares tags with equals, so a match depends on TagDeepWithData equality
     * with a tag built from publishState.deep. If no view matches, nothing happens.
     */
    private fun sendState(rootview: View, publishState: PublishState) {
        val button144Holder =
            rootview.findViewWithTag<View>(TagDeepWithData(publishState.deep))?.tag?.let {
                return@let (it as? TagDeepWithData)?.button144Holder
            }
        button144Holder?.apply {
            if (publishState.isSuccess) {
                success()
            } else {
                failure()
            }
            return
        }
    }

    fun observe() {
        viewModel?.apply {
            // Null alert values are ignored. The alert cannot be cancelled, so only the close
            // button dismisses it.
            openAlert.observe(this@MainActivity) {
                it?.apply {
                    val builder = AlertDialog.Builder(this@MainActivity)
                    builder.setTitle(title)
                    builder.setMessage(subtitle)
                    builder.setPositiveButton(R.string.close) { _, _ ->
                    }
                    builder.setCancelable(false)
                    builder.create()
                    builder.show().apply {
                        setTextColorBrand(this)
                    }
                }

            }
            returnButtonState.observe(this@MainActivity) {
                (supportFragmentManager.findFragmentById(R.id.container) as? ReturnableState)?.returnState(
                    it
                )
            }
            fcmTokenSendingSuccess.observe(
                this@MainActivity
            ) {
                sharedPreferencesHelper.saveFCMTokenValidOnServer(it)
            }
            // Looks for the button to update in this order. First, a holder carried by the request
            // itself. Next, the root view of the previous fragment on preview screens, or of the
            // last fragment otherwise, when it is a RearFrontFragment or CustomPageFragment. Last,
            // the last child page of each TabsLifecycleFragment, checked from the top down. The
            // search stops at the first root found even if sendState finds no tagged button there.
            // For example, a CustomPageFragment on top without the button means the tabs are never
            // searched.
            publishRequestState.observe(this@MainActivity) { publishRequest ->
                publishRequest.buttonHolder?.let {
                    if (publishRequest.isSuccess) {
                        it.success()
                    } else {
                        it.failure()
                    }
                    return@observe
                }
                val lastFragment =
                    if (publishRequest.isPreviewScreen) this@MainActivity.navigationController.findPrevFragment()
                    else supportFragmentManager.fragments.last()

                (lastFragment as? RearFrontFragment)?.binding?.root?.let {
                    sendState(it, publishRequest)
                    return@observe
                }
                (lastFragment as? CustomPageFragment)?.binding?.root?.let {
                    sendState(it, publishRequest)
                    return@observe
                }

                supportFragmentManager.fragments
                    .reversed()
                    .forEach {
                        (it as? TabsLifecycleFragment)?.childFragmentManager?.fragments
                            ?.lastOrNull()
                            ?.let { lastFr ->
                                (lastFr as? CustomPageFragment)?.binding?.root?.let {
                                    sendState(it, publishRequest)
                                    return@observe
                                }
                            }
                    }

            }
            // Each wallet event starts a save: JSON goes through the Pay API, a URL opens in a
            // viewer.
            walletJson.observe(this@MainActivity) {
                addToWallet(it)
            }
            walletUrl.observe(this@MainActivity) {
                addToWalletByUrl(it)
            }
        }
    }

    /**
     * Clears the static references before super so neither the destroyed activity nor its video
     * views stay reachable, and unregisters the noisy-audio receiver.
     */
    override fun onDestroy() {
        currentActivity = null
        stopPlayback()
        webViewVideo = null
        webViewVideoCallBack = null
        fullScreenActivity = null
        staticCookieJar = null
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Both volume keys turn the app-wide sound flag on and tell the container fragment it has
        // gained sound. super still handles the key, so the system volume changes as usual.
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                (applicationContext as? RenraLin)?.soundOn = true
                (supportFragmentManager.findFragmentById(R.id.container) as? SoundListener)?.gain()
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                (applicationContext as? RenraLin)?.soundOn = true
                (supportFragmentManager.findFragmentById(R.id.container) as? SoundListener)?.gain()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * A root that does not fit system windows gets no insets listener. Otherwise the listener
     * below chooses whether it draws, and the root keeps the stable full-screen layout flags.
     */
    private fun setupForInsets() {
        if (!rootView.fitsSystemWindows) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
            return
        }
        val listener =
            OnApplyWindowInsetsListener { v, insets -> setWindowInsets(v, insets) }
        ViewCompat.setOnApplyWindowInsetsListener(rootView, listener)
        rootView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /**
     * Returns the insets unconsumed so child views still receive them. Drawing stays on when there
     * is a status-bar inset or a background to paint.
     */
    private fun setWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (insets.systemWindowInsetTop > 0 || v.background != null) {
            v.setWillNotDraw(false)
        } else {
            // Tell the view not to draw, save drawing pass, as we don't have a background,
            // so we won't do any drawing
            v.setWillNotDraw(true)
        }
        v.requestLayout()
        return insets
    }

    /**
     * Inner class so it can reach supportFragmentManager. It pauses video only when the container
     * fragment is a RearFrontFragment.
     */
    inner class AudioStreamReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                (supportFragmentManager.findFragmentById(R.id.container) as? RearFrontFragment)?.pauseVideo()
            }
        }
    }

    /**
     * Asks for transient focus once. It returns true only for a fresh grant, and false both when a
     * request is already held and when the system refuses. If the AudioManager is missing, result
     * is null, which counts as not granted, and the flag is cleared again.
     */
    fun requestAudioFocus(): Boolean {
        if (!isRequested) {
            isRequested = true
        } else {
            return false
        }
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val result: Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager?.requestAudioFocus(AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).run {
                setOnAudioFocusChangeListener(focusChangeListener)
                build()
            })
        } else {
            audioManager?.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
        val granted = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

        if (granted) return true
        isRequested = false
        return false
    }

    /**
     * Clears the flag first, so the next requestAudioFocus asks the system again even if releasing
     * focus fails.
     */
    fun abandonAudioFocusRequest() {
        isRequested = false
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager?.abandonAudioFocusRequest(
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).run {
                    setOnAudioFocusChangeListener(focusChangeListener)
                    build()
                }
            )
        } else {
            audioManager?.abandonAudioFocus(focusChangeListener)
        }
    }

    /**
     * With status success, non-blank data is opened by any app that handles ACTION_VIEW, and a
     * RuntimeException from a missing handler is caught. Any other status shows the error only
     * when it is non-blank.
     */
    fun addToWalletByUrl(walletObj: WalletUrl) {
        if (walletObj.status == "success") {
            walletObj.data?.apply {
                if (isNotBlank()) {
                    try {
                        Uri.parse(this)?.let {
                            startActivity(Intent(Intent.ACTION_VIEW, it))
                        }
                    } catch (e: RuntimeException) {
                    }
                }
            }
        } else {
            walletObj.error?.apply {
                if (isNotBlank()) {
                    val builder = androidx.appcompat.app.AlertDialog.Builder(
                        this@MainActivity)
                    builder.setMessage(walletObj.error)
                    builder.setPositiveButton("Cancel") { _, _ ->
                    }
                    builder.create()
                    builder.show().apply {
                        setTextColorBrand(this)
                    }
                }
            }
        }
    }

    /**
     * The availability check runs asynchronously. When it passes, savePasses shows the save flow,
     * and its outcome comes back in onActivityResult with RequestCode.GOOGLE_WALLET.
     */
    fun addToWallet(json: String) {
        // request type 2: saving passes
        val task =
            walletClient.getPayApiAvailabilityStatus(2)
        task.addOnSuccessListener {
            // status 0: the Pay API is available
            if (it == 0) {
                Log.e("WALLET", "API AVAILABLE")
                walletClient.savePasses(json, this@MainActivity, RequestCode.GOOGLE_WALLET)

            } else {
                Log.e("WALLET", "The user or device is not eligible for using the Pay API")
                val builder =
                    androidx.appcompat.app.AlertDialog.Builder(this@MainActivity)
                builder.setMessage("The user or device is not eligible for using the Pay API")
                builder.setPositiveButton("Cancel") { _, _ ->
                }
                builder.create()
                builder.show().apply {
                    setTextColorBrand(this)
                }
            }
        }.addOnFailureListener {
            // Uses the exception's message when there is one, otherwise the same not-eligible text
            // as above.
            Log.e("WALLET", "ERROR: ${it.stackTrace}")
            val builder =
                androidx.appcompat.app.AlertDialog.Builder(this@MainActivity)
            builder.setMessage(it.message ?: "The user or device is not eligible for using the Pay API")
            builder.setPositiveButton("Cancel") { _, _ ->
            }
            builder.create()
            builder.show().apply {
                setTextColorBrand(this)
            }
        }
    }

    /** Starts the app anew, as a new task, from the launcher's intent. */
    fun restartApp() {
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(it)
        }
        // finish runs even when no launch intent is found, so the activity closes in either case.
        finish()
    }

    /**
     * A two-press exit counter held in the view model. The first press makes back 1, shows the
     * toast, and 3000 ms later decrements it back to 0 on the UI thread. A second press within
     * that window reaches 2 and finishes.
     */
    fun exit() {
        viewModel?.apply {
            back++
            if (back == 2) finish()
            else {
                Toast.makeText(this@MainActivity, R.string.press_back_again_to_exit, Toast.LENGTH_SHORT).show()
                GlobalScope.launch {
                    delay(3000L)
                    runOnUiThread { back-- }
                }
            }
        }
    }

    /**
     * Process-wide fields shared by all instances, so they outlive a single activity until
     * onDestroy or the full-screen result clears them.
     */
    companion object {
        var fullScreenActivity: FullScreenActivityFromWebView? = null
        var webViewVideo: View? = null
        var webViewVideoCallBack: WebChromeClient.CustomViewCallback? = null
        var staticCookieJar: NetworkModule.MyCookieJar? = null
        fun setCookieLink(link: NetworkModule.MyCookieJar?) {
            staticCookieJar = link
        }

        var currentActivity: MainActivity? = null
    }

    /**
     * Removes every fragment in one transaction allowing state loss, so it also works after state
     * has been saved, for example from a dialog button. Navigation then restarts at splash.
     */
    fun logout(){
        sharedPreferencesHelper.removeLoginInfo()
        val fragmentManager: FragmentManager = supportFragmentManager
        with(fragmentManager.beginTransaction()) {
            fragmentManager.fragments.forEach { remove(it) }
            commitAllowingStateLoss()
        }
        navigationController.sendDeeplink("splash")
    }


    /**
     * A RuntimeException from registerReceiver is caught, so onCreate continues without the
     * noisy-audio receiver.
     */
    private fun startPlayback() {
        audioStreamReceiver = AudioStreamReceiver()
        try {
            registerReceiver(audioStreamReceiver, intentFilter)
        } catch (e: RuntimeException) {
        }
    }

    private fun stopPlayback() {
        audioStreamReceiver?.apply {
            unregisterReceiver(this)
        }
    }
    /**
     * Does nothing when no view has focus.
     */
    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Resolves the intent through Firebase Dynamic Links and uses only its deeplink query
     * parameter. For example deeplink=profile/5 becomes "<scheme>://profile/5", while a value
     * already starting with the scheme, in any case, is kept as is. A blank value, no link or a
     * failure only logs. Callbacks are bound to this activity's lifecycle.
     */
    fun checkDeepLink(intent: Intent?, isOpenAfterLoading: Boolean = false) {
        intent?.let {
            Firebase.dynamicLinks
                    .getDynamicLink(it)
                    .addOnSuccessListener(this) { data: PendingDynamicLinkData? ->
                        val link = data?.link
                        if (link != null) {
                            var url =
                                    link.getQueryParameter("deeplink")
                            val scheme = resources.getString(R.string.deeplink)
                            if (url.isNullOrBlank()) return@addOnSuccessListener
                            Log.d("TEST", "checkDeepLink $url")
                            if (!url.startsWith(scheme, true)) url = "$scheme://$url"
                            if (isOpenAfterLoading) {
                                viewModel?.urlDeepLinkAfterLoading = url
                            } else {
                                Log.d("TEST", "checkDeepLink $url")
                                viewModel?.navigationController?.openDeeplink(url.toUri(), true)
                            }
                        } else {
                            Log.d("TEST", "getDynamicLink: no link found")
                        }
                    }
                    .addOnFailureListener(this) { e -> Log.w("TEST", "getDynamicLink:onFailure", e) }
        }
    }

    /**
     * While the keyboard is open, the root's height is set to the visible frame height plus the
     * status-bar height. For example, a 1200 px frame and a 60 px status bar give 1260 px. On
     * close the height goes back to MATCH_PARENT and the slides of a tagged ViewPager are rebuilt.
     */
    fun initKeyboardListener() {
        KeyboardVisibilityEvent.setEventListener(
                this,
                object : KeyboardVisibilityEventListener{
                    override fun onVisibilityChanged(isOpen: Boolean) {
                        val content = findViewById<View>(android.R.id.content) ?: return
                        val rect = Rect()
                        if (isOpen) {
                            content.getWindowVisibleDisplayFrame(rect)
                            val heightDiff = rect.height()
                            rootView.layoutParams.height = heightDiff + RenraLin.getStatusBarHeight(applicationContext)
                        } else {
                            rootView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        rootView.requestLayout()
                        if (!isOpen) {
                            rootView.findViewById<ViewPager>(R.id.vp)?.apply {
                                (tag as? Slides160Holder)?.setSlides()
                            }
                        }
                    }

                })
    }

}
