/*
 * Turns the app's granted location permissions into the codes 101, 102 or 103 and holds the last
 * stored location for the process. currentPermission takes its context from ApiClient, so
 * initialize must run first.
 */
package com.wellaza.pinch.core.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.wellaza.pinch.core.api.ApiClient;
import com.wellaza.pinch.core.model.LocationEvent;

/**
 * The app's location permission, in the codes of the onboarding metrics (101 none, 102 while in
 * use, 103 always), and the last location that the SDK stored.
 */
public final class PermissionState {
  public static final int NONE = 101;

  private static final PermissionState INSTANCE = new PermissionState();

  /**
   * volatile, so a location set on one thread is seen by readers on other threads.
   */
  private volatile LocationEvent lastLocation;

  public static PermissionState getInstance() {
    return INSTANCE;
  }

  public int currentPermission() {
    Context context = ApiClient.Companion.getInstance().appContext();
    // Either fine or coarse location counts as granted.
    if (!granted(context, Manifest.permission.ACCESS_FINE_LOCATION) && !granted(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
      return NONE;
    }
    // Before Android 10 there is no background permission, so any granted location permission
    // gives 103.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
      return 102;
    }
    return 103;
  }

  private static boolean granted(Context context, String permission) {
    return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
  }

  public LocationEvent getLastLocation() {
    return lastLocation;
  }

  public void setLastLocation(LocationEvent lastLocation) {
    this.lastLocation = lastLocation;
  }
}
