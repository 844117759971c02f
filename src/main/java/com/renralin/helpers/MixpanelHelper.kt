/*
 * Turns app events into Mixpanel calls. The identity methods write profile properties and an alias
 * through the client held by the application object. Each event method builds a JSONObject of
 * properties and hands it to track. Most event payloads begin with three keys read from shared
 * preferences: a combined "name - id" label, the numeric id and the name. track is the single
 * place where consent is checked, so every event, including the caller-named ones from
 * view_appeared and dinamic, is dropped when the stored mixpanel privacy flag is not "1" or the
 * client is absent; the identity methods do not pass through that check. JSON errors are caught
 * inside each method, so a bad value drops only that one event.
 */
package com.renralin.helpers

import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import com.renralin.RenraLin
import com.renralin.model.Property
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps no state beyond its two constructor values. One is the application object, whose nullable
 * mixpanelApi is read again on every call. The other is the preferences helper, which supplies the
 * stored name, id, email, phone, parking flag and privacy settings. Because nothing is cached, an
 * event reports whatever preferences hold at the moment it is called, and a client created later
 * is used by the next call without rebuilding this helper.
 */
class MixpanelHelper(val sharedPreferencesHelper: SharedPreferencesHelper, val app: RenraLin) {
    /**
     * Contact channels offered in the feedback flow. feedback_click sends the value string, not
     * the constant name, so renaming a constant leaves reports unchanged while editing a value
     * string changes what is recorded.
     */
    enum class FeedbackOptions(val value: String) {
        LiveChat("Live chat"),
        PhoneCall("Phone call"),
        Email("E-mail")
    }

    /**
     * Permission outcomes reported by the location and Bluetooth access events through toString.
     * For an enum that yields the constant name, so the tracked value is exactly "Denied" or
     * "Always", and renaming a constant changes the recorded value.
     */
    enum class PermissionStatus {
        Denied,
        Always
    }

    /**
     * Identifies the device before any login. The Android ID becomes the client's distinct id, the
     * people-profile id and also the profile $name, and an alias of "Anonimous-" plus that ID is
     * registered. Unlike track, this path does not look at the stored privacy flag; it stops only
     * when mixpanelApi is null.
     */
    fun identify() {
        // Read from the secure settings provider before the client check, so the lookup runs even
        // when the method then returns early.
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        val mixpanelAPI = app.mixpanelApi ?: return

        // The one-argument identifyUserInfo receives the Android ID as the display name, so an
        // anonymous profile shows that ID under $name. It returns on its own if the people object
        // is null.
        identifyUserInfo(androidId)
        mixpanelAPI.identify(androidId)
        mixpanelAPI.people.identify(androidId)
        mixpanelAPI.people.initPushHandling("YOUR_PUSH_SENDER_ID")
        // For an ID such as "abc123" the alias is "Anonimous-abc123"; the prefix is spelled
        // exactly as written in the string.
        mixpanelAPI.alias("Anonimous-$androidId", null)
    }

    /**
     * Identifies a signed-in user from explicit values. The profile receives the name, the id, the
     * stored contact details and the carrier, but the distinct id and profile id stay the Android
     * ID, so only the alias carries the user name. Nothing is written when mixpanelApi is null,
     * because the return comes before either profile helper runs.
     */
    fun identify(name: String, id: Long) {
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        val mixpanelAPI = app.mixpanelApi ?: return
        // Profile properties are written before the client calls below. Both helpers read
        // mixpanelApi again themselves and return quietly if it or its people object is missing.
        identifyUserInfo(name, id)
        //add carrier name
        identifyCarrierName()

        mixpanelAPI.identify(androidId)
        mixpanelAPI.people.identify(androidId)
        mixpanelAPI.people.initPushHandling("YOUR_PUSH_SENDER_ID")
        // The alias is the bare name, not the "name - id" label that event payloads use, so
        // passing the same name with two different ids produces the same alias string.
        mixpanelAPI.alias(name, null)

    }

    /**
     * Re-identifies using whatever name and id preferences hold at call time, so it should run
     * only after they have been saved. It delegates to identify(name, id), which does the actual
     * work.
     */
    fun updateUser() {
        val tempUserName = sharedPreferencesHelper.userName
        val userId = sharedPreferencesHelper.userId
        identify(tempUserName, userId)
    }

    /**
     * Performs the same steps as identify(name, id) with the stored name and id. They are written
     * out inline rather than delegated as in updateUser, so an edit to one of these paths does not
     * reach the other.
     */
    fun identifyUser() {
        val tempUserName = sharedPreferencesHelper.userName
        val userId = sharedPreferencesHelper.userId
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        val mixpanelAPI = app.mixpanelApi ?: return
        identifyUserInfo(tempUserName, userId)
        //add carrier name
        identifyCarrierName()
        mixpanelAPI.identify(androidId)

        mixpanelAPI.people.identify(androidId)
        mixpanelAPI.people.initPushHandling("YOUR_PUSH_SENDER_ID")
        mixpanelAPI.alias(tempUserName, null)

    }

    /**
     * Minimal profile for the anonymous path. Only the display name and the device language are
     * set, and nothing is written when the client or its people object is null.
     */
    fun identifyUserInfo(tempUserName: String) {
        val people = app.mixpanelApi?.people ?: return
        people.set("\$name", tempUserName)
        val locale = Locale.getDefault()
        // isO3Language gives the three-letter ISO 639-2 code of the default locale at call time,
        // such as "eng" for English.
        val language = locale.isO3Language
        people.set("Android Device Language", language)
    }

    /**
     * Full profile for a signed-in user. Keys with a leading dollar sign are the client's reserved
     * profile fields; they are escaped as \$ so that Kotlin does not read them as string
     * templates. The same name fills both $name and $username. Email and phone are read from
     * preferences rather than passed in, so the profile carries whatever values were saved before
     * this call.
     */
    fun identifyUserInfo(name: String, id: Long) {
        val people = app.mixpanelApi?.people ?: return
        people.set("\$name", name)
        people.set("\$username", name)
        val userEmail = sharedPreferencesHelper.userEmail
        people.set("\$email", userEmail)
        val contactPhone = sharedPreferencesHelper.contactPhone
        people.set("\$phone", contactPhone)
        // id goes in as a Long, so the profile holds a number, the same type the event payloads
        // use for "User ID".
        people.set("User ID", id)
        val locale = Locale.getDefault()
        val language = locale.isO3Language
        people.set("Android Device Language", language)

        // Read only when identification runs. A later change of the parking preference reaches the
        // profile on the next identify call, while parking_discount_switched reports the change at
        // once as an event.
        val parkingEnabled = sharedPreferencesHelper.parkingEnabled

        people.set("Is Parking Enabled", parkingEnabled)
        // Sent as the strings "0.0" or "1.0", not as numbers: "0.0" when app.isLowDevice() is
        // true, otherwise "1.0".
        people.set("Performance mode", if(app.isLowDevice()) "0.0" else "1.0")
    }

    /**
     * Adds the network operator name to the profile. Every exception in the lookup is swallowed.
     * If getSystemService returns null, the non-null cast throws, the catch absorbs the exception
     * and the carrier property is simply not set.
     */
    fun identifyCarrierName() {
        val people = app.mixpanelApi?.people ?: return
        try {
            val manager = app.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            people.set("\$Carrier", (manager).networkOperatorName)
        } catch (e: Exception) {
        }
    }

