/*
 * Holds the main screen's shared state and runs its network requests in IO coroutines, handing
 * results back through LiveData fields, plain result fields or callbacks. Most request methods
 * pass a URL to one use case and then switch on the returned Result. On success they open URLs
 * through navigationController or post a value; failures are logged or, in postBody, shown as an
 * alert. getOlder builds a URL under the remote config's API root, fetches it as a string and
 * parses it with Gson; its results fill appFeatureResult, prompterMovies, prompterUsers and
 * searchUsersResult. The flags isLoadedApp and isFcmToketSending decide whether a route opens now
 * or later, and whether a token send is already running.
 */
package com.renralin.mvvm.main

import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.renralin.NavigationController
import com.renralin.PublishState
import com.renralin.extentions.Result
import com.renralin.helpers.NetworkHelper
import com.renralin.model.Alert
import com.renralin.model.AppFeature
import com.renralin.model.ComplexCommand
import com.renralin.model.PrompterMovie
import com.renralin.model.PrompterUser
import com.renralin.model.SearchGroup
import com.renralin.model.WalletUrl
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.GetAppRoute
import com.renralin.usecases.GetComplexUrl
import com.renralin.usecases.GetFcmTokenUseCase
import com.renralin.usecases.GetStringDataUseCase
import com.renralin.usecases.PostBodyUseCase
import com.renralin.usecases.PostComplexUrl
import com.renralin.usecases.PostDataEmptyUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Dependencies are injected, and navigationController also supplies remoteConfigHelper.apiUrl, the
 * root that getOlder builds its URLs on.
 */
