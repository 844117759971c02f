/*
 * Records onboarding-flow events as JSON metrics and passes each one to
 * PinchPublicApi.addMetricEvent under the ONBOARDING category. Every event is built by getMetric,
 * which stamps the action, time and current version. getMetric also saves the serialized metric in
 * private shared preferences as the last metric. cancelled attaches that saved metric as extra
 * before clearing it, while completed only clears it. The version recorded is whatever notified or
 * started last set.
 */
package com.wellaza.pinch.sdk

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.wellaza.pinch.core.api.PinchPublicApi
import com.wellaza.pinch.core.permission.PermissionState
import org.json.JSONObject

class PinchMetrics {

    class Onboarding {
        companion object {
            private val type = "ONBOARDING"
            /**
             * Shared by every later event until notified or started is called again; it starts as
             * "0".
             */
            private var currVersion = "0"

            // NOTIFIED
            @JvmStatic
            @JvmOverloads
            fun notified(version: String = "0") {
                currVersion = version
                PinchPublicApi.addMetricEvent(type, getMetric(Action.NOTIFIED.rawValue))
            }

            // NOTIFICATION DISMISSED
            @JvmStatic
            fun notificationDismissed() {
                PinchPublicApi.addMetricEvent(type, getMetric(Action.NOTIFICATION_DISMISSED.rawValue))
            }

            // STARTED
            @JvmStatic
            @JvmOverloads
            fun started(version: String = "0") {
                currVersion = version
                PinchPublicApi.addMetricEvent(type, getMetric(action = Action.STARTED.rawValue))
            }

            // REQUESTED PERMISSION
            @JvmStatic
            fun requestedPermission(requestType: RequestType, accepted: Boolean) {
                PinchPublicApi.addMetricEvent(this.type, getMetric(Action.REQUESTED_PERMISSION.rawValue, requestType.rawValue, accepted))
            }

            // REQUESTED RUNTIME PERMISSION
            @JvmStatic
            fun requestedRuntimePermission(requestType: RequestType, accepted: Boolean) {
                // Only location requests carry an extra, which is the current permission state
                // from getLocationPermission. For other types, extra is null and is left out of
                // the JSON.
                PinchPublicApi.addMetricEvent(this.type, getMetric(
                    Action.REQUESTED_RUNTIME_PERMISSION.rawValue, requestType.rawValue, accepted, if (requestType == RequestType.LOCATION) getLocationPermission() else null
                ))
            }

            // CANCELLED
            @JvmStatic
            fun cancelled() {
                val action = Action.CANCELLED.rawValue
                // This is read before getMetric runs, because getMetric overwrites the stored
                // metric with the cancel event itself.
                val lastMetric = getLastMetric()
                val extra = if (!lastMetric.isNullOrBlank()) {
                    JSONObject(lastMetric)
                } else {
                    null
                }
                PinchPublicApi.addMetricEvent(type, getMetric(action, null, null, extra))
                // Clears the entry that getMetric just wrote, so the next flow starts with no
                // previous metric.
                setLastMetric(null)
            }

            // COMPLETED
            @JvmStatic
            fun completed() {
                PinchPublicApi.addMetricEvent(type, getMetric(Action.COMPLETED.rawValue))
                setLastMetric(null)
            }

            /**
             * Here type is the request-type parameter and shadows the companion's category field.
             * Null optional values are skipped rather than written as JSON nulls. For example,
             * requestedPermission(WIFI, false) yields action 1000400, type 100200 and accepted
             * false, plus timestamp and version.
             */
            private fun getMetric(action: Int, type: Int? = null, accepted: Boolean? = null, extra: Any? = null): JSONObject {
                val metric = JSONObject().apply {
                    put("action", action)
                    put("timestamp", System.currentTimeMillis())
                    put("version", currVersion)
                    type?.let { put("type", it) }
                    accepted?.let { put("accepted", it) }
                    extra?.let { put("extra", extra) }
                }
                // As a side effect, every metric built here becomes the stored last metric.
                setLastMetric(metric.toString())
                return metric
            }

            private fun getLastMetric() = PinchPublicApi.getAppContext().getSharedPreferences("com.wellaza.pinch.sdk", Context.MODE_PRIVATE)
                .getString("PREV_METRIC", null)

            private fun setLastMetric(value: String?) {
                val editor = PinchPublicApi.getAppContext().getSharedPreferences("com.wellaza.pinch.sdk", Context.MODE_PRIVATE).edit()
                if (value == null) {
                    editor.remove("PREV_METRIC")
                } else {
                    editor.putString("PREV_METRIC", value)
                }
                // apply updates the in-memory preferences at once and writes to disk
                // asynchronously.
                editor.apply()
            }

            private fun hasPermission(permission: String) = ContextCompat.checkSelfPermission(PinchPublicApi.getAppContext(), permission) == PackageManager.PERMISSION_GRANTED

            /**
             * The checks run in order. From API 23, if neither fine nor coarse location is
             * granted, the result is PermissionState.NONE. Otherwise, from API 29, a missing
             * background grant gives 102. Anything else gives 103, including every device below
             * API 23.
             */
            private fun getLocationPermission() = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && !hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) -> PermissionState.NONE
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) -> 102
                else -> 103
            }
        }

        /**
         * Each rawValue is written to the metric's action field.
         */
        private enum class Action(val rawValue: Int) { // decimal
            NOTIFIED(1000100),
            NOTIFICATION_DISMISSED(1000200),
            STARTED(1000300),
            REQUESTED_PERMISSION(1000400), // type,accepted
            REQUESTED_RUNTIME_PERMISSION(1000500), // type,accepted
            CANCELLED(1000600),
            COMPLETED(1000700),
        }

        /**
         * Each rawValue is written to the metric's type field.
         */
        enum class RequestType(val rawValue: Int) {
            LOCATION(100100),
            WIFI(100200),
            BLUETOOTH(100300),
            MOTION(100400),
            SURVEYS(1001001),
            ANALYTICS(1001002),
            CAMPAIGNS(1001003),
            ADS(1001004),
            BIRTH_YEAR(1002001),
            GENDER(1002002),
            PINCH(1003000),
        }
    }
}
