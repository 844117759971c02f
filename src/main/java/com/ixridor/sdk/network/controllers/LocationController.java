/*
 * Keeps one shared controller that listens for device location updates and remembers the latest
 * fix. Callers get it through getInstance, newInstance or getInstanceOrThrow. setEnabled, onResume
 * and onPause then start and stop updates: the enabled flag gates onResume, and the isUpdating
 * flag stops the listener from being registered twice. Stopping updates also forgets the last
 * location, so getLastLocation returns null while paused.
 */
package com.ixridor.sdk.network.controllers;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.ixridor.sdk.utils.LogUtils;

public class LocationController {
    private static LocationController instance;

    /**
     * The context is used only on first creation; later calls return the existing instance and
     * ignore it.
     */
    public static LocationController getInstance(final Context applicationContext) {
        if (instance == null) {
            instance = new LocationController(applicationContext);
        }
        return instance;
    }

    /**
     * Pauses and drops any existing instance first, so its listener is removed before the
     * replacement is built.
     */
    public static LocationController newInstance(final Context applicationContext) {
        destroyInstance();
        instance = new LocationController(applicationContext);
        return instance;
    }

    /**
     * Throws until getInstance or newInstance has run.
     */
    public static LocationController getInstanceOrThrow() throws IllegalAccessException {
        if (instance == null) {
            throw new IllegalAccessException("Location Controller is not initialized");
        }

        return instance;
    }

    private final LocationManager locationManager;

    boolean enabled = false;
    boolean isUpdating = false;

    private Location lastLocation;

    /**
     * Only onLocationChanged acts, storing each new fix as lastLocation; provider state changes
     * are ignored.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            LogUtils.d(location.toString());
            lastLocation = location;
        }

        @Override
        public void onProviderDisabled(final String provider) {
        }

        @Override
        public void onProviderEnabled(final String provider) {
        }

        @Override
        public void onStatusChanged(final String provider, final int status, final Bundle extras) {
        }
    };

    LocationController(final Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Takes the manager directly instead of looking it up from a Context.
     */
    LocationController(final LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    /**
     * Does nothing while disabled or already registered. Asks for the best enabled provider that
     * matches fine accuracy, low power and no cost. If none is found, it logs an error and leaves
     * isUpdating false, so a later call tries again.
     */
    public void onResume() {
        if (!enabled) {
            return;
        }
        if (!isUpdating) {
            final Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setCostAllowed(false);
            criteria.setPowerRequirement(Criteria.POWER_LOW);

            final String provider = locationManager.getBestProvider(criteria, true);
            if (provider != null) {
                // Updates at most every 30 minutes (in ms), no minimum distance
                locationManager.requestLocationUpdates(provider, 30 * 60 * 1000, 0, locationListener);
                isUpdating = true;
            } else {
                LogUtils.e("Error initializing LocationManager provider. Have you added required permissions?");
            }
        }
    }

    public void onPause() {
        if (isUpdating) {
            isUpdating = false;
            locationManager.removeUpdates(locationListener);
            // Cleared here so a fix taken before a pause is not reported after it.
            lastLocation = null;
        }
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            onResume();
        } else {
            onPause();
        }
    }

    /**
     * Pausing first unregisters the listener from the LocationManager before the reference is
     * dropped.
     */
    public static void destroyInstance() {
        if (instance != null) {
            instance.onPause();
        }
        instance = null;
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