class MainViewModel @Inject constructor(
    val navigationController: NavigationController,
    val networkHelper: NetworkHelper,
    private val postDataEmptyUseCase: PostDataEmptyUseCase,
    private val postBodyUseCase: PostBodyUseCase,
    private val getFcmTokenUseCase: GetFcmTokenUseCase,
    private val getAppRouteUseCase: GetAppRoute,
    private val getComplexUrlUseCase: GetComplexUrl,
    private val postComplexUrlUseCase:PostComplexUrl,
    private val getStringDataUseCase:GetStringDataUseCase
) : BaseViewModal() {
    /**
     * Guards sendFcmToken so that a second call made while a send is running returns at once; the
     * launched coroutine clears it when the request ends, whatever the result.
     */
    var isFcmToketSending: Boolean = false

    /**
     * Read by getAppRoute: while false, a resolved route is stored in urlDeepLinkAfterLoading
     * instead of being opened.
     */
    var isLoadedApp: Boolean = false
    var back: Int = 0
    var urlAfterRequestPostNotifications: String? = null
    var calendarIntentAfterRequestPermissions: Intent? = null
    var urlAfterRequest: String? = null
    /**
     * Holds only the latest deferred route, so a second getAppRoute before loading finishes
     * overwrites the first.
     */
    var urlDeepLinkAfterLoading: String? = null
    var isSkipActionAfterDeeplink: Boolean = false
    /** Set while an older screen over the bottom navigation holds its videos paused. */
    var needPauseVideo: Boolean = false

    // What the older screens share through DataSender: the app features, the prompter's movies
    // and users, the last search and the users a ticket may be shared with

    var appFeature: AppFeature? = null
    /**
     * Holds the last requestAppFeature result of any kind, or null when the string request
     * returned null; appFeature is replaced only on Ok, so it keeps its previous value after a
     * failure.
     */
    var appFeatureResult: Result<AppFeature>? = null
    /**
     * Written from an IO coroutine by getPrompterMovies, so readers see null until the first
     * request completes.
     */
    var prompterMovies: Result<List<PrompterMovie>>? = null
    var prompterUsers: Result<List<PrompterUser>>? = null
    var prompterResult: Result<List<SearchGroup>>? = null
    /**
     * Each searchUsers call replaces this, so it reflects the most recent ticketId.
     */
    var searchUsersResult: Result<List<PrompterUser>>? = null

    // What the older onboarding and privacy-settings screens read here: the first onboarding
    // page when one was preloaded (none is: OnboardingMovieFragment then loads it itself) with its
    // ResponseCode code, and the privacy settings JSON the privacy-settings page saved
    var movieResponseCode: Int? = null
    var movies: List<com.renralin.model.OnboardingMovie>? = null
    var privacyJson: String? = null
        /**
         * Only setPrivacy can write it from outside the class.
         */
        private set
    val preload = MutableLiveData<String>()

    fun setPrivacy(json: String) {
        privacyJson = json
    }

    /**
     * The older backend's requests (as api.AboutApi, PrompterApi and UserApi name them), under the
     * config's root API; the current graph holds none of those APIs, so they go through the string
     * request that this view model has.
     */
    private suspend fun <T> getOlder(path: String, type: Type): Result<T>? {
        // trimEnd keeps exactly one slash between root and path: a root ending in "/api/" or in
        // "/api" joined with "About/X" both give ".../api/About/X".
        val url = navigationController.remoteConfigHelper.apiUrl.trimEnd('/') + "/" + path
        // A null from the use case passes straight through as null, and the callers store that
        // null as it is.
        val result = getStringDataUseCase(getStringDataUseCase.Params(url = url)) ?: return null
        return try {
            // Each Result kind is rebuilt with the same fields so that only the payload type
            // changes from String to T. Bodies of Ok and NoContent go through Gson with the given
            // Type, which can carry a generic list type that a plain class cannot.
            when (result) {
                is Result.Ok -> Result.Ok(Gson().fromJson<T>(result.value, type), result.response)
                is Result.NoContent -> Result.NoContent(Gson().fromJson<T>(result.value, type), result.response)
                is Result.Error -> Result.Error(result.error, result.response)
                is Result.Forbidden -> Result.Forbidden(result.error, result.response)
                is Result.ServerError -> Result.ServerError(result.error, result.response)
                is Result.Exception -> Result.Exception(result.exception)
                is Result.NoInternet -> Result.NoInternet(result.exception)
                is Result.Timeout -> Result.Timeout(result.exception)
            }
        } catch (e: RuntimeException) {
            // Gson's parse failures are RuntimeExceptions, so a malformed body becomes
            // Result.Exception instead of ending the coroutine with an error.
            Result.Exception(e)
        }
    }

    /** The app features; onResult gets the result on the main thread. */
    fun requestAppFeature(onResult: (Result<AppFeature>?) -> Unit = {}) = viewModelScope.launch(Dispatchers.IO) {
        // AppFeature is not generic, so its class serves as the Type.
        val result = getOlder<AppFeature>("About/GetAppFeatures/Get", AppFeature::class.java)
        appFeatureResult = result
        if (result is Result.Ok) appFeature = result.value
        // The callback is switched to the main thread so that it may touch views; the default
        // callback does nothing.
        withContext(Dispatchers.Main) { onResult(result) }
    }

    @JvmName("getPrompterMovies_2")
    fun getPrompterMovies() = viewModelScope.launch(Dispatchers.IO) {
        // The result type is inferred from the property, and the TypeToken supplies the list
        // element type that Gson needs at runtime.
        prompterMovies = getOlder("Prompter/Movies/Get?query=", object : TypeToken<List<PrompterMovie>>() {}.type)
    }

    /**
     * As above, this avoids a clash with the generated getter of prompterUsers.
     */
    @JvmName("getPrompterUsers_2")
    fun getPrompterUsers() = viewModelScope.launch(Dispatchers.IO) {
        prompterUsers = getOlder("Prompter/Users/Get?query=", object : TypeToken<List<PrompterUser>>() {}.type)
    }

    /** The users that the ticket may be shared with. */
    fun searchUsers(ticketId: String?) = viewModelScope.launch(Dispatchers.IO) {
        // Uri.Builder percent-encodes the values, so a ticketId containing spaces or '&' cannot
        // break the query. With ticketId null only "query=" is sent; with "a b" the query reads
        // "query=&ticketId=a%20b".
        val query = Uri.Builder().appendQueryParameter("query", "")
            .apply { ticketId?.let { appendQueryParameter("ticketId", it) } }.build().encodedQuery
        searchUsersResult = getOlder("User/SearchUsers/Get?$query", object : TypeToken<List<PrompterUser>>() {}.type)
    }

    /**
     * Posted only when sendFcmToken gets Ok.
     */
    var fcmTokenSendingSuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    var openAlert: MutableLiveData<Alert> = MutableLiveData()
    var returnButtonState:MutableLiveData<String> = MutableLiveData()
    /**
     * Posted once per postBody call with deep and whether the request came back Ok, before any
     * navigation or alert.
     */
    var publishRequestState: MutableLiveData<PublishState> = MutableLiveData()

    /**
     * Returns silently on a null or empty url or a null use-case result. block then runs on the IO
     * thread, not the main thread, so a caller that touches views has to switch threads itself.
     */
    fun postData(url: String?, block: (Result<JsonElement>) -> Unit) = viewModelScope.launch(Dispatchers.IO) {

        if (url.isNullOrEmpty()) return@launch

        val request: Result<JsonElement> = postDataEmptyUseCase(postDataEmptyUseCase.Params(url = url)) ?: return@launch

        block(request)
    }

    fun getAppRoute(url: String) = viewModelScope.launch(Dispatchers.IO) {
        if (url.isEmpty()) return@launch

        // Only Ok acts. Each failure kind is logged under the same tag and otherwise dropped, and
        // else covers the remaining kinds, NoContent and Forbidden.
        when (val result = getAppRouteUseCase(getAppRouteUseCase.Params(url = url))) {
            is Result.Ok -> {

                if (isLoadedApp) {
                    Log.e("getAppRoute", "Open now " + result.value)
                    navigationController.openURL(result.value)
                } else {
                    // The app is not ready yet; the route is opened once loading finishes
                    urlDeepLinkAfterLoading = result.value
                    Log.e("getAppRoute", "Open later after start " + result.value)
                }
                Log.i("getAppRoute", result.value)
            }
            is Result.ServerError -> {
                val errorMessage = result.error.errorBody?.string() ?: ""
                Log.i("getAppRoute", errorMessage)
            }
            is Result.Error -> {
                val errorMessage = result.error.errorBody?.string() ?: ""
                Log.i("getAppRoute", errorMessage)
            }
            is Result.Timeout -> {
                Log.i("getAppRoute", "Timeout")

            }
            is Result.NoInternet -> {
                Log.i("getAppRoute", "NoInternet")

            }
            is Result.Exception -> {
                Log.i("getAppRoute", "Exception")

            }
            else -> {}
        }
    }

    /**
     * Sends body to url and opens each URL of the returned ComplexCommand in list order; a null
     * command or a null urls list opens nothing but is still logged.
     */
    fun postPageComplex(url: String, body: JsonObject) = viewModelScope.launch(Dispatchers.IO) {
        if (url.isEmpty()) return@launch
        when (val result =
            postComplexUrlUseCase(postComplexUrlUseCase.Params(url = url, body = body))) {
            is Result.Ok -> {
                val commands: ComplexCommand? = result.value
                commands?.urls?.let { list ->
                    for (url in list) {
                        navigationController.openURL(url)
                        // Give the dismiss transition time before opening the next URL
                        if (url.contains("transition=dismiss"))
                        {
                            Log.e("TEST", "delay(700)")
                            // delay suspends without blocking the IO thread. With urls
                            // [a?transition=dismiss, b], b opens about 700 ms after a, while URLs
                            // without that text follow at once.
                            delay(700)
                        }
                    }
                }

                Log.i("getComplexUrl", result.value.toString())
            }
            is Result.ServerError -> {
                val errorMessage = result.error.errorBody?.string() ?: ""
                Log.i("getComplexUrl", errorMessage)
            }
            is Result.Error -> {
                val errorMessage = result.error.errorBody?.string() ?: ""
                Log.i("getComplexUrl", errorMessage)
            }
            is Result.Timeout -> {
                Log.i("getComplexUrl", "Timeout")
            }
            is Result.NoInternet -> {
                Log.i("getComplexUrl", "NoInternet")

            }
            is Result.Exception -> {
                Log.i("getComplexUrl", "Exception")

            }
            else -> {}
        }
    }

    /**
     * Same flow as postPageComplex but without a body, and it returns without logging when the
     * command or its urls are null.
     */
    fun getPageComplex(url: String) = viewModelScope.launch(Dispatchers.IO) {
        if (url.isEmpty()) return@launch
        when (val result =
            getComplexUrlUseCase(getComplexUrlUseCase.Params(url = url))) {
            is Result.Ok -> {
                val commands: ComplexCommand = result.value ?: return@launch
                val list = commands.urls ?: return@launch
                for (url in list) {
                    navigationController.openURL(url)

                    // Give the dismiss transition time before opening the next URL
                    if (url.contains("transition=dismiss"))
                    {
                        Log.e("TEST", "delay(700)")
                        delay(700)
                    }

                }
            }
            is Result.ServerError -> {
                val errorMessage = result.error.errorBody?.string() ?: ""
                Log.i("getComplexUrl", errorMessage)
            }
            is Result.Error -> {
                val errorMessage = result.error.errorBody?.string() ?: ""
                Log.i("getComplexUrl", errorMessage)
            }
            is Result.Timeout -> {
                Log.i("getComplexUrl", "Timeout")
            }
            is Result.NoInternet -> {
                Log.i("getComplexUrl", "NoInternet")

            }
            is Result.Exception -> {
                Log.i("getComplexUrl", "Exception")

            }
            else -> {}
        }
    }

    /**
     * Passes the raw string to walletJson on success; a null body posts nothing.
     */
    fun getWalletJson(url: String) = viewModelScope.launch(Dispatchers.IO) {
        if (url.isEmpty()) return@launch

        when (val result = getStringDataUseCase(getStringDataUseCase.Params(url = url))) {
            is Result.Ok -> {
                val json = result.value ?: return@launch
                // postValue is needed because this runs on IO; observers receive the value on the
                // main thread and see only the last of several quick posts.
                walletJson.postValue(json)
            }
            is Result.ServerError -> {
                val errorMessage = result.error.errorBody?.string() ?: ""
                Log.i("getWalletJson", errorMessage)
            }
            is Result.Error -> {
                val errorMessage = result.error.errorBody?.string() ?: ""
                Log.i("getWalletJson", errorMessage)
            }
            is Result.Timeout -> {
                Log.i("getWalletJson", "Timeout")

            }
            is Result.NoInternet -> {
                Log.i("getWalletJson", "NoInternet")

            }
            is Result.Exception -> {
                Log.i("getWalletJson", "Exception")

            }
            else -> {}
        }
    }

    var walletJson: MutableLiveData<String> = MutableLiveData()
    var walletUrl: MutableLiveData<WalletUrl> = MutableLiveData()

    /**
     * Fetches a JSON object, splits out its status, data and error, and posts them as a WalletUrl.
     */
    fun getWalletUrl(url: String) = viewModelScope.launch(Dispatchers.IO) {
        if (url.isEmpty()) return@launch

        when (val result = getStringDataUseCase(getStringDataUseCase.Params(url = url))) {
            is Result.Ok -> {
                val json = result.value ?: return@launch

                // A body that is not a JSON object ends the call without posting, so observers
                // keep the previous WalletUrl.
                val parsed = try { JSONObject(json) } catch (e: JSONException) { Log.i("getWalletJson", "Invalid JSON"); return@launch }
                // optString returns an empty string for a missing key, so {"status":"ok"} yields
                // data and error as empty strings rather than null.
                val status = parsed.optString("status")
                val data = parsed.optString("data")
                val error = parsed.optString("error")


                walletUrl.postValue(WalletUrl(status = status, data = data, error = error))
                Log.e("TEST WALLET", "$status\n$data\n$error")
            }
            is Result.ServerError -> {
                val errorMessage = result.error.errorBody?.string() ?: ""
                Log.i("getWalletJson", errorMessage)
            }
            is Result.Error -> {
                val errorMessage = result.error.errorBody?.string() ?: ""
                Log.i("getWalletJson", errorMessage)
            }
            is Result.Timeout -> {
                Log.i("getWalletJson", "Timeout")

            }
            is Result.NoInternet -> {
                Log.i("getWalletJson", "NoInternet")

            }
            is Result.Exception -> {
                Log.i("getWalletJson", "Exception")

            }
            else -> {}
        }
    }

    /**
     * Every outcome posts PublishState(deep, ok). Each failure also posts an alert and, when deep
     * is non-empty, posts deep to returnButtonState.
     */
    fun postBody(url: String?, body: JsonObject, deep: String) = viewModelScope.launch(Dispatchers.IO) {
        if (url.isNullOrEmpty()) return@launch

        val request = postBodyUseCase(postBodyUseCase.Params(url = url, body = body))
        if (request is Result.Ok)
        {
            publishRequestState.postValue(PublishState(deep, true))
        }
        else {
            publishRequestState.postValue(PublishState(deep, false))
        }
        when(request) {
            is Result.Ok -> {
                // On success the returned value itself is opened as a URL.
                navigationController.openURL(request.value)
            }
            is Result.Error -> {
                var body = request.error.errorBody?.string() ?: ""

                // A JSON error body carries the readable text in "message"
                if (body.startsWith("{")) {
                    // When the body is JSON whose "message" is a string, that text replaces the
                    // body; otherwise the raw body is kept. For example, {"message":"Bad input"}
                    // shows "Bad input", while {"code":1} is shown as it stands.
                    body = (JSONObject(body).opt("message") as? String) ?: body
                }
                Log.i("Errrrrrror", body)
                openAlert.postValue(Alert("Error",body))
                // An empty deep skips returnButtonState and leaves only the alert.
                if (deep.isEmpty()) return@launch
                returnButtonState.postValue(deep)
            }
            is Result.ServerError -> {
                var body = request.error.errorBody?.string() ?: ""

                if (body.startsWith("{")) {
                    body = (JSONObject(body).opt("message") as? String) ?: body
                }
                Log.i("Errrrrrror", body)
                openAlert.postValue(Alert("Error",body))
                if (deep.isEmpty()) return@launch
                returnButtonState.postValue(deep)
            }
            is Result.Timeout -> {
                openAlert.postValue(Alert("Error", "Timeout"))
                if (deep.isEmpty()) return@launch
                returnButtonState.postValue(deep)
            }
            is Result.Exception -> {
                // The exception text is handled like an error body, so a JSON message inside it is
                // unwrapped the same way.
                var message = request.exception.message ?: ""

                if (message.startsWith("{")) {
                    message = (JSONObject(message).opt("message") as? String) ?: message
                }
                Log.i("Errrrrrror", message)
                openAlert.postValue(Alert("Error",message))

                if (deep.isEmpty()) return@launch
                returnButtonState.postValue(deep)
            }
            is Result.NoInternet -> {
                openAlert.postValue(Alert("Error", "No Internet"))
                if (deep.isEmpty()) return@launch
                returnButtonState.postValue(deep)

            }
            else -> {}
        }
    }

    /**
     * The flag is checked and set on the calling thread before the coroutine starts, so repeated
     * calls while a send runs are dropped, not queued.
     */
    fun sendFcmToken(urlToken: String) {

        if (isFcmToketSending) return

        isFcmToketSending = true

        viewModelScope.launch(Dispatchers.IO) {

            val result = getFcmTokenUseCase(getFcmTokenUseCase.Params(url = urlToken))

            if (result is Result.Ok) {
                // A null success value is posted as false; failures post nothing, so observers see
                // no change.
                fcmTokenSendingSuccess.postValue(result.value ?: false)
            }

            // Cleared after any result so that a later call can send again.
            isFcmToketSending = false
        }
    }
}
