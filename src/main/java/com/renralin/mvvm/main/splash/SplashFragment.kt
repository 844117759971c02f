/*
 * Shows the splash screen while the application object fetches remote config, then routes to a
 * start page. onCreateView clears the config-received flag, starts a fetch, binds views and
 * creates the ad loader, and onViewCreated subscribes observerApp to the application's
 * goToNextLiveData. An empty value shows a no-internet message and registers networkCallback,
 * which refetches once a network appears. A non-empty value either navigates at once or, when the
 * config carries an ad, shows the ad and navigates after a timer through goToStartPage. The
 * isRegistered flag keeps register and unregister paired, and onDestroyView unregisters.
 */
package com.renralin.mvvm.main.splash

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.renralin.RenraLin
import com.renralin.NavigationController
import com.renralin.R
import com.renralin.extentions.getDisplayHeight
import com.renralin.extentions.loadFadeAnimation
import com.renralin.extentions.show
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.helpers.SplashAdHelper
import com.renralin.mappers.Mapper
import com.renralin.mvvm.main.MainActivity

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : DaggerFragment() {

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    lateinit var job: Job

    var progressBar: ProgressBar? = null
    var textError: TextView? = null
    var advSplashContainer: ConstraintLayout? = null
    var advInlineContainer: ConstraintLayout? = null
    var splashLoadingContainer: ConstraintLayout? = null
    var adLoaderHelper = SplashAdHelper()
    /**
     * Tracks whether networkCallback is registered with the ConnectivityManager, so repeated
     * register or unregister calls return early instead of acting twice.
     */
    var isRegistered: Boolean = false
    /**
     * Receives the start page when the ad timer ends; its observer, bound to viewLifecycleOwner,
     * performs the navigation only while the view lifecycle is at least started.
     */
    val goToStartPage = MediatorLiveData<String>()

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        (context?.applicationContext as? RenraLin)?.isMarsConfigRecieved = false
        (context?.applicationContext as? RenraLin)?.fetchRemoteConfig()

        val view = inflater.inflate(R.layout.fragment_splash, container, false)

        progressBar = view.findViewById(R.id.progressBar)
        textError = view.findViewById(R.id.textViewError)
        advSplashContainer = view.findViewById(R.id.advContainer)
        advInlineContainer = view.findViewById(R.id.advInlineContainer)
        splashLoadingContainer = view.findViewById(R.id.loadingAppLayout)

        val advClickBlocker: View? = view.findViewById(R.id.advClickBlocker)
        // An empty click listener makes the blocker clickable, so it consumes taps instead of
        // passing them to the views beneath.
        advClickBlocker?.setOnClickListener {
        }
        adLoaderHelper.createAdLoader(context)

        Mapper.calculationTypeFace = textError?.typeface
        Mapper.displayMetrics = resources.displayMetrics

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObserve()
    }

    override fun onDestroyView() {
        // Unregistering before super ties the network callback to the view's lifetime, since the
        // callback writes into textError.
        unregisterInternetListener()

        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        adLoaderHelper.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Resume and pause are forwarded so the ad loader follows the fragment's visibility.
        adLoaderHelper.onResume()
    }

    override fun onPause() {
        adLoaderHelper.onPause()
        super.onPause()
    }

    /**
     * On API 24 (N) and higher it follows the default network, otherwise any network with internet
     * capability. isRegistered is set only when a ConnectivityManager was obtained, so with no
     * activity it stays false and a later call tries again.
     */
    fun registerInternetListener() {

        if (isRegistered) {
            return
        }

        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            } else {
                val request =
                        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
                connectivityManager.registerNetworkCallback(request, networkCallback)
            }

            isRegistered = true
        }
    }

    private fun unregisterInternetListener() {

        if (!isRegistered) {
            return
        }

        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.let {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } else {
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }

            isRegistered = false
        }
    }

    /**
     * ConnectivityManager may call these methods on a thread other than the main one, so
     * onAvailable posts to the main looper before touching the view and refetching; the new result
     * comes back through goToNextLiveData and observerApp.
     */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            val handler = Handler(Looper.getMainLooper())

            handler.post {
                textError?.text = ""
                (context?.applicationContext as? RenraLin)?.fetchRemoteConfig()
            }
        }

        override fun onLost(network: Network) {

        }
    }

    val observerApp: Observer<String?> = Observer {
        // Setting goToNextLiveData to null at the end of this observer re-enters it with null,
        // which this check turns into a no-op; an empty string is treated as no connection.
        if (it == null) {
            return@Observer
        }

        if (it.isNullOrEmpty()) {
            textError?.text = getString(R.string.No_internet_connection)
            registerInternetListener()
        }
        else {
            RenraLin.screenHeight = getDisplayHeight()
            textError?.text = ""
            unregisterInternetListener()

            // Without an ad configured, navigation is immediate; otherwise the ad is shown and
            // navigation waits for the timer.
            val adDataHelper = remoteConfigHelper.getConfig().adBeforeAppStart
            if (adDataHelper == null) {
                goToStartPage(it)
            }
            else {
                // The lambda fades the placeholder image out over 500 ms whenever the ad loader
                // invokes it.
                adLoaderHelper.initAdLoader(adDataHelper) {
                    advSplashContainer?.findViewById<ImageView>(R.id.imagePlaceholder)?.animate()?.alpha(0f)?.setDuration(500)?.start()
                }
                val view = adLoaderHelper.currentView

                // The ad view is detached from any previous parent first, because a view can have
                // only one parent and addView throws otherwise.
                view?.let { currentView ->
                    advInlineContainer?.removeAllViews()
                    currentView.parent?.let { parent ->
                        (parent as? ViewGroup)?.removeView(currentView)
                    }
                    advInlineContainer?.addView(currentView)
                }

                advSplashContainer?.show(true)
                setAdBackground(adDataHelper.placeholder)
                adLoaderHelper.loadAd()

                // Navigation goes through goToStartPage so the posted value is handled on the main
                // thread under the view lifecycle.
                goToStartPage.observe(viewLifecycleOwner, Observer {
                    goToStartPage(it)
                })
                // timer for Ad
                GlobalScope.launch(Dispatchers.Main) {
                    // duration is in seconds and the delay is at least one second: 0.4 gives 400
                    // ms, raised to 1000, while 2.5 gives 2500 ms.
                    var millis: Long = (adDataHelper.duration * 1000).toLong()
                    if (millis < 1000) {
                        millis = 1000
                    }
                    delay(millis)

                    goToStartPage.postValue(it)
                }
            }
        }
        (context?.applicationContext as? RenraLin)?.goToNextLiveData?.value = null
    }

    /**
     * Opens the start page and marks the app loaded, then opens any deeplink held back until
     * loading ended, clearing it and setting isSkipActionAfterDeeplink first so the view model no
     * longer holds it.
     */
    internal fun goToStartPage(startPage: String) {
        navigationController.openURL(startPage)
        // Mark the app as loaded
        (activity as? MainActivity)?.viewModel?.isLoadedApp = true

        // Open the deeplink that is pending after loading, if any
        val urlDeepLinkAfterLoading = (activity as? MainActivity)?.viewModel?.urlDeepLinkAfterLoading
        if (urlDeepLinkAfterLoading != null) {
            (activity as? MainActivity)?.viewModel?.urlDeepLinkAfterLoading = null
            (activity as? MainActivity)?.viewModel?.isSkipActionAfterDeeplink = true
            navigationController.openURL(urlDeepLinkAfterLoading)
        }
    }

    /**
     * A null url does nothing. Spaces become %20; a value starting with http is loaded remotely
     * and fades the loading layout through the callback given to loadFadeAnimation. Any other
     * value is looked up in the application's assetsFiles, and a file that cannot be decoded
     * yields an empty GradientDrawable.
     */
    private fun setAdBackground(url: String?) {
        url?.let {
            val url = it.replace(" ", "%20")
            advSplashContainer?.findViewById<ImageView>(R.id.imagePlaceholder)?.also { imageView ->
                if (url.startsWith("http")) {
                    imageView.loadFadeAnimation(url) {
                        splashLoadingContainer?.animate()?.alpha(0f)?.setDuration(500)?.start()
                    }
                } else {
                    (imageView.context.applicationContext as? RenraLin)?.assetsFiles?.get(url)?.also { file ->
                        imageView.setImageDrawable(Drawable.createFromPath(file.path) ?: GradientDrawable())
                    }
                }
            }

        }
    }

    /**
     * Returns 0 when detached. The gap below the visible frame is subtracted, and then the value
     * from RenraLin.getStatusBarHeight: a 2000 px display with rect.bottom 1880 gives a 120 gap,
     * and with 60 from getStatusBarHeight the result is 2000 - 120 - 60 = 1820.
     */
    fun getDisplayHeight(): Int {
        val context = context ?: return 0

        val displayHeight = context.getDisplayHeight()
        var rect = Rect()
        val win = requireActivity().window  // Get parent activity from fragment
        win.decorView.getWindowVisibleDisplayFrame(rect)
        val statusBarHeight = displayHeight - rect.bottom

        return displayHeight - statusBarHeight - RenraLin.getStatusBarHeight(context)
    }

    /**
     * Runs from onViewCreated because viewLifecycleOwner exists only once the view does; LiveData
     * drops the observer when that lifecycle is destroyed.
     */
    fun initObserve() {
        val appliactionContext = context?.applicationContext
        (appliactionContext as? RenraLin)?.goToNextLiveData?.observe(viewLifecycleOwner, observerApp)
    }
}
