/*
 * Reports whether the device is online, whether the connection is mobile, and whether media should
 * autoplay. On API 24 and later, availability comes from a flag that a default-network callback
 * registered in init keeps up to date. Older versions query activeNetworkInfo on every call.
 * Autoplay combines this network state with a performance preference or a numeric mode.
 */
package com.renralin.helpers

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build

class NetworkHelper(
    val app: Application,
    val sharedPreferencesHelper: SharedPreferencesHelper
) {
    /**
     * Written from the ConnectivityManager callback thread and read from callers' threads, hence
     * volatile. It starts false, so a query made before onAvailable arrives reports offline.
     */
    @Volatile
    private var isNetworkAvailableVariable = false

    init {
        val connectivityManager =
            app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // If registration throws SecurityException, the flag is never updated and
                // isNetworkAvailable keeps returning false on these versions.
                connectivityManager.registerDefaultNetworkCallback(object :
                    ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        isNetworkAvailableVariable = true
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        isNetworkAvailableVariable = false
                    }
                })
            } catch (exception: SecurityException) {
            }
        }
    }

    fun isNetworkAvailable(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return isNetworkAvailableVariable
        } else {
            val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnected &&
                    cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isConnectedOrConnecting
        }
    }

    fun isMobile(): Boolean {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Missing mobile network info counts as not mobile.
        return cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.isConnected ?: false
    }

    fun isAutoplay(): Boolean {
        // Performance mode turns autoplay off whatever the network state; otherwise it needs a
        // connection that is not mobile.
        if (sharedPreferencesHelper.isPerformanceEnable()) {
            return false
        }

        return isNetworkAvailable() && !isMobile()
    }

    fun isAutoplay(autoplayForResId: Int): Boolean {
        // 0 means always and 2 means never; 1 and any other value, e.g. 5, fall back to the
        // connected-and-not-mobile rule.
        return when (autoplayForResId) {
            0 -> true
            1 -> isNetworkAvailable() && !isMobile()
            2 -> false
            else -> isNetworkAvailable() && !isMobile()
        }
    }

    fun getStringFromRow(res: Int): String {
        // Reads the whole raw resource as text; use closes the reader even if reading throws.
        return app.resources.openRawResource(res).bufferedReader().use { it.readText() }
    }
}
