/*
 * The application class that injects its dependencies with Dagger and starts up shared state.
 * onCreate must call inject before any injected field is read, then sets the bundled default
 * config and records permissions, fonts, the low-device flag and the user agent. getMarsAppConfig
 * fetches the remote config at most once at a time on an IO coroutine and falls back to the
 * bundled default. It then fills appStyles and tabsArray and runs the asset update, which reports
 * progress through percentLoading and the start page through goToNextLiveData. Other screens call
 * its helpers for email, logout, locale broadcasts and the ExoPlayer data source.
 */
package com.renralin

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.format.DateFormat
import android.util.Log
import android.view.accessibility.AccessibilityManager

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.onesignal.OneSignal
import com.renralin.di.app.DaggerAppComponent
import com.renralin.extentions.Result
import com.renralin.extentions.isBluetoothEnabled
import com.renralin.helpers.AssetsLoadHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.NetworkHelper
import com.renralin.helpers.NotificationHelper
import com.renralin.helpers.PermissionHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.AppStyles
import com.renralin.model.MarsAppConfig
import com.renralin.model.StyleBackgrounds
import com.renralin.model.StyleColor
import com.renralin.model.Tab
import com.renralin.model.TabBarStyle
import com.renralin.mvvm.main.MainActivity
import com.renralin.usecases.GetMarsAppConfigUseCase

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import java.io.File
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class RenraLin : AdServiceListener(), HasAndroidInjector {

    @Inject
    lateinit var getMarsAppConfigUseCase: GetMarsAppConfigUseCase

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var permissionnHelper: PermissionHelper

    @Inject
    lateinit var pureHelper: PureHelper

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    /**
     * Returns the injected dispatching injector, so Dagger's Android support can inject other
     * Android components through this application.
     */
    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Set in initCommon, so buildDataSourceFactory throws UninitializedPropertyAccessException if
     * it is called before then.
     */
    private lateinit var userAgent: String

    var soundOn: Boolean = false

    var tabsArray: List<Tab> = ArrayList()

    /** The older screens' Google Analytics tracker; none without a tracking id, their events then go to Firebase alone. */
    val appTracker: Tracker? by lazy {
        getString(R.string.ga_tracking_id).takeIf { it.isNotEmpty() }?.let { GoogleAnalytics.getInstance(this).newTracker(it) }
    }

    /** The older screens' Mixpanel client, made by reinitMixpanel. */
    var mixpanelApi: MixpanelAPI? = null
    /**
     * The three lists start empty, and getMarsAppConfig appends to them without clearing them
     * first.
     */
    val appStyles = AppStyles(ArrayList(), ArrayList(), ArrayList())
    /**
     * Receives asset download progress from a background thread through postValue.
     */
    val percentLoading = MediatorLiveData<Float>()
    /**
     * Receives the remote start page once the asset update finishes.
     */
    val goToNextLiveData = MediatorLiveData<String>()

    // Getter renamed on the JVM so it does not clash with getMarsAppConfig()
    @get:JvmName("getCurrentMarsAppConfig")
    var marsAppConfig: MarsAppConfig? = null
    var start: Long = 0
    var is24HourFormat = false
    /**
     * Holds the tags "location", "bluetooth" and "notifications". mutableSetOf keeps insertion
     * order, and duplicate adds are ignored.
     */
    private val permissions = mutableSetOf<String>()

    /**
     * The version is read once, on first access, so a later change to marsAppConfig does not reach
     * the helper.
     */
    val assetsLoadHelper by lazy { AssetsLoadHelper(this, marsAppConfig?.assets?.version ?: 0) }
    var oldLocale: String = ""
    val assetsFiles = HashMap<String, File>()

    override fun onCreate() {
        super.onCreate()
        // Must come first: remoteConfigHelper and sharedPreferencesHelper are lateinit and are
        // used just below.
        inject()
        // Reading defaultConfig parses the raw JSON resource here, on the main thread.
        marsAppConfig = defaultConfig
        checkPermissions()
        tabsArray = remoteConfigHelper.getConfig().tabsArray

        initCommon()
        initCrashlytics()
        initAd()

        initNotificationChannels()
    }

    fun initCrashlytics() {
    }

    fun initCommon() {
        // Stores the result of isLowDevice, which is cached after the first check unless
        // accessibility is on.
        sharedPreferencesHelper.savePerformanceEnable(isLowDevice())
        setFont()
        userAgent = Util.getUserAgent(this, "ExoPlayerDemo")
        oldLocale = Locale.getDefault().toString()
        // Falls back to 12-hour format when applicationContext is null.
        is24HourFormat = applicationContext?.run { DateFormat.is24HourFormat(this) } ?: false
    }

    fun inject() {
        // Builds the component with this application and fills every @Inject field. Any access to
        // those fields before this runs throws.
        DaggerAppComponent
            .builder()
            .application(this)
            .build()
            .inject(this)
    }

    fun initTokenAfterUpdate() {
        Log.e("TEST", "initTokenAfterUpdate")
        if (sharedPreferencesHelper.token.length > 0) {
            Log.e("TEST", "initTokenAfterUpdate exist")
            // The token is read into a local before removeOldToken, so saveNewToken gets the value
            // that was read before removal.
            val token = sharedPreferencesHelper.token
            sharedPreferencesHelper.removeOldToken()
            sharedPreferencesHelper.saveNewToken(token)
        }
    }

    /**
     * Checks all three states again on each call, adding or removing each tag so the set matches
     * what is true now.
     */
    fun checkPermissions() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            setPermissions("location")
        } else {
            removePermissions("location")
        }
        if (isBluetoothEnabled()) {
            setPermissions("bluetooth")
        } else {
            removePermissions("bluetooth")
        }
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            setPermissions("notifications")
        } else {
            removePermissions("notifications")
        }
    }

    /**
     * Join order follows insertion. For example, if bluetooth turns off and back on after all
     * three were added, the result is "location,notifications,bluetooth".
     */
    fun getPermissions(): String {
        checkPermissions()
        return permissions.joinToString(",")
    }

    /**
     * Returns true only if the tag was not already there.
     */
    fun setPermissions(perm: String): Boolean = permissions.add(perm)

    /**
     * Returns true only if the tag was present.
     */
    fun removePermissions(perm: String): Boolean = permissions.remove(perm)

    fun initPure() {
        pureHelper.initState()
    }

    fun initPermissions() {
        permissionnHelper.updatePermissions()
    }

    fun initNotificationChannels() {
        val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        NotificationHelper.initChannels(this, mNotificationManager)
    }

    private fun setFont() {
        // All four platform default typefaces point to the same asset font. A new Typeface is
        // loaded on each call.
        setDefaultFont(this, "DEFAULT", "roboto_regular.ttf")
        setDefaultFont(this, "MONOSPACE", "roboto_regular.ttf")
        setDefaultFont(this, "SERIF", "roboto_regular.ttf")
        setDefaultFont(this, "SANS_SERIF", "roboto_regular.ttf")
    }

    fun setDefaultFont(
        context: Context,
        staticTypefaceFieldName: String, fontAssetName: String
    ) {
        val regular = Typeface.createFromAsset(context.assets, fontAssetName)
        replaceFont(staticTypefaceFieldName, regular)
    }

    protected fun replaceFont(staticTypefaceFieldName: String, newTypeface: Typeface) {
        try {
            // Uses reflection to write the static Typeface field with this name. set(null, …) is
            // used because the field is static.
            val staticField = Typeface::class.java
                .getDeclaredField(staticTypefaceFieldName)
            staticField.isAccessible = true
            staticField.set(null, newTypeface)
        } catch (e: Exception) {
            // A missing or inaccessible field is only logged, and that typeface stays as it was.
            e.printStackTrace()
        }
    }


    fun getBuildVersionName(): String {
        try {
            packageManager.getPackageInfo(packageName, 0).also {
                // The return inside also exits the function, so "Unknown" is reached only when the
                // package lookup throws.
                return it.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return "Unknown"
    }

    fun getAppName(): String = resources.getString(R.string.app_name)

    /** The app, its version and the device, as the older backend's User-Agent. */
    val appInfo: String
        get() = "${getAppName()}; App version: ${getBuildVersionName()} (${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE})"

    /** The stored settings the older screens read off the app. */
    val token: String get() = sharedPreferencesHelper.token
    val cinemaValue: String get() = sharedPreferencesHelper.cinemaValue
    val isPerformanceEnable: Boolean get() = sharedPreferencesHelper.isPerformanceEnable()
    val seenStories: List<String> get() = sharedPreferencesHelper.seenStoriesId.SeenStories

    /** The older screens' Mixpanel events, for the views that have no view model to hold them. */
    val mixpanelHelper by lazy { MixpanelHelper(sharedPreferencesHelper, this) }

    /** Mixpanel runs while the user's privacy choice allows it and a project token is set. */
    fun reinitMixpanel() {
        val token = getString(R.string.mixpanel_token)
        // Decided again on every call, so calling after the privacy choice changes can turn
        // Mixpanel on or off. The client is null when the token is empty or the stored choice is
        // anything but "1".
        mixpanelApi = if (token.isNotEmpty() && sharedPreferencesHelper.appPrivacy.mixpanel == "1")
            MixpanelAPI.getInstance(this, token) else null
    }

    /** OneSignal may run once the user has accepted the privacy terms. */
    fun reinitOneSignal() {
        OneSignal.provideUserConsent(sharedPreferencesHelper.newPrivacy)
    }

    fun buildDataSourceFactory(): DataSource.Factory {

        // Needs userAgent from initCommon. Cross-protocol redirects (http to https and back) are
        // followed.
        return DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setAllowCrossProtocolRedirects(true)
    }

    fun logout(errorMessage: String = "") {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // NEW_TASK is required because the activity is started from the application context and
        // not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // MainActivity reads these extras to run its logout path and show the message.
        intent.putExtra("logout", true)
        intent.putExtra("errorMessage", errorMessage)
        try {
            startActivity(intent)
        } catch (e: Exception) {
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.i("onConfigurationChedAAAA", "onConfigurationChanged")
        // Uses the first entry of the locale list on API 24 and above, and the single locale field
        // below that.
        val newLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newConfig.locales[0].toString()
        } else {
            newConfig.locale.toString()
        }

        // On the first change with no stored locale, the new one is adopted, so no broadcast is
        // sent.
        if (oldLocale.isNullOrEmpty()) oldLocale = newLocale
        // For example, going from "en_US" to "nb_NO" sends the language-changed broadcast, and
        // oldLocale then becomes "nb_NO".
        if (oldLocale != newLocale) {
            Log.i("onConfigurationChedAAAA", "Language.changed.com.aurorakino.android")
            sendBroadcast(Intent("Language.changed.com.aurorakino.android"))
        }
        oldLocale = newLocale
    }


    /**
     * Parsed with Gson from the bundled raw resource once, on first access.
     */
    val defaultConfig by lazy { Gson().fromJson(getStringFromRow(R.raw.default_config), MarsAppConfig::class.java) }
    /**
     * Set when a fetch starts and cleared only when a fetch fails, so at most one fetch runs until
     * a failure allows a retry.
     */
    var isMarsConfigRecieved = false
    val ourApps = mapOf( "bergen-kino" to "com.Filmgrail.android.bergen.debug")
    /**
     * Null until isLowDevice first measures the device; it then caches the result.
     */
    var isLow: Boolean? = null

    fun fetchRemoteConfig() = getMarsAppConfig()

    fun getMarsAppConfig() {

        if (isMarsConfigRecieved) {
            return
        }
        // Set before the coroutine starts, so a second call made while the fetch runs returns at
        // once.
        isMarsConfigRecieved = true
        Log.i("RenraLinLog", "getMarsAppConfig")
        val marsAppconfigUrl = remoteConfigHelper.MarsConfig().marsAppconfigUrl
        // With no URL, the default config is used and the flag stays set, so later calls do not
        // try again.
        if (marsAppconfigUrl.isEmpty()) {
            Log.i("RenraLinLog", "defaultConfig")
            marsAppConfig = defaultConfig
            return
        }
        // Runs on GlobalScope, so the fetch is not tied to any activity's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {

            if (sharedPreferencesHelper.isToken()) {
                // Saves the existing token before the fetch.
                sharedPreferencesHelper.saveOldToken()
            }

            val response = getMarsAppConfigUseCase.invoke(getMarsAppConfigUseCase.Params(marsAppconfigUrl))
            Log.i("RenraLinLog", "marsAppconfigUrl: $marsAppconfigUrl")
            Log.i("RenraLinLog", "GetMarsAppConfigUseCase: $response")
            marsAppConfig = if (response is Result.Ok) {
                // After a successful fetch, the old token is removed from preferences and from the
                // cookie only when both the token and the new token exist.
                if (sharedPreferencesHelper.isToken() && sharedPreferencesHelper.isMarsTokenExist()) {
                    sharedPreferencesHelper.removeOldToken()
                    sharedPreferencesHelper.removeOldTokenFromCookie()
                }
                response.value
            } else {
                // Clearing the flag lets the next call retry. Meanwhile the default config stays
                // in use.
                isMarsConfigRecieved = false
                defaultConfig
            }
            val startPage = remoteConfigHelper.getConfig().startPage

            initPure()

            // Reads styles through a new RemoteConfigHelper on the application context. The cast
            // holds because the application context is this class.
            val appStyle = RemoteConfigHelper(applicationContext as RenraLin).getConfig().appStyle
            // The as? cast succeeds for the ArrayLists made in appStyles. If the cast failed,
            // nothing would be added.
            appStyle.colors?.let { (appStyles.colors as? MutableList<StyleColor>)?.addAll(it) }
            appStyle.backgrounds?.let { (appStyles.backgrounds as? MutableList<StyleBackgrounds>)?.addAll(it) }
            appStyle.tabBars?.let { (appStyles.tabBars as? MutableList<TabBarStyle>)?.addAll(it) }
            tabsArray = remoteConfigHelper.getConfig().tabsArray

            // Progress values go to percentLoading. When the update completes, the start page read
            // above is posted, which moves the waiting screen on.
            assetsLoadHelper.update(marsAppConfig?.assets, {
                percentLoading.postValue(it)
            }) {
                goToNextLiveData.postValue(startPage)
            }
        }
    }

    fun email(email: String, copyEmail: String, subject: String = "", text: String = ""): Boolean {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // For example, "Hi<BR>Bye" becomes "Hi", a newline, then "Bye". The same replacement
            // is used for the URI body and both extras.
            val formatedText = text.replace("<BR>", "\n")
            data = Uri.parse("mailto:$email?cc=$copyEmail&subject=$subject&body=${formatedText}")
            putExtra(Intent.EXTRA_CC, arrayOf(copyEmail))
            if (subject.isNotEmpty()) {
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }
            if (text.isNotEmpty()) {
                putExtra(Intent.EXTRA_TEXT, text.replace("<BR>", "\n"))
            }
            if (text.isNotEmpty()) {
                putExtra(Intent.EXTRA_HTML_TEXT, text.replace("<BR>", "\n"))
            }
        }

        // Returns true whenever some app can handle the mailto intent, even if starting it then
        // throws. It returns false only when no app resolves.
        return if (emailIntent.resolveActivity(packageManager) != null) {
            try {
                startActivity(emailIntent)
            } catch (e: Exception) {
            }
            true
        } else {
            false
        }
    }

    fun isLowDevice(): Boolean {
        // Checked before the cache, so an enabled accessibility service always counts as low
        // without being cached.
        if (isEnableAccessibility()) {
            return true
        }
        isLow?.let { return it }
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        // If ActivityManager is null, totalMem stays 0 and the device counts as low.
        activityManager?.getMemoryInfo(memoryInfo)
        val totalMemory = memoryInfo.totalMem
        val lowMemory = memoryInfo.lowMemory
        // Below 2,000,000,000 bytes counts as low. For example, 1.5e9 is low, while 3e9 on API 26
        // without the lowMemory flag is not. Any version below API 23 counts as low.
        val isLow = totalMemory < 2000000000L || lowMemory || Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        this.isLow = isLow
        return isLow
    }

    fun isEnableAccessibility(): Boolean {
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        // Returns false when the service is missing.
        return accessibilityManager?.isEnabled ?: false
    }

    /**
     * Reads the whole raw resource as text. use closes the reader even if reading throws.
     */
    fun getStringFromRow(res: Int) = resources.openRawResource(res).bufferedReader().use { it.readText() }

    companion object {
        var screenHeight: Int = 0

        fun getStatusBarHeight(context: Context): Int {
            // Looks up the platform's status bar dimension by name and returns 0 when the id is
            // not found.
            val resourceId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
        }
    }
}
