/*
 * Forwards app analytics to Firebase Analytics as logged events and user properties. Callers pass
 * an AnalyticsFirebase model to clickAnalytics or showAnalytics. processAnalytics sorts its events
 * by target into action and display lists and hands the matching list to sendAnalytics, which logs
 * them and then sets user properties. Web callers instead pass an event name and a JSON string,
 * which is turned into event parameters. Two companion fields hold the last two screen_view events
 * across calls, and resetScreenEvents clears them.
 */
package com.renralin.helpers

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.renralin.model.AnalyticsFirebase
import com.renralin.model.EventAnalytic
import com.renralin.model.UserAnalytic
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AnalyticsHelper {

    companion object {

        /**
         * These two fields live in the companion, so one pair is shared by every caller for as
         * long as the class is loaded. They start null together and are set or cleared together,
         * except in the shift done in sendAnalytics.
         */
        var previousScreenView: EventAnalytic? = null
        var lastScreenView: EventAnalytic? = null

        fun clickAnalytics(analytics: AnalyticsFirebase?) {
            processAnalytics(analytics, onClick = true, onShow = false)
        }

        fun showAnalytics(analytics: AnalyticsFirebase?) {
            processAnalytics(analytics, onClick = false, onShow = true)
        }

        fun sendEvent(name : String, bundleParams: Bundle) {
            val event = Firebase.analytics
            event.logEvent(name, bundleParams)
        }
        /**
         * A null or blank JSON string logs the event with no parameters. Otherwise String, Int and
         * Double values become parameters, and each JSONArray becomes an array of Bundles.
         */
        fun sendEventFromWeb(name: String, json: String?) {
            if (json.isNullOrBlank()) {
                val event = Firebase.analytics
                event.logEvent(name, Bundle())
            } else {
                val event = Firebase.analytics
                val bundleProps = ParametersBuilder()
                try {
                    val jsonObject = JSONObject(json)
                    val keys = jsonObject.keys()
                    keys.forEach { key ->
                        when (val value = jsonObject.get(key)) {
                            is String -> {
                                bundleProps.param(key, value)
                            }

                            is Int -> {
                                bundleProps.param(key, value)
                            }

                            is Double -> {
                                bundleProps.param(key, value)
                            }
                            is JSONArray -> {
                                // Each array item is converted through its text form. An item that
                                // is not a JSON object fails to parse in bundleFromJson and
                                // becomes an empty Bundle, so the array keeps its length.
                                val bundles = ArrayList<Bundle>()
                                for (i in 0 until value.length()) {
                                    val itemJson = value.get(i).toString()
                                    val bundle = bundleFromJson(itemJson)
                                    bundles.add(bundle)
                                }
                                bundleProps.param(key, bundles.toTypedArray())
                            }
                            else -> {
                                Log.w("TEST", "Value for key $key not one of [String, Integer, Double]")
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The event is still logged below, with whatever parameters were added before
                    // the failure.
                    Log.e("TEST", "Failed to parse JSON, returning empty Bundle.", e)
                }
                event.logEvent(name, bundleProps.bundle)
            }
        }

        /**
         * Flattens one JSON object into a Bundle, keeping only String, Int and Double values. Only
         * JSONException is caught here.
         */
        private fun bundleFromJson(jsonProperties: String?): Bundle {

            if (jsonProperties.isNullOrBlank()) return Bundle()

            return try {
                val props = Bundle()

                val jsonObject = JSONObject(jsonProperties)

                val keys = jsonObject.keys()
                keys.forEach { key ->
                    when (val value = jsonObject.get(key)) {
                        is String -> props.putString(key, value)
                        is Int -> props.putInt(key, value)
                        is Double -> props.putDouble(key, value)
                        else -> {
                            Log.w("TEST", "Value for key $key not one of [String, Integer, Double]")
                        }
                    }
                }

                props
            } catch (jsonException: JSONException) {
                Log.e("TEST", "Failed to parse JSON, returning empty Bundle.", jsonException)
                Bundle()
            }
        }

        /**
         * A null value is sent as an empty string.
         */
        fun sendUserProperty(name: String, value: String?) {
            Firebase.analytics.setUserProperty(name, value ?: "")
        }

        /**
         * Splits the model's events by target and sends one list depending on the flag. Null
         * events are skipped, and targets other than action, display or null are dropped.
         */
        @Suppress("UNREACHABLE_CODE")
        private fun processAnalytics(
            analytics: AnalyticsFirebase?,
            onClick: Boolean,
            onShow: Boolean
        ) {
            if (analytics != null) {
                val eventListAction = ArrayList<EventAnalytic>()
                val eventListDisplay = ArrayList<EventAnalytic>()
                analytics.events?.let { events ->
                    for (ev in events) {
                        ev?.run {
                            if (target == "action") {
                                eventListAction.add(ev)
                            }
                            // An event with no target counts as a display event.
                            if (target == "display" || target == null) {
                                eventListDisplay.add(ev)
                            }
                        }
                    }
                }
                if ((onClick) && eventListAction.isNotEmpty()) {
                    sendAnalytics(eventListAction, analytics.user)
                }
                // A show with no display events still sends the user properties. A click with no
                // action events sends nothing at all.
                if (onShow) {
                    if (eventListDisplay.isNotEmpty()) {
                        sendAnalytics(eventListDisplay, analytics.user)
                    } else
                        sendUsers(analytics.user)
                }
            }
        }

        /**
         * Logs each event with a non-blank name, then sets each non-blank user property.
         * screen_view events also update the shared screen fields first.
         */
        private fun sendAnalytics(eventAnalytic: List<EventAnalytic>, users: List<UserAnalytic>?) {

            eventAnalytic.forEach { ev ->
                if (ev.name.isNotBlank()) {
                    // Example: show A sets both fields to A. Show B moves A to previous and B to
                    // last. Showing B again matches last but not previous, so A is logged once
                    // more before B, and the fields stay the same.
                    if (ev.name == "screen_view") {
                        if ((previousScreenView == null) && (lastScreenView == null)) {
                            previousScreenView = ev
                            lastScreenView = ev
                        } else if (isEqualsEvents(lastScreenView, ev)) {
                            if (!(isEqualsEvents(previousScreenView, ev))) {
                                previousScreenView?.let { last ->
                                    val lastEvent = Firebase.analytics
                                    val lastBundleProps = ParametersBuilder()

                                    last.props.forEach { prop ->
                                        lastBundleProps.param(prop.name, prop.value)
                                    }
                                    lastEvent.logEvent(last.name, lastBundleProps.bundle)
                                }
                            }
                        } else {
                            // Shifts the history window when a new screen differs from the last
                            // one.
                            previousScreenView = lastScreenView
                            lastScreenView = ev
                        }
                    }
                    // Every named event is logged here, including screen_view events that are also
                    // tracked above.
                    val event = Firebase.analytics
                    val bundleProps = ParametersBuilder()

                    ev.props.forEach { prop ->
                        bundleProps.param(prop.name, prop.value)
                    }
                    event.logEvent(ev.name, bundleProps.bundle)
                }
            }
            users?.forEach { us ->
                if (us != null && us.name.isNotBlank()) {
                    Firebase.analytics.setUserProperty(us.name, us.value)
                }
            }

        }

        private fun sendUsers(users: List<UserAnalytic>?) {
            users?.forEach { us ->
                if (us != null && us.name.isNotBlank()) {
                    Firebase.analytics.setUserProperty(us.name, us.value)
                }
            }
        }

        /**
         * Two events are equal when both screen_class and screen_name match. A null event is never
         * equal to anything.
         */
        private fun isEqualsEvents(event1: EventAnalytic?, event2: EventAnalytic?): Boolean {
            if (event1 == null || event2 == null) return false

            // The two events start from different default strings. So a property missing from both
            // events never matches, and the events compare unequal.
            var screenClass1 = "event1ScreenClass"
            var screenName1 = "event1ScreenName"
            event1.props.forEach { pr ->
                if (pr.name == "screen_class") screenClass1 = pr.value
                if (pr.name == "screen_name") screenName1 = pr.value
            }

            var screenClass2 = "event2ScreenClass"
            var screenName2 = "event2ScreenName"
            event2.props.forEach { pr ->
                if (pr.name == "screen_class") screenClass2 = pr.value
                if (pr.name == "screen_name") screenName2 = pr.value
            }

            return ((screenClass1 == screenClass2) && (screenName1 == screenName2))
        }

        /**
         * Clears the screen history, so the next screen_view starts a new pair.
         */
        fun resetScreenEvents(){
            previousScreenView = null
            lastScreenView = null
        }
    }
}
