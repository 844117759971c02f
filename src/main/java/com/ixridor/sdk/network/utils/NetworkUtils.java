/*
 * Reports how the device is connected by reading the active network from ConnectivityManager and,
 * for mobile links, the radio type from TelephonyManager. getCurrentNetworkStatus classifies the
 * connection into a NetworkStatus, and the static getOpenRTBConnectionStatus maps that onto
 * OpenRTB connection type codes. A single instance is cached in a static field and built from the
 * first context passed to getInstance.
 */
package com.ixridor.sdk.network.utils;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * Exposes detailed information about phone's network capabilities
 */
public class NetworkUtils {

    /**
     * Each constant carries an int code in declaration order, 0 to 5, and getValueFromInt turns a
     * code back into its constant.
     */
    public enum NetworkStatus {
        NotReachable(0),
        ReachableViaWiFiNetwork(1),
        ReachableViaOtherConnection(2),
        ReachableViaMobile2G(3),
        ReachableViaMobile3G(4),
        ReachableViaMobile4G(5);

        int mValue;

        NetworkStatus(int value) {
            mValue = value;
        }

        /**
         * Any code outside 0 to 5 returns null, so callers converting a stored value must handle
         * that.
         */
        public static NetworkStatus getValueFromInt(int value) {
            switch (value) {
                case 0:
                    return NotReachable;
                case 1:
                    return ReachableViaWiFiNetwork;
                case 2:
                    return ReachableViaOtherConnection;
                case 3:
                    return ReachableViaMobile2G;
                case 4:
                    return ReachableViaMobile3G;
                case 5:
                    return ReachableViaMobile4G;
            }
            return null;
        }

        public int getValue() {
            return mValue;
        }
    }

    private Context mContext;
    private ConnectivityManager connectivityManager;
    private TelephonyManager telephonyManager;
    /**
     * Process-wide instance created lazily by getInstance; later calls reuse it whatever context
     * they pass.
     */
    private static NetworkUtils sInstance;

    public NetworkUtils(Context context) {
        this.mContext = context;
        // Both system services are fetched once here and reused by every status query on this
        // instance.
        this.connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static NetworkUtils getInstance(Context context) {
        // Only the first call's context is kept; getOpenRTBConnectionStatus passes the application
        // context, so the cached instance is tied to the application rather than to a caller's
        // component.
        if (sInstance == null) {
            sInstance = new NetworkUtils(context);
        }
        return sInstance;
    }

    /**
     * Returns the current network status as an OpenRTB connection type
     * @return Possible values: 0 - Unknown or not reachable, 2 - WIFI, 3 - Other connection,
     * 4 - Mobile 2G, 5 - Mobile 3G, 6 - Mobile 4G.
     */
    public static int getOpenRTBConnectionStatus(Context context) {
        // The OpenRTB codes are the enum codes shifted up by one, with unreachable staying 0:
        // ReachableViaMobile4G has code 5 and returns 6, Wi-Fi has code 1 and returns 2. A null
        // status, from a mobile link without phone state permission, also gives 0.
        NetworkStatus status = NetworkUtils.getInstance(context.getApplicationContext()).getCurrentNetworkStatus();
        if (status == null) {
            return 0;
        }
        switch (status) {
            case ReachableViaWiFiNetwork:
                return 2;
            case ReachableViaOtherConnection:
                return 3;
            case ReachableViaMobile2G:
                return 4;
            case ReachableViaMobile3G:
                return 5;
            case ReachableViaMobile4G:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * Gets network status of a current instance of 'NetworkUtils' class.
     * @return null status if connected via mobile without the phone state permission.
     */
    public NetworkStatus getCurrentNetworkStatus() {
        NetworkInfo active = this.connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting counts a link that is still being set up as reachable.
        if ((active != null)
                && active.isConnectedOrConnecting()) {
            if (isConnectedViaMobile()) {
                // The radio type is read only with READ_PHONE_STATE granted; without it the method
                // returns null rather than picking a generation.
                if (ContextCompat.checkSelfPermission(this.mContext, permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return null;
                }
                // Radio types are grouped into 2G, 3G and LTE as 4G; any type not listed falls to
                // the default and is reported as 3G.
                switch (this.telephonyManager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NetworkStatus.ReachableViaMobile2G;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        return NetworkStatus.ReachableViaMobile3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NetworkStatus.ReachableViaMobile4G;
                    default:
                        return NetworkStatus.ReachableViaMobile3G;
                }
            } else {
                // Non-mobile links are either Wi-Fi or grouped together as another connection.
                if (active.getType() == ConnectivityManager.TYPE_WIFI) {
                    return NetworkStatus.ReachableViaWiFiNetwork;
                }
                return NetworkStatus.ReachableViaOtherConnection;
            }
        }
        return NetworkStatus.NotReachable;
    }

    public boolean isConnectedViaMobile() {
        // Queries the active network again rather than reusing the caller's info; the five mobile
        // types count as mobile, while any other type or no active network gives false.
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            switch (activeNetworkInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                    return true;
            }
        }
        return false;
    }
}
