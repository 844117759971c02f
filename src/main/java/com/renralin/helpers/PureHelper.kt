/*
 * Turns user actions into JSONObject events: a trailer watched, a ticket bought and a ticket
 * purchase started. Each event puts its values under fixed keys and hands them to track along with
 * a fixed event name. initState chooses between the clear/stop path and the update/start path,
 * depending on whether the stored Mars token is present.
 */
package com.renralin.helpers

import org.json.JSONException
import org.json.JSONObject

class PureHelper (private val sharedPreferencesHelper: SharedPreferencesHelper,val remoteConfigHelper: RemoteConfigHelper) {
    val USER_WATCHED_MOVIE_TRAILER = "User watched movie trailer"
    private val KEY_MOVIE_TITLE = "Title"
    val USER_BOUGHT_TICKET = "User bought ticket"
    private val KEY_START_TIME = "StartTime"
    val USER_STARTED_TICKET_PURCHASE = "User started ticket purchase"
    private val KEY_SHOW_ID = "ShowId"

    /**
     * A null or empty marsToken takes the clear/stop branch; any other token takes update/start.
     * Call it again after the token changes to switch branch.
     */
    fun initState() {
        if (sharedPreferencesHelper.marsToken.isNullOrEmpty()) {
            clearToken()
            stopPure()
        } else {
            updateToken()
            startPure()
        }
    }

    fun startPure() {
        associateMetadata()
    }

    fun updateToken() {
        // The token is read but not used further.
        sharedPreferencesHelper.getFCMToken().length
    }

    fun clearToken() {

    }

    fun stopPure() {
    }
    fun associateMetadata() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("userRegisterType", "")
            jsonObject.put("userName", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        remoteConfigHelper.config.isEnablePure
    }

    fun watchTrailer(movieTitle: String?) {
        // A null or empty title returns before any JSON is built, so no event is tracked for it.
        if (movieTitle.isNullOrEmpty()) {
            return
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put(KEY_MOVIE_TITLE, movieTitle)
        } catch (ignored: Exception) {
        }
        track(jsonObject, USER_WATCHED_MOVIE_TRAILER)
    }
    /** A bought ticket: the movie's title and the show's start time. */
    fun buyTicket(movieTitle: String?, startTime: String?) {
        if (movieTitle.isNullOrEmpty()) {
            return
        }
        val jsonObject = JSONObject()
        try {
            jsonObject.put(KEY_MOVIE_TITLE, movieTitle)
            // A null start time is replaced by an empty string, so the StartTime key is always
            // present. Unlike a missing title, a missing start time does not stop tracking.
            jsonObject.put(KEY_START_TIME, startTime ?: "")
        } catch (ignored: Exception) {
        }
        track(jsonObject, USER_BOUGHT_TICKET)
    }

    /** A ticket purchase started for the show. */
    fun pinchStartedTicketPurchased(showId: Int) {
        // There is no guard here: every call tracks an event, and showId is stored as a number
        // rather than a string.
        val jsonObject = JSONObject()
        try {
            jsonObject.put(KEY_SHOW_ID, showId)
        } catch (ignored: Exception) {
        }
        track(jsonObject, USER_STARTED_TICKET_PURCHASE)
    }

    private fun track(jsonObject: JSONObject, eventName: String) {
    }

    companion object {
        val userDataUrl = ""
    }
}
