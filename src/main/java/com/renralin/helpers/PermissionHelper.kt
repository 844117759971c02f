/*
 * Records the user's location, notification and bluetooth permission states as strings in a
 * UserPermissions record kept by sharedPreferencesHelper, and posts that record to the remote
 * config's Mars URL plus urlPermissions. Runtime permission checks apply from API 23 (M); below
 * that, every permission counts as granted. Each enable/disable method changes one field, saves
 * only if the value changed, and always posts. updatePermissions reads all three states from the
 * system and passes them to setStateAfterRestart, which saves unconditionally and posts only when
 * a Mars token exists. Posting runs on GlobalScope with the IO dispatcher and its result is not
 * observed.
 */
package com.renralin.helpers

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.gson.JsonObject
import com.renralin.extentions.isBluetoothEnabled
import com.renralin.model.UserPermissions
import com.renralin.usecases.PostBodyUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PermissionHelper(
        val application: Application,
        val sharedPreferencesHelper: SharedPreferencesHelper,
        val remoteConfigHelper: RemoteConfigHelper,
        val postBodyUseCase: PostBodyUseCase) {

    /**
     * Path joined to the base URL from MarsConfig by plain concatenation, so a base URL ending in
     * a slash yields a doubled slash.
     */
    val urlPermissions = "/api/AppPermissions"

    /**
     * Stored and posted location values. These are vars, so reassigning one changes both what gets
     * saved and what the enable/disable comparisons match against.
     */
    var LOCATION_ALLOWED_ALWAYS: String = "allowedAlways"
    var LOCATION_ALLOWED_WHEN_IN_USE: String = "allowedWhenInUse"
    var LOCATION_DENIED: String = "denied"

    /**
     * The three denied values share the same text, as do the notification and bluetooth allowed
     * values. Each field is compared only against its own set, so the overlap never mixes fields
     * up.
     */
    var NOTIFICATIONS_ALLOWED: String = "allowed"
    var NOTIFICATIONS_DENIED: String = "denied"

    var BLUETOOTH_ALLOWED: String = "allowed"
    var BLUETOOTH_DENIED: String = "denied"

     /**
     * Request permission.
     * Call this method in activity which is "owner" of permission.
     *
     * @param activity - application activity items;
     * @param requestCode - request code in result activity permissions;
     * @param permissions - list of needed permission.
     */
    fun requestPermissionsIfNeeded(activity: AppCompatActivity?, requestCode: Int, permissions: List<String>) {
        // Below API 23 permissions are granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val needsPermissions = mutableListOf<String>()
            // activity is dereferenced only inside this loop, so a null activity throws only when
            // the list is non-empty. An empty list makes the whole method a no-op.
            permissions.forEach { permission ->
                if (ContextCompat.checkSelfPermission(activity!!, permission) != PackageManager.PERMISSION_GRANTED) {
                    needsPermissions.add(permission)
                }
            }
            // Only the permissions still missing are requested. If all are already granted, no
            // dialog appears and the activity gets no result callback for requestCode.
            if (needsPermissions.isNotEmpty()) {
                ActivityCompat.requestPermissions(activity!!, needsPermissions.toTypedArray(), requestCode)
            }
        }
    }
    /**
     * Ask the permission status
     *
     * @param context - context;
     * @param permissions - list of  permission
     */
    fun isPermissionsGranted(context: Context?, permissions: List<String>): Boolean {
        // Below API 23 every permission counts as granted and context is never touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The return inside the inline forEach leaves the whole method at the first denied
            // permission. An empty list returns true.
            permissions.forEach { permission ->
                if (ContextCompat.checkSelfPermission(context!!, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }
    /**
     * Open the application details screen in system settings.
     *
     * @param activity - application activity items;
     */
    fun openApplicationSettings(activity: Activity) {
        val appSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Builds a URI of the form package:<packageName>, which points the details screen at this
        // app.
        appSettingsIntent.data = Uri.fromParts("package", activity.packageName, null)
        // Any failure to launch, such as no activity handling the intent, is swallowed, so the
        // caller gets no signal that the screen did not open.
        try {
            activity.startActivity(appSettingsIntent)
        } catch (e: Exception) {
        }
    }

    private fun sendOnServer(userPermissions: UserPermissions) {
        val config = remoteConfigHelper.MarsConfig()
        val url: String = config.getMarsUrl()
        val event: JsonObject
        // The event is built on the caller's thread, so it keeps the values as they are at call
        // time even if userPermissions changes afterwards.
        event = JsonObject()
        event.addProperty("location", userPermissions.location)
        event.addProperty("notifications", userPermissions.notifications)
        event.addProperty("bluetooth", userPermissions.bluetooth)
        // usage is always reported as allowed, whatever the stored record holds.
        event.addProperty("usage", "allowed")
        // Fire-and-forget: the caller does not wait, and the outcome of the post is not checked
        // here.
        GlobalScope.launch(Dispatchers.IO) {
            val params = postBodyUseCase.Params(url + urlPermissions, event)
            postBodyUseCase.invoke(params)
        }
    }

    fun enableNotifications() {
        val userPermissions: UserPermissions = sharedPreferencesHelper.userPermissions
        // Saves only when the value changes but posts on every call, so repeating a call re-sends
        // the same state. The other enable/disable methods follow this pattern for their own
        // field.
        if (userPermissions.notifications != NOTIFICATIONS_ALLOWED) {
            userPermissions.notifications = NOTIFICATIONS_ALLOWED
            sharedPreferencesHelper.saveUserPermissions(userPermissions)
        }
        sendOnServer(userPermissions)
    }

    fun disableNotifications() {
        val userPermissions: UserPermissions = sharedPreferencesHelper.userPermissions
        if (userPermissions.notifications != NOTIFICATIONS_DENIED) {
            userPermissions.notifications = NOTIFICATIONS_DENIED
            sharedPreferencesHelper.saveUserPermissions(userPermissions)
        }
        sendOnServer(userPermissions)
    }

    fun enableLocationPermissionInUse() {
        val userPermissions: UserPermissions = sharedPreferencesHelper.userPermissions
        if (userPermissions.location != LOCATION_ALLOWED_WHEN_IN_USE) {
            userPermissions.location = LOCATION_ALLOWED_WHEN_IN_USE
            sharedPreferencesHelper.saveUserPermissions(userPermissions)
        }
        sendOnServer(userPermissions)
    }

    fun enableLocationPermissionAlways() {
        val userPermissions: UserPermissions = sharedPreferencesHelper.userPermissions
        if (userPermissions.location != LOCATION_ALLOWED_ALWAYS) {
            userPermissions.location = LOCATION_ALLOWED_ALWAYS
            sharedPreferencesHelper.saveUserPermissions(userPermissions)
        }
        sendOnServer(userPermissions)
    }

    fun disableLocationPermission() {
        val userPermissions: UserPermissions = sharedPreferencesHelper.userPermissions
        if (userPermissions.location != LOCATION_DENIED) {
            userPermissions.location = LOCATION_DENIED
            sharedPreferencesHelper.saveUserPermissions(userPermissions)
        }
        sendOnServer(userPermissions)
    }

    fun enableBluetoothPermission() {
        val userPermissions: UserPermissions = sharedPreferencesHelper.userPermissions
        if (userPermissions.bluetooth != BLUETOOTH_ALLOWED) {
            userPermissions.bluetooth = BLUETOOTH_ALLOWED
            sharedPreferencesHelper.saveUserPermissions(userPermissions)
        }
        sendOnServer(userPermissions)
    }

    fun disableBluetoothPermission() {
        val userPermissions: UserPermissions = sharedPreferencesHelper.userPermissions
        if (userPermissions.bluetooth != BLUETOOTH_DENIED) {
            userPermissions.bluetooth = BLUETOOTH_DENIED
            sharedPreferencesHelper.saveUserPermissions(userPermissions)
        }
        sendOnServer(userPermissions)
    }

    fun updatePermissions() {
        var location = LOCATION_DENIED
        // Either coarse or fine location is enough to count as location granted.
        val locationAll: Boolean =
                isPermissionsGranted(application, listOf(Manifest.permission.ACCESS_COARSE_LOCATION)) ||
                        isPermissionsGranted(application, listOf(Manifest.permission.ACCESS_FINE_LOCATION))
        // Before API 29 (Q) there is no separate background location permission, so it is treated
        // as granted.
        val backgroundLocationAll: Boolean =
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    isPermissionsGranted(application, listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
                } else {
                    true
                }
        // Example: on API 29 with fine granted and background denied, the result is
        // allowedWhenInUse. Below API 29, any foreground grant gives allowedAlways. With no
        // foreground grant the result stays denied, whatever the background state.
        if (locationAll) {
            location = if (backgroundLocationAll) {
                LOCATION_ALLOWED_ALWAYS
            } else {
                LOCATION_ALLOWED_WHEN_IN_USE
            }
        }
        val notification = NotificationManagerCompat.from(application).areNotificationsEnabled()
        // Bluetooth is judged by the application's isBluetoothEnabled result, not by a runtime
        // permission check.
        setStateAfterRestart(location, application.isBluetoothEnabled(), notification)
    }

    /**
     * Leaves every stored field equal to the value derived from the system. Unlike the
     * enable/disable methods, it saves without checking for changes. It posts only when
     * isMarsTokenExist is true, so a state gathered before a token exists stays local until a
     * later call.
     */
    private fun setStateAfterRestart(locationPermissionBg: String, bluetoothEnabled: Boolean, notificationEnabled: Boolean) {
        val userPermissions: UserPermissions = sharedPreferencesHelper.userPermissions

        if (userPermissions.location != locationPermissionBg) {
            userPermissions.location = locationPermissionBg
        }
        val bluetoothPermission: String = if (bluetoothEnabled) BLUETOOTH_ALLOWED else BLUETOOTH_DENIED
        if (userPermissions.bluetooth != bluetoothPermission) {
            userPermissions.bluetooth = bluetoothPermission
        }
        val notificationPermission: String = if (notificationEnabled) NOTIFICATIONS_ALLOWED else NOTIFICATIONS_DENIED
        if (userPermissions.notifications != notificationPermission) {
            userPermissions.notifications = notificationPermission
        }
        sharedPreferencesHelper.saveUserPermissions(userPermissions)
        if (sharedPreferencesHelper.isMarsTokenExist) {
            sendOnServer(userPermissions)
        }
    }

    companion object {
        /**
         * Single-permission form that needs no instance. It follows the same API 23 rule as
         * isPermissionsGranted, but context must be non-null.
         */
        fun isPermissionGranted(context: Context, permission: String): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val status = ContextCompat.checkSelfPermission(context, permission)
                status == PackageManager.PERMISSION_GRANTED
            } else true
        }
    }
}