    /**
     * Single exit for every event method in this class. The name is always written to the log at
     * info level, even when sending is off. The event is forwarded only if the stored privacy
     * settings' mixpanel field is exactly the string "1", so "0", "true" or any other text keeps
     * it local. properties may be null, which is what logout passes.
     */
    fun track(eventName: String, properties: JSONObject?) {
        Log.i("Mixpanel events", eventName)
        // appPrivacy is read on every call, so a change to the stored consent takes effect from
        // the very next event without recreating this helper.
        if (sharedPreferencesHelper.appPrivacy.mixpanel == "1") {
            // ?. skips sending when the application has no client yet. No error is raised, and the
            // event is not queued or retried here.
            app.mixpanelApi?.track(eventName, properties)
        }
    }

    /**
     * Sends a "Logout" event with no properties. Any Exception thrown while tracking is caught and
     * the method simply returns, so the caller's logout flow does not see analytics failures.
     * logout_click below is a separate event that carries the identity keys.
     */
    fun logout() {
        try {
            track("Logout", null)
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Pre-login event. The payload carries the literal placeholder strings "NULL" for the id and
     * "NONAME" for the name instead of values from preferences. "User ID" is therefore a string
     * here, whereas identified events put a number under the same key.
     */
    fun first_time_opened_the_app() {
        try {
            val props = JSONObject()
            props.put("User ID", "NULL")
            // Date().toString() uses the pattern "EEE MMM dd HH:mm:ss zzz yyyy" in the default
            // time zone. Each call therefore labels the anonymous user with the current second,
            // and two calls from one device normally carry different "User" values.
            props.put("User", "Anonimous-${Date()}")
            props.put("User name", "NONAME")
            track("First time opened the app", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * Sends the same anonymous placeholder payload as first_time_opened_the_app; only the event
     * name changes. The five similar methods below repeat it, so a change to the placeholders has
     * to be made in each of them to stay consistent.
     */
    fun sign_up_view_appeared() {
        try {
            val props = JSONObject()
            props.put("User ID", "NULL")
            props.put("User", "Anonimous-${Date()}")
            props.put("User name", "NONAME")
            track("Sign Up view appeared", props)
        } catch (e: JSONException) {
        }
    }

    fun login_view_appeared() {
        try {
            val props = JSONObject()
            props.put("User ID", "NULL")
            props.put("User", "Anonimous-${Date()}")
            props.put("User name", "NONAME")
            track("Login view appeared", props)
        } catch (e: JSONException) {
        }
    }

    fun start_view_appeared() {
        try {
            val props = JSONObject()
            props.put("User ID", "NULL")
            props.put("User", "Anonimous-${Date()}")
            props.put("User name", "NONAME")
            track("Start view appeared", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * The identity keys stay as anonymous placeholders here, regardless of what preferences hold
     * when the button is pressed.
     */
    fun facebook_login_pressed() {
        try {
            val props = JSONObject()
            props.put("User ID", "NULL")
            props.put("User", "Anonimous-${Date()}")
            props.put("User name", "NONAME")
            track("Facebook login pressed", props)
        } catch (e: JSONException) {
        }
    }

    fun google_login_pressed() {
        try {
            val props = JSONObject()
            props.put("User ID", "NULL")
            props.put("User", "Anonimous-${Date()}")
            props.put("User name", "NONAME")
            track("Google login pressed", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * The first event in this class that reads identity from preferences. Name and id are taken at
     * call time, so it reports whatever was saved before the call.
     */
    fun frst_login_in_the_app() {
        try {
            val tempUserName = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            // Label format shared by every identified event below: name "Guest" and id 42 give
            // "Guest - 42". The same pair is also sent separately, as the numeric "User ID" and
            // the name.
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("First login in the app", props)
        } catch (e: JSONException) {
        }
    }

    fun email_button_pressed() {
        try {
            val props = JSONObject()
            props.put("User ID", "NULL")
            props.put("User", "Anonimous-${Date()}")
            props.put("User name", "NONAME")
            track("E-mail button pressed", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * Uses the key "Name" instead of "User name", and adds the stored email, the password length
     * and the sign-up channel. Only the length is passed in, so the password text never reaches
     * this payload.
     */
    fun sign_up_success(passwordLength: Int, via: String) {
        try {
            val tempUserName = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val mail = sharedPreferencesHelper.userEmail

            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("Name", tempUserName)
            props.put("Email", mail)
            props.put("Password length", passwordLength)
            props.put("Via", via)
            track("Sign up success", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * Reports under the same event name as sign_up_success, but with "Via" fixed to "Phone" and
     * only the label and id as identity. Phone sign-ups therefore arrive without the name, email
     * and password-length keys.
     */
    fun sign_up_success_phone() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val mail: String = sharedPreferencesHelper.userEmail
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("Via", "Phone")
            track("Sign up success", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * version is whatever the caller passes; it is sent as a string under "Version", next to the
     * identity keys.
     */
    fun privacy_policy_accepted(version: String) {
        try {
            val tempUserName = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Version", version)
            track("Privacy Policy accepted", props)
        } catch (e: JSONException) {
        }
    }

    fun onboarding_started() {
        try {
            val tempUserName = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Onboarding started", props)
        } catch (e: JSONException) {
        }
    }

    fun watchlisting_view_appeared() {
        try {
            val tempUserName = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Watchlisting view appeared", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * Page ID joins page and date with a single space, so page "p1" and date "d1" give "p1 d1".
     * The date is also sent on its own as "Search date", and day goes under "Day".
     */
    fun in_cinema_tab_appeared(day: String, page: String, date: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Day", day)
            props.put("Page ID", "$page $date")
            props.put("Search date", date)
            track("In Cinema tab appeared", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * The "Selected User" keys are filled from the current user, not from a viewed profile, so
     * they always equal the "User" keys. Only the role comes from the caller.
     */
    fun profile_tab_appeared(userRole: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Selected User", "$tempUserName - $userId")
            props.put("Selected User ID", userId)
            props.put("Selected User name", tempUserName)
            props.put("Selected User Role", userRole)

            track("Profile tab appeared\n", props)
        } catch (e: JSONException) {
        }
    }

    fun settings_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Settings view appeared", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * isEnabled is stored as a JSON boolean, not a string, so reports can filter on true and false
     * directly.
     */
    fun parking_discount_switched(isEnabled: Boolean) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Enabled", isEnabled)
            track("Parking discount switched", props)
        } catch (e: JSONException) {
        }
    }

    fun autoplay_settings_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Autoplay Settings view appeared", props)
        } catch (e: JSONException) {
        }
    }

    fun invite_button_pressed() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Invite button pressed", props)
        } catch (e: JSONException) {
        }
    }

    fun invites_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            track("Invites view appeared", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * Copies the current user into the "Selected User" keys, as profile_tab_appeared does, but
     * with the role fixed to "User". It also adds the stored email and the option's display
     * string, so LiveChat goes out as "Live chat".
     */
    fun feedback_click(option: FeedbackOptions) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val email = sharedPreferencesHelper.userEmail
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Selected User", "$tempUserName - $userId")
            props.put("Selected User ID", userId)
            props.put("Selected User name", tempUserName)
            props.put("Selected User Role", "User")
            props.put("Option", option.value)
            props.put("E-mail", email)
            track("Feedback click", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * Page ID is the constant "Coming soon in cinema", unlike in_cinema_tab_appeared, where it is
     * built from page and date.
     */
    fun coming_soon_in_cinema_tab_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId

            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Page ID", "Coming soon in cinema")

            track("Coming Soon In Cinema tab appeared", props)
        } catch (e: JSONException) {
        }
    }

    //Movie
    fun movie_view_appeared(fromUrl: String, movieId: String, movieTitle: String, posterPath: String, isUpcoming: Boolean, type:String, index: Int, subindex: Int) {
        // Records a movie page. The movie appears three ways, as a "title - id" label plus the
        // separate id and title, a pattern the later movie events share. When fromUrl is given, it
        // is cut down to a lowercase path key, and its query pairs are spread out as FromUrlParam_
        // keys.
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Movie", "$movieTitle - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieTitle)
            props.put("Poster Path", posterPath)

            // An empty fromUrl skips the whole block, so the payload then has neither "FromUrl"
            // nor any FromUrlParam_ keys.
            if(fromUrl.isNotEmpty()) {
                val uri = Uri.parse(fromUrl)
                // Only the path is used; scheme, host, query and fragment are dropped. Lowercasing
                // with the default locale happens first, so the lowercase version and method
                // patterns below also match mixed-case paths.
                var pathKey = uri.path?.lowercase(Locale.getDefault()) ?: ""
                // getQuery returns the decoded query, so an encoded %26 or %3D inside a value is
                // split as if it were a separator. For example, "a=1&b" becomes [a, 1] and [b],
                // and no query at all gives an empty list.
                val queryParams = uri.query?.split("&")?.map { back -> back.split("=") }?: emptyList()
                // strip the API version prefix and the HTTP method suffix from the path
                pathKey = pathKey.replace(Regex("/apiv[1-9]_[1-9][0-9]/"), "")
                // The version pattern above requires v, a digit from 1 to 9, an underscore and two
                // digits starting with 1 to 9, between slashes, and it removes both slashes:
                // "/apiv2_15/movies/get" becomes "movies/get". The method suffixes are then
                // stripped in this order, each anchored at the end. That path ends as "movies",
                // and a path ending in "/post/get" loses both suffixes, because the post rule sees
                // the result of the get rule.
                pathKey = pathKey.replace(Regex("/get$"), "")
                pathKey = pathKey.replace(Regex("/post$"), "")
                pathKey = pathKey.replace(Regex("/put$"), "")
                pathKey = pathKey.replace(Regex("/delete$"), "")
                pathKey = pathKey.replace(Regex("/patch$"), "")
                props.put("FromUrl", pathKey)

                for(param in queryParams) {
                    // first() and last() pick the name and the value. A bare "b" yields key
                    // FromUrlParam_b with value "b", and "a=1=2" yields value "2". When a name
                    // repeats, the later pair wins, because put replaces the earlier mapping.
                    props.put("FromUrlParam_" + param.first(), param.last())
                }
            }

            props.put("Is upcoming", isUpcoming)
            props.put("Type", type)
            // A negative value leaves the key out, so callers pass -1 to mean no position; 0 is
            // still sent.
            if(index >= 0) props.put("Index", index)
            if(subindex >= 0) props.put("SubIndex", subindex)

            track("Movie view appeared", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * videoLink is sent verbatim, without the path reduction that movie_view_appeared applies to
     * URLs.
     */
    fun fullscreen_video_player_displayed(movieId: String, movieTitle: String, videoLink: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Movie", "$movieTitle - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieTitle)
            props.put("Video link", videoLink)
            track("Fullscreen video player displayed", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * The collection keys are constants ("Watchlist-0", id 0 and name "Watchlist") whatever the
     * caller's context; only from varies between calls.
     */
    fun movie_added_to_collection(movieId: String, movieTitle: String, from: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Movie", "$movieTitle - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieTitle)
            props.put("Collection", "Watchlist-0")
            props.put("Collection ID", 0)
            props.put("Collection name", "Watchlist")
            props.put("From", from)

            track("Movie added to collection", props)
        } catch (e: JSONException) {
        }
    }

    fun showtimes_popup_opened(movieId: String, movieTitle: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Movie", "$movieTitle - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieTitle)
            track("Showtimes popup opened", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * date is passed through exactly as the caller formatted it; nothing here parses or normalises
     * it.
     */
    fun showtime_date_selected(movieId: String, movieTitle: String, date: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Movie", "$movieTitle - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieTitle)
            props.put("Date selected", date)
            track("Showtime date selected", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * The parameters userId and userName describe the profile being viewed and fill the "Selected
     * User" keys, which is why the stored id is named tempUserId here. "Selected User ID" is
     * therefore the caller's string, while "User ID" is the stored number. type defaults to an
     * empty string and is still sent.
     */
    fun user_view_appeared(userId: String, userName: String, userRole: String, from: String, type: String = "", index: Int, subindex: Int) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val tempUserId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $tempUserId")
            props.put("User ID", tempUserId)
            props.put("User name", tempUserName)

            props.put("Selected User", "$userName - $userId")
            props.put("Selected User ID", userId)
            props.put("Selected User name", userName)
            props.put("Selected User Role", userRole)
            props.put("Opened from", from)
            props.put("Type", type)
            // Same rule as in movie_view_appeared: a negative index or subindex leaves that key
            // out of the payload.
            if(index >= 0) props.put("Index", index)
            if(subindex >= 0) props.put("SubIndex", subindex)

            track("User view appeared", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * The stored identity goes under the "User" keys and the followed account under the "Followed
     * user" keys, whose id stays the caller's string.
     */
    fun user_followed(userId: String, userName: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val tempUserId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $tempUserId")
            props.put("User ID", tempUserId)
            props.put("User name", tempUserName)

            props.put("Followed user", "$userName - $userId")
            props.put("Followed user ID", userId)
            props.put("Followed user name", userName)

            track("User followed", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * tag goes under "Master Tag", the same key overlay_ad_dismissed uses for its tag.
     */
    fun ad_pressed(tag: String, place: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Master Tag", tag)
            props.put("Place", place)

            track("Ad pressed", props)
        } catch (e: JSONException) {
        }
    }

    //tickets
    fun tickets_tab_appeared() {
        // A plain screen event: only the three identity keys are sent, as in the other
        // argument-free view and tab methods.
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Tickets tab appeared", props)
        } catch (e: JSONException) {
        }
    }


    /**
     * favorite is a Boolean here, while view_appeared sends "Pressed Favorite" as a string, so
     * this key can hold either type depending on which method reported it.
     */
    fun program_tab_appeared(sorting: String, filter: String, date: String, favorite: Boolean) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Sorting", sorting)
            props.put("Filter", filter)
            props.put("Date", date)
            props.put("Pressed Favorite", favorite)
            track("Program tab appeared", props)
        } catch (e: JSONException) {
        }
    }

    fun showtime_clicked(movieId: String, movieName: String, pressed: String, showtimeText: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Movie", "$movieName - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieName)

            props.put("Pressed button", pressed)
            props.put("Showtime text", showtimeText)

            track("Showtime clicked", props)
        } catch (e: JSONException) {
        }
    }

    fun ticket_categories_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            track("Ticket Categories view appeared", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * categories and detailed arrive already formatted by the caller; numberOfTickets is the only
     * number in the payload.
     */
    fun tickets_order_categories_selected(movieId: String, movieName: String, categories: String, detailed: String, numberOfTickets: Int) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Movie", "$movieName - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieName)
            props.put("Categories", categories)
            props.put("Detailed categories", detailed)
            props.put("Number of tickets", numberOfTickets)

            track("Tickets order categories selected", props)
        } catch (e: JSONException) {
        }
    }

    fun seatmap_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Seatmap view appeared", props)
        } catch (e: JSONException) {
        }
    }


    /**
     * Every order detail, including the price and the unpaid amount, arrives as a string and is
     * sent as text, not as a number. isFirma is the only boolean among the caller's values.
     */
    fun tickets_checkout_view_appeared(movieId: String, movieName: String, cinema: String, giftcardPaid: String, paymentSystem: String,
                                       places: String, price: String, screen: String, startTime: String, unpaid: String, isFirma: Boolean) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Movie", "$movieName - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieName)
            props.put("Cinema", cinema)
            props.put("Paid by giftcard/voucher", giftcardPaid)
            props.put("Payment System", paymentSystem)
            props.put("Places", places)
            props.put("Price", price)
            props.put("Screen", screen)
            props.put("Start time", startTime)
            props.put("Unpaid", unpaid)
            props.put("Paid by Firmabillett/Norgebillet ", isFirma)

            track("Tickets Checkout view appeared", props)
        } catch (e: JSONException) {
        }
    }

    fun giftcard_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Giftcard view appeared", props)
        } catch (e: JSONException) {
        }
    }

    fun giftcard_number_is_entered(giftcardNumber: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Giftcard number", giftcardNumber)
            track("Giftcard number is entered", props)
        } catch (e: JSONException) {
        }
    }

    fun giftcard_pin_view_appeared(giftcardNumber: String, isPINEnabled: Boolean) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Giftcard number", giftcardNumber)
            props.put("PIN enabled", isPINEnabled)

            track("Giftcard Pin view appeared", props)
        } catch (e: JSONException) {
        }
    }

    fun giftcard_is_applied(GiftcardName: String, giftcardNumber: String, transactionId: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Giftcard number", giftcardNumber)
            props.put("Giftcard name", GiftcardName)
            props.put("Transaction Id", transactionId)
            track("Giftcard is applied", props)
        } catch (e: JSONException) {
        }
    }

    fun contact_info_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Contact Info view appeared", props)
        } catch (e: JSONException) {
        }
    }

    fun edit_profile_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Edit profile view appeared", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * Builds the label and "User name" from the name argument instead of the stored name, so the
     * event shows the new name even if preferences still hold the old one. Phone and email are
     * likewise the caller's new values; only the id comes from preferences.
     */
    fun contact_info_was_changed(name: String, phone: String, email: String) {
        try {
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$name - $userId")
            props.put("User ID", userId)
            props.put("User name", name)

            props.put("Phone", phone)
            props.put("Contact email", email)
            track("Contact info was changed", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * Carries the checkout keys plus the stored email and phone, which are read from preferences
     * rather than parameters, and isSave under "Save to use next time".
     */
    fun tickets_pay_pressed(movieId: String, movieName: String, cinema: String, giftcardPaid: String, paymentSystem: String,
                            places: String, price: String, screen: String, startTime: String, unpaid: String, isSave: Boolean, isFirma: Boolean
    ) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val email = sharedPreferencesHelper.userEmail
            val phone = sharedPreferencesHelper.contactPhone
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Movie", "$movieName - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieName)
            props.put("Cinema", cinema)
            props.put("Email", email)
            props.put("Phone", phone)
            props.put("Save to use next time", isSave)
            props.put("Paid by giftcard/voucher", giftcardPaid)
            props.put("Payment System", paymentSystem)
            props.put("Places", places)
            props.put("Price", price)
            props.put("Screen", screen)
            props.put("Start time", startTime)
            props.put("Unpaid", unpaid)
            props.put("Paid by Firmabillett/Norgebillet", isFirma)

            track("Tickets Pay pressed", props)
        } catch (e: JSONException) {
        }
    }

    fun transaction_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Transaction view appeared", props)
        } catch (e: JSONException) {
        }
    }


    fun ticket_code_view_appeared(categoryName: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Category name", categoryName)
            track("Ticket code view appeared", props)
        } catch (e: JSONException) {
        }
    }

    fun ticket_code_is_applied(categoryName: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Category name", categoryName)
            track("Ticket code is applied ", props)
        } catch (e: JSONException) {
        }
    }

    fun enable_parking_discount_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Enable Parking Discount view appeared", props)
        } catch (e: JSONException) {
        }
    }

    fun parking_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Parking view appeared", props)
        } catch (e: JSONException) {
        }
    }

    fun parking_discount_is_received(lpn: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("LPN", lpn)
            track("Parking discount is received", props)
        } catch (e: JSONException) {
        }
    }

    fun tickets_order_successful(movieId: String, movieName: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Movie", "$movieName - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieName)
            track("Tickets order successful", props)
        } catch (e: JSONException) {
        }
    }

    fun parking_discount_is_canceled(option: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Option", option)
            track("Parking discount is canceled", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * Copies fourteen caller values one to one beside the identity keys. All of them are strings
     * except isExpired and online, which go out as booleans.
     */
    fun ticket_opened(ad: String, cinema: String, isExpired: Boolean, movie: String, notes: String, code: String, number: String, screen: String, seats: String, startTime: String, ticketId: String, status: String, online: Boolean, buttons: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Ad", ad)
            props.put("Cinema", cinema)
            props.put("IsActive", isExpired)
            props.put("Movie", movie)
            props.put("Notes", notes)
            props.put("QR Code", code)
            props.put("Reference number", number)
            props.put("Screen", screen)
            props.put("Seats", seats)
            props.put("Start time", startTime)
            props.put("Ticket Id", ticketId)
            props.put("Status", status)
            props.put("Online", online)
            props.put("Buttons", buttons)
            track("Ticket opened", props)
        } catch (e: JSONException) {
        }
    }

    fun qr_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            track("Qr view appeared", props)
        } catch (e: JSONException) {
        }
    }

    //giftcard view appeared
    fun giftcards_settings_view_appeared(numberOfCards: Int) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Number of cards", numberOfCards)

            track("Giftcards Settings view appeared", props)
        } catch (e: JSONException) {
        }
    }

    fun payment_method_is_reset(paymentMethod: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Payment method", paymentMethod)

            track("Payment method is reset", props)
        } catch (e: JSONException) {
        }
    }

    fun search_tab_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            track("Search tab appeared", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * Sends the numeric code, the description and the URL as passed. Unlike the comment and scroll
     * events, the URL is not reduced, so host and query stay in the value.
     */
    fun server_error(code: Int, desc: String, url: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Error code", code)
            props.put("Localized description", desc)
            props.put("URL", url)

            track("Server error", props)
        } catch (e: JSONException) {
        }
    }

    //buytickets errors
    fun user_has_already_bought_tickets() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            // The event name contains escaped double quotes, so the tracked name literally
            // includes the quoted alert text.
            track("Alert \"User has already bought tickets\" presented", props)
        } catch (e: JSONException) {
        }
    }

    fun saved_giftcards_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            track("Saved Giftcards view appeared", props)
        } catch (e: JSONException) {
        }
    }

    fun tickets_order_close_pressed(page: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Page", page)
            track("Tickets order close pressed", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * method defaults to an empty string and is always written, so an order without a payment
     * method shows an empty "Payment method" value rather than a missing key.
     */
    fun tickets_order_failure(movieId: String, movieName: String, message: String, method: String = "") {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Movie", "$movieName - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieName)
            props.put("Message", message)
            props.put("Payment method", method)
            track("Tickets order failure", props)
        } catch (e: JSONException) {
        }
    }

    fun giftcard_is_removed(giftcardNumber: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Message", giftcardNumber)
            track("Giftcard is removed", props)
        } catch (e: JSONException) {
        }
    }

    fun rate_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            track("Rate view appeared", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * rating is a Float boxed into put(String, Object). org.json rejects NaN and infinite numbers
     * with a JSONException, which the catch turns into a silently dropped event; finite values go
     * out as numbers.
     */
    fun movie_rated(movieId: String, movieName: String, rating: Float, from: String) {
        try {
            val userName = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val properties = JSONObject()
            properties.put("User", "$userName - $userId")
            properties.put("User ID", userId)
            properties.put("User name", userName)
            properties.put("Movie", "$movieName - $movieId")
            properties.put("Movie ID", movieId)
            properties.put("Movie title", movieName)
            properties.put("Rating", rating)
            properties.put("From", from)
            track("Movie rated", properties)
        } catch (e: JSONException) {
        }
    }

    /**
     * The comment text is sent in full, as the caller passes it, together with the same movie keys
     * that the rating event uses.
     */
    fun sent_a_comment(movieId: String, movieName: String, comment: String, from: String) {
        try {
            val userName = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val properties = JSONObject()
            properties.put("User", "$userName - $userId")
            properties.put("User ID", userId)
            properties.put("User name", userName)
            properties.put("Movie", "$movieName - $movieId")
            properties.put("Movie ID", movieId)
            properties.put("Movie title", movieName)
            properties.put("Comment", comment)
            properties.put("From", from)
            track("Sent a comment", properties)
        } catch (e: JSONException) {
        }
    }

    /**
     * This method and the two after it send identical keys and differ only in the event name, so a
     * change to the keys has to be made in all three.
     */
    fun review_back_pressed(movieId: String, movieName: String, from: String) {
        try {
            val userName = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val properties = JSONObject()
            properties.put("User", "$userName - $userId")
            properties.put("User ID", userId)
            properties.put("User name", userName)
            properties.put("Movie", "$movieName - $movieId")
            properties.put("Movie ID", movieId)
            properties.put("Movie title", movieName)
            properties.put("From", from)
            track("Review back pressed", properties)
        } catch (e: JSONException) {
        }
    }

    fun review_skip_pressed(movieId: String, movieName: String, from: String) {
        try {
            val userName = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val properties = JSONObject()
            properties.put("User", "$userName - $userId")
            properties.put("User ID", userId)
            properties.put("User name", userName)
            properties.put("Movie", "$movieName - $movieId")
            properties.put("Movie ID", movieId)
            properties.put("Movie title", movieName)
            properties.put("From", from)
            track("Review skip pressed", properties)
        } catch (e: JSONException) {
        }
    }

    fun review_rating_skip_pressed(movieId: String, movieName: String, from: String) {
        try {
            val userName = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val properties = JSONObject()
            properties.put("User", "$userName - $userId")
            properties.put("User ID", userId)
            properties.put("User name", userName)
            properties.put("Movie", "$movieName - $movieId")
            properties.put("Movie ID", movieId)
            properties.put("Movie title", movieName)
            properties.put("From", from)
            track("Review rating skip pressed", properties)
        } catch (e: JSONException) {
        }
    }

    /**
     * Does nothing for a null or empty movieId, and the check also lets Kotlin treat movieId as
     * non-null afterwards. "Autoplay" is the constant false on every call.
     */
    fun play_trailer(movieId: String?, movieName: String, link: String) {
        if (movieId.isNullOrEmpty()) return
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Movie", "$movieName - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieName)
            props.put("Trailer Link", link)
            props.put("Autoplay", false)
            track("Play trailer", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * Reduces url to a path key the same way movie_view_appeared does, but ignores the query
     * completely. No parameter keys are produced, and the result goes under "Url".
     */
    fun comment_liked(movieId: String, movieName: String, id: String, comment: String, url: String){
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Movie", "$movieName - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieName)
            props.put("Review ID", id)
            props.put("Comment", comment)
            // For an opaque string such as "mailto:x", the Uri has no path, so the elvis operator
            // gives an empty key and the event is still sent.
            val uri = Uri.parse(url)
            var pathKey = uri.path?.lowercase(Locale.getDefault()) ?: ""
            pathKey = pathKey.replace(Regex("/apiv[1-9]_[1-9][0-9]/"), "")
            pathKey = pathKey.replace(Regex("/get$"), "")
            pathKey = pathKey.replace(Regex("/post$"), "")
            pathKey = pathKey.replace(Regex("/put$"), "")
            pathKey = pathKey.replace(Regex("/delete$"), "")
            pathKey = pathKey.replace(Regex("/patch$"), "")
            props.put("Url", pathKey)
            track("Comment liked", props)
        }catch (e: JSONException) {}
    }

    /**
     * Same payload and path handling as comment_liked, sent as "Comment unliked". The reduction
     * steps are repeated here, so a change to them belongs in both methods.
     */
    fun comment_unliked(movieId: String, movieName: String, id: String, comment: String, url: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Movie", "$movieName - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieName)
            props.put("Review ID", id)
            props.put("Comment", comment)
            val uri = Uri.parse(url)
            var pathKey = uri.path?.lowercase(Locale.getDefault()) ?: ""
            pathKey = pathKey.replace(Regex("/apiv[1-9]_[1-9][0-9]/"), "")
            pathKey = pathKey.replace(Regex("/get$"), "")
            pathKey = pathKey.replace(Regex("/post$"), "")
            pathKey = pathKey.replace(Regex("/put$"), "")
            pathKey = pathKey.replace(Regex("/delete$"), "")
            pathKey = pathKey.replace(Regex("/patch$"), "")
            props.put("Url", pathKey)
            track("Comment unliked", props)
        } catch (e: JSONException) {}
    }

    fun delete_review(movieId: String, movieName: String, id: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Movie", "$movieName - $movieId")
            props.put("Movie ID", movieId)
            props.put("Movie title", movieName)
            props.put("Review ID", id)

            track("Delete review", props)
        } catch (e: JSONException) {
        }
    }


    fun privacy_policy_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Privacy Policy view appeared", props)
        } catch (e: JSONException) {
        }
    }

    fun terms_and_conditions_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Terms and Conditions view appeared", props)
        } catch (e: JSONException) {
        }
    }


    fun privacy_and_notifications_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Privacy and notifications view appeared", props)
        } catch (e: JSONException) {
        }
    }


    /**
     * Sends the same string that view_appeared produces for name "Home" with isTab true, so both
     * methods feed one event.
     */
    fun home_tab_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Home tab appeared", props)
        } catch (e: JSONException) {
        }
    }


    fun error_playing_trailer(message: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Message", message)
            track("Error playing trailer", props)
        } catch (e: JSONException) {
        }
    }


    /**
     * Records the new consent choices as booleans under lowercase keys. The event still passes
     * through track, which reads the stored mixpanel flag at call time. If preferences already
     * hold a disabled flag when this runs, the report of that change is not sent.
     */
    fun privacy_settings_changed(pure: Boolean, branch: Boolean, adform: Boolean, mixpanel: Boolean, offers: Boolean, date: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("pure", pure)
            props.put("branch", branch)
            props.put("adform", adform)
            props.put("mixpanel", mixpanel)
            props.put("offers", offers)
            props.put("date", date)

            track("Privacy settings changed", props)
        } catch (e: JSONException) {
        }
    }


    /**
     * Unlike logout, this carries the identity keys and catches only JSONException, so other
     * exceptions reach the caller.
     */
    fun logout_click() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            track("Logout click", props)
        } catch (e: JSONException) {
        }
    }


    fun culture_tab_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            track("Culture tab appeared\n", props)
        } catch (e: JSONException) {
        }
    }

    fun switch_culture_tab(isEnabled: Boolean) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Enabled", isEnabled)

            track("Switch culture tab\n", props)
        } catch (e: JSONException) {
        }
    }


    /**
     * query is sent once per call, as the raw text given, so how often this event fires is up to
     * the caller.
     */
    fun Prompter_text_changed(query: String, type: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Prompter query", query)
            props.put("Type", type)
            track("Prompter text changed", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * ticket_refunded and the five ticket methods after it share one payload, the identity keys
     * plus "Ticket Id", and differ only in the event name.
     */
    fun ticket_refunded(ticketId: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Ticket Id", ticketId)
            track("Ticket refunded", props)
        } catch (e: JSONException) {
        }
    }

    fun ticket_share_pressed(ticketId: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Ticket Id", ticketId)
            track("Ticket share pressed", props)
        } catch (e: JSONException) {
        }
    }

    fun ticket_refund_pressed(ticketId: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Ticket Id", ticketId)
            track("Ticket refund pressed", props)
        } catch (e: JSONException) {
        }
    }


    fun ticket_send_to_friend_pressed(ticketId: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Ticket Id", ticketId)
            track("Ticket send to friend pressed", props)
        } catch (e: JSONException) {
        }
    }


    fun ticket_need_help_pressed(ticketId: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Ticket Id", ticketId)
            track("Ticket need help pressed", props)
        } catch (e: JSONException) {
        }
    }


    fun ticket_add_to_calendar_pressed(ticketId: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Ticket Id", ticketId)
            track("Ticket add to calendar pressed", props)
        } catch (e: JSONException) {
        }
    }


    /**
     * Sends "Help Center opened". The method name does not match the event string, so search by
     * the event string when tracing reports back to this code.
     */
    fun help_opeded(from: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("From", from)
            track("Help Center opened", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * uid and phone are optional: "Shared user ID" and "Shared user phone" appear only when given.
     * The "Shared user" label always interpolates uid, though, so a share to name "Guest" without
     * an id is labelled "Guest - null".
     */
    fun ticket_shared(ticketId: String, uid: Long? = null, uname: String, phone: String? = null) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Ticket Id", ticketId)
            props.put("Shared user", "$uname - $uid")
            if(uid != null) props.put("Shared user ID", uid)
            if(phone != null) props.put("Shared user phone", phone)
            props.put("Shared user name", uname)
            track("Ticket shared", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * Same payload rules as ticket_shared, reported as "Ticket unshared".
     */
    fun ticket_unshared(ticketId: String, uid: Long? = null, uname: String, phone: String? = null) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Ticket Id", ticketId)
            props.put("Shared user", "$uname - $uid")
            if(uid != null) props.put("Shared user ID", uid)
            if(phone != null) props.put("Shared user phone", phone)
            props.put("Shared user name", uname)
            track("Ticket unshared", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * Both counts go out as numbers next to the ticket id.
     */
    fun extra_guests_have_been_added(ticketId: String, ticketsCount: Int, usersCount: Int) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Ticket Id", ticketId)
            props.put("Tickets Count", ticketsCount)
            props.put("Users Count", usersCount)
            track("Extra guests have been added", props)
        } catch (e: JSONException) {
        }
    }

    fun overlay_ad_dismissed(loadingTime: Long, tag: String, presentationTime: Long, isAdLoaded: Boolean) {
        // presentation time in whole seconds, reported as at least 1
        val localPresentationTime = if (presentationTime / 1000 == 0L) 1L else (presentationTime / 1000)
        try {
            val userName = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$userName - $userId")
            props.put("User ID", userId)
            props.put("User name", userName)
            // Both times go out as strings via toString(). loadingTime is sent in the caller's
            // unit with no conversion, unlike the presentation time.
            props.put("Loading time", loadingTime.toString())
            props.put("Master Tag", tag)
            props.put("Presentation time", localPresentationTime.toString())
            props.put("is Ad loaded", isAdLoaded)
            track("Overlay ad dismissed", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * Returns without tracking for an empty url. day, page and date are added only when they are
     * neither null nor empty, so the default "" and an explicit null behave the same and both
     * leave the key out.
     */
    fun Universal_page_appeared(url: String, fromUrl: String? = "", day: String? = "", page: String? = "", date: String? = "") {
        if(url.isEmpty()) return
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            if(!day.isNullOrEmpty()) props.put("Day", day)
            if(!page.isNullOrEmpty()) props.put("Page ID", page)
            if(!date.isNullOrEmpty()) props.put("Search date", date)
            val uri = Uri.parse(url)
            var pathKey = uri.path?.lowercase(Locale.getDefault()) ?: ""
            // The query pairs of url become UrlParam_ keys and those of fromUrl become
            // FromUrlParam_ keys, so both sets fit in one payload without clashing. A bare "?"
            // yields one empty pair, and hence the key "UrlParam_" with an empty value.
            val queryParams = uri.query?.split("&")?.map { back -> back.split("=") }?: emptyList()
            pathKey = pathKey.replace(Regex("/apiv[1-9]_[1-9][0-9]/"), "")
            pathKey = pathKey.replace(Regex("/get$"), "")
            pathKey = pathKey.replace(Regex("/post$"), "")
            pathKey = pathKey.replace(Regex("/put$"), "")
            pathKey = pathKey.replace(Regex("/delete$"), "")
            pathKey = pathKey.replace(Regex("/patch$"), "")
            props.put("Url", pathKey)

            for(param in queryParams) {
                props.put("UrlParam_" + param.first(), param.last())
            }

            // fromUrl gets the same lowercase, prefix and suffix reduction as url, but only when
            // it is non-null and non-empty; otherwise no "FromUrl" keys are written.
            if(!fromUrl.isNullOrEmpty()) {
                val fromUri = Uri.parse(fromUrl)
                var fromPathKey = fromUri.path?.lowercase(Locale.getDefault()) ?: ""
                val fromQueryParams = fromUri.query?.split("&")?.map { back -> back.split("=") }?: emptyList()
                fromPathKey = fromPathKey.replace(Regex("/apiv[1-9]_[1-9][0-9]/"), "")
                fromPathKey = fromPathKey.replace(Regex("/get$"), "")
                fromPathKey = fromPathKey.replace(Regex("/post$"), "")
                fromPathKey = fromPathKey.replace(Regex("/put$"), "")
                fromPathKey = fromPathKey.replace(Regex("/delete$"), "")
                fromPathKey = fromPathKey.replace(Regex("/patch$"), "")
                props.put("FromUrl", fromPathKey)

                for(param in fromQueryParams) {
                    props.put("FromUrlParam_" + param.first(), param.last())
                }
            }
            track("Universal page appeared", props)
        } catch (e: JSONException) {
        }
    }


    /**
     * Inside this method the parameter Date hides the imported java.util.Date, so Date() cannot be
     * called here without a qualified name. needSaveFilters goes out as "Save filters".
     */
    fun filters_changed(Filter: String, Sorting: String, Date: String, needSaveFilters: Boolean) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Filter", Filter)
            props.put("Sorting", Sorting)
            props.put("Date", Date)
            props.put("Save filters", needSaveFilters)
            track("Filters changed", props)
        } catch (e: JSONException) {
        }
    }


    /**
     * The Date parameter hides java.util.Date here in the same way as in filters_changed.
     */
    fun reset_filters(Date: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Date", Date)
            track("Reset filters", props)
        } catch (e: JSONException) {
        }
    }


    /**
     * Position and page count arrive as strings and are sent unchanged. url is reduced to its path
     * key only, and its query is discarded.
     */
    fun scroll_deep(LastVisibleItemPosition: String, PageCount: String, url: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)

            props.put("Last visible item position", LastVisibleItemPosition)
            props.put("Page count", PageCount)
            val uri = Uri.parse(url)
            var pathKey = uri.path?.lowercase(Locale.getDefault()) ?: ""
            pathKey = pathKey.replace(Regex("/apiv[1-9]_[1-9][0-9]/"), "")
            pathKey = pathKey.replace(Regex("/get$"), "")
            pathKey = pathKey.replace(Regex("/post$"), "")
            pathKey = pathKey.replace(Regex("/put$"), "")
            pathKey = pathKey.replace(Regex("/delete$"), "")
            pathKey = pathKey.replace(Regex("/patch$"), "")
            props.put("Url", pathKey)
            track("Scroll deep", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * The event name is name plus " tab appeared" or " view appeared", so "Home" with isTab true
     * gives "Home tab appeared". Caller properties are put after the identity keys and replace
     * them on a name clash, since put overwrites. "From" and "Pressed Favorite" go in last and win
     * over any property with the same name.
     */
    fun view_appeared(name: String, isTab: Boolean, props: MutableList<Property>? = mutableListOf(), from: String? = null, pressedFavorite: String?) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val eventName = name + if (isTab) " tab appeared" else " view appeared"
            val jsonProps = JSONObject()
                jsonProps.put("User", "$tempUserName - $userId")
                jsonProps.put("User ID", userId)
                jsonProps.put("User name", tempUserName)
                // A null list adds nothing, and neither does the default empty list. Items are
                // added in list order, so a repeated Name keeps its last Value.
                var iterProps = props
                if (iterProps != null) {
                    val it: Iterator<Property> = iterProps.iterator()
                    while (it.hasNext()) {
                        val item = it.next()
                        jsonProps.put(item.Name, item.Value)
                    }
                }
                if (from?.isNotEmpty() == true) jsonProps.put("From", from)
                if (pressedFavorite?.isNotEmpty() == true) jsonProps.put("Pressed Favorite", pressedFavorite)
                track(eventName, jsonProps)
            } catch (e: JSONException) {
        }
    }


    /**
     * index is a string and is left out when empty, which is its default. The Int indexes
     * elsewhere use a negative value to mean none instead.
     */
    fun play_video_pressed(video: String, page: String, index: String = "") {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)
            jsonProps.put("Video", video)
            jsonProps.put("Page", page)
            if (index.isNotEmpty()) jsonProps.put("Index", index)
            track("Play video pressed", jsonProps)
        } catch (e: JSONException) {
        }
    }


    fun story_presented(numberOfItems: Int, presentedBy: String, storyID: String, storyTitle: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)
            jsonProps.put("Number of items", numberOfItems)
            jsonProps.put("Presented by", presentedBy)
            jsonProps.put("Story ID", storyID)
            jsonProps.put("Story title", storyTitle)
            track("Story presented", jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * presentationTime is sent as the caller's Int, without the seconds conversion that
     * overlay_ad_dismissed applies.
     */
    fun stories_dismissed(presentationTime: Int, numberOfStories: Int, numberOfItems: Int) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)
            jsonProps.put("Presentation time", presentationTime)
            jsonProps.put("Number of stories", numberOfStories)
            jsonProps.put("Number of items", numberOfItems)
            track("Stories dismissed", jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * index and the item count go out as numbers and the two flags as booleans; presentedBy is the
     * caller's string.
     */
    fun story_item_presented(storyID: String, storyTitle: String, presentedBy: String, hasVideo: Boolean, index: Int, hasAd: Boolean, numberOfItems: Int) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)
            jsonProps.put("Story ID", storyID)
            jsonProps.put("Story title", storyTitle)
            jsonProps.put("Presented by", presentedBy)
            jsonProps.put("Has video", hasVideo)
            jsonProps.put("Index", index)
            jsonProps.put("Has ad", hasAd)
            jsonProps.put("Number of items", numberOfItems)
            track("Story item presented", jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * duration is sent as the caller's Int, with no unit conversion here.
     */
    fun story_item_paused(storyID: String, storyTitle: String, hasVideo: Boolean, numberOfItems: Int, duration: Int, index: Int, hasAd: Boolean) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)
            jsonProps.put("Story ID", storyID)
            jsonProps.put("Story title", storyTitle)
            jsonProps.put("Number of items", numberOfItems)
            jsonProps.put("Has video", hasVideo)
            jsonProps.put("Duration", duration)
            jsonProps.put("Index", index)
            jsonProps.put("Has ad", hasAd)
            track("Story item paused", jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * Link and Title keep their capitalized parameter names and are sent under keys with the same
     * words; isTitle goes out as "Is Title".
     */
    fun story_button_pressed(storyID: String, storyTitle: String, numberOfItems: Int, hasVideo: Boolean, index: Int, hasAd: Boolean, buttonType: String, isTitle: Boolean, Link: String, Title: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)
            jsonProps.put("Story ID", storyID)
            jsonProps.put("Story title", storyTitle)
            jsonProps.put("Number of items", numberOfItems)
            jsonProps.put("Has video", hasVideo)
            jsonProps.put("Index", index)
            jsonProps.put("Has ad", hasAd)
            jsonProps.put("Button Type", buttonType)
            jsonProps.put("Is Title", isTitle)
            jsonProps.put("Link", Link)
            jsonProps.put("Title", Title)
            track("Story button pressed", jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * Sends only the event. The profile property "Performance mode" set in identifyUserInfo is not
     * touched here; it changes only when identification runs again.
     */
    fun switch_performance(isEnabled: Boolean) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)
            jsonProps.put("IsEnabled", isEnabled)
            track("Performance mode switched", jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * Generic event builder. No suffix, "From" or favorite keys are added, only the identity keys
     * and the caller's properties, which overwrite identity keys that share a name.
     */
    fun dinamic(name: String?, props: MutableList<Property>? = mutableListOf()) {
        // A null or empty name returns without tracking. This is the only check on the event name,
        // which is otherwise entirely chosen by the caller.
        if (name.isNullOrEmpty()) return
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)
            var iterProps = props
            if (iterProps != null) {
                val it: Iterator<Property> = iterProps.iterator()
                while (it.hasNext()) {
                    val item = it.next()
                    jsonProps.put(item.Name, item.Value)
                }
            }
            track(name, jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * The payload holds only "Page", set to the constant "Start". No identity keys are sent, as
     * with the other phone-login and phone-auth events.
     */
    fun phone_login_pressed() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("Page", "Start")
            track("Phone login pressed", jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * Sends an empty object, not null, so the client receives a properties object with no keys.
     */
    fun phone_login_canceled() {
        try {
            track("Phone login canceled", JSONObject())
        } catch (e: JSONException) {
        }
    }

    /**
     * video may be null, and org.json's put removes the key when the value is null, so "Video" is
     * simply absent when there is none. presentationTime is sent without conversion.
     */
    fun Media_card_item_switched(video: String?, image: String, manually: Boolean, presentationTime: Long) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)
            jsonProps.put("Video", video)
            jsonProps.put("Image", image)
            jsonProps.put("Manually", manually)
            jsonProps.put("Presentation time", presentationTime)
            track("Media card item switched", jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * autoCount and manuallyCount go under "Auto count" and "Manual count"; numberOfItems is the
     * total that the caller reports.
     */
    fun Media_card_dismissed(autoCount: Int, manuallyCount: Int, numberOfItems: Int) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)
            jsonProps.put("Manual count", manuallyCount)
            jsonProps.put("Auto count", autoCount)
            jsonProps.put("Number of items", numberOfItems)
            track("Media card dismissed", jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * The positive and negative app-rate events send the same keys and differ only in name. From
     * and Option keep their capitalized parameter names.
     */
    fun Positive_app_rate_pressed(From: String, Option: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)
            jsonProps.put("From", From)
            jsonProps.put("Option", Option)
            track("Positive app-rate pressed", jsonProps)
        } catch (e: JSONException) {
        }
    }

    fun Negative_app_rate_pressed(From: String, Option: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)
            jsonProps.put("From", From)
            jsonProps.put("Option", Option)
            track("Negative app-rate pressed", jsonProps)
        } catch (e: JSONException) {
        }
    }

    fun Save_credit_card_hint_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)
            track("Save Credit Card Hint view appeared", jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * Sent with an empty object and no identity keys, like phone_login_canceled and
     * phone_auth_code_view_appeared.
     */
    fun phone_auth_view_appeared() {
        try {
            track("Phone Auth view appeared", JSONObject())
        } catch (e: JSONException) {
        }
    }

    fun phone_auth_code_view_appeared() {
        try {
            track("Phone Auth Code view appeared", JSONObject())
        } catch (e: JSONException) {
        }
    }

    fun choose_date_view_appeared() {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)
            track("Choose Date view appeared", jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * Sent without identity keys. "Via" is always "Phone", and errorCode stays a string, unlike
     * the numeric code in server_error.
     */
    fun sign_up_error(errorCode: String, desc: String) {
        try {
            val jsonProps = JSONObject()
            jsonProps.put("Via", "Phone")
            jsonProps.put("Error code", errorCode)
            jsonProps.put("Localized description", desc)
            track("Sign up error", jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * Shares the "Status" key and its enum-name value with bluetooth_access_changed; only the
     * event name differs.
     */
    fun location_access_changed(status: PermissionStatus) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)

            jsonProps.put("Status", status.toString())
            track("Location access changed", jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * never goes out as "Never Ask" and type as "Type"; the tracked event string is "Permissions
     * access skipped".
     */
    fun permissions_access_skiped(type: String, never: Boolean) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)

            jsonProps.put("Type", type)
            jsonProps.put("Never Ask", never)
            track("Permissions access skipped", jsonProps)
        } catch (e: JSONException) {
        }
    }

    fun soft_permission_view_appeared(type: String, from: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)

            jsonProps.put("Type", type)
            jsonProps.put("From", from)
            track("Soft permission view appeared", jsonProps)
        } catch (e: JSONException) {
        }
    }

    fun bluetooth_access_changed(status: PermissionStatus) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val jsonProps = JSONObject()
            jsonProps.put("User", "$tempUserName - $userId")
            jsonProps.put("User ID", userId)
            jsonProps.put("User name", tempUserName)

            jsonProps.put("Status", status.toString())
            track("Bluetooth access changed", jsonProps)
        } catch (e: JSONException) {
        }
    }

    /**
     * This method and the next send the same keys, the identity keys plus "Place", and differ only
     * in the event name.
     */
    fun parking_discount_tap(place: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Place", place)
            track("Parking discount tap", props)
        } catch (e: JSONException) {
        }
    }

    fun parking_discount_screen_is_shown(place: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Place", place)
            track("Parking discount screen is shown", props)
        } catch (e: JSONException) {
        }
    }

    fun share_tap(place: String, button: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Place", place)
            props.put("Button", button)
            track("Share tap", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * "Movie" holds just the title here, not the "title - id" label the other movie events use,
     * and no movie id is sent.
     */
    fun order_added_to_calendar(movieTitle: String) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Movie", movieTitle)
            track("Order added to calendar", props)
        } catch (e: JSONException) {
        }
    }

    /**
     * The three ids are Ints and are sent as numbers. ad_impression below sends the identical keys
     * under "Ad impression".
     */
    fun ad_tap(place: String, adId: Int, movieId: Int, cinemaId: Int) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Place", place)
            props.put("Ad ID", adId)
            props.put("Movie ID", movieId)
            props.put("Cinema ID", cinemaId)
            track("Ad tap", props)
        } catch (e: JSONException) {
        }
    }

    fun ad_impression(place: String, adId: Int, movieId: Int, cinemaId: Int) {
        try {
            val tempUserName: String = sharedPreferencesHelper.userName
            val userId = sharedPreferencesHelper.userId
            val props = JSONObject()
            props.put("User", "$tempUserName - $userId")
            props.put("User ID", userId)
            props.put("User name", tempUserName)
            props.put("Place", place)
            props.put("Ad ID", adId)
            props.put("Movie ID", movieId)
            props.put("Cinema ID", cinemaId)
            track("Ad impression", props)
        } catch (e: JSONException) {
        }
    }
}
