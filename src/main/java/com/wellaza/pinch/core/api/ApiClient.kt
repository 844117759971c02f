/*
 * Keeps the SDK's settings in a private SharedPreferences file and queues event bodies in Room
 * until their upload succeeds. initialize must come first, since nearly every other member reads
 * the context, preferences or database it sets. store, sync, updateConsents and
 * deleteCollectedData all queue onto one executor thread, so their tasks never overlap and run in
 * call order. Each upload pass sends the oldest queued rows, deletes a row only after a 2xx
 * answer, and leaves the rest for the next pass.
 */
package com.wellaza.pinch.core.api

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.room.Room
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.wellaza.pinch.common.logging.LogLevel
import com.wellaza.pinch.common.model.DemographicProfile
import com.wellaza.pinch.common.model.PinchMessage
import com.wellaza.pinch.core.db.PinchDatabase
import com.wellaza.pinch.core.manager.comp25.ScanController
import com.wellaza.pinch.core.model.Capability
import com.wellaza.pinch.core.model.FailedCustomEventUpload
import com.wellaza.pinch.core.model.dto.DemographicProfileDto
import com.wellaza.pinch.core.model.dto.LocationEventDto
import com.wellaza.pinch.core.model.dto.SessionDto
import com.wellaza.pinch.core.service.LocationProcessor
import com.wellaza.pinch.core.service.RemoteConfig
import com.wellaza.pinch.core.util.Logger
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The SDK's core: state in SharedPreferences, events in the Room database until an upload to the
 * URL that the configuration holds succeeds. Database and network work runs on one background
 * thread, in call order; callbacks come back on the main thread.
 */
class ApiClient private constructor() {
    private lateinit var context: Context
    private lateinit var preferences: SharedPreferences
    /**
     * Set only in initialize. isInitialized checks this field, which is assigned after context and
     * preferences.
     */
    lateinit var database: PinchDatabase
        private set
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * fallbackToDestructiveMigration drops every table, queued events included, when the schema
     * version changes without a migration.
     */
    fun initialize(context: Context) {
        this.context = context.applicationContext
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        database = Room.databaseBuilder(this.context, PinchDatabase::class.java, "pinch.db").fallbackToDestructiveMigration().build()
    }

    fun isInitialized() = ::database.isInitialized

    /** Creates the installation identifier on the first launch. */
    fun prepare() {
        // contains keeps an existing identifier, so the random UUID is written once and stays the
        // same on later launches.
        if (!preferences.contains(INSTALLATION_ID)) preferences.edit().putString(INSTALLATION_ID, UUID.randomUUID().toString()).apply()
    }

    fun installationId(): String = preferences.getString(INSTALLATION_ID, null) ?: ""

    /** The app hands its key in as manifest meta-data. */
    fun apiKey(): String = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString(API_KEY_META_DATA) ?: ""

    fun appContext(): Context = context

    /**
     * Consents are stored as strings because SharedPreferences has no integer set; granting [3, 1]
     * reads back as [1, 3].
     */
    fun grantedConsents(): List<Int> = preferences.getStringSet(CONSENTS, emptySet())!!.map { it.toInt() }.sorted()

    fun grant(consents: List<Int>, onFinished: (Boolean) -> Unit) = updateConsents(onFinished) { it + consents.map(Int::toString) }

    fun revoke(consents: List<Int>, onFinished: (Boolean) -> Unit) = updateConsents(onFinished) { it - consents.map(Int::toString).toSet() }

    /**
     * Read and write run in one executor task, so queued changes cannot overwrite each other.
     * commit returns whether the write succeeded, and onFinished gets that result on the main
     * thread; if the task throws, onFinished is never called.
     */
    private fun updateConsents(onFinished: (Boolean) -> Unit, change: (Set<String>) -> Set<String>) = background {
        val success = preferences.edit().putStringSet(CONSENTS, change(preferences.getStringSet(CONSENTS, emptySet())!!)).commit()
        mainHandler.post { onFinished(success) }
    }

    /** The app's choice, else the level that the configuration gives. */
    fun logLevel(): LogLevel = LogLevel.values().getOrElse(preferences.getInt(LOG_LEVEL, RemoteConfig.instance.getConfig().configConfig.logLevel)) { LogLevel.EMPTY }

    /**
     * Stores the ordinal, which logLevel maps back by index; an ordinal past the end of LogLevel
     * reads as EMPTY.
     */
    fun setLogLevel(logLevel: LogLevel) = preferences.edit().putInt(LOG_LEVEL, logLevel.ordinal).apply()

    fun messagingId(): String? = preferences.getString(MESSAGING_ID, null)

    fun setMessagingId(messagingId: String?) = preferences.edit().putString(MESSAGING_ID, messagingId).apply()

    fun isStarted() = preferences.getBoolean(STARTED, false)

    fun setCapability(capability: Capability, active: Boolean) = preferences.edit().putBoolean(capability.name, active).apply()

    fun isActive(capability: Capability) = preferences.getBoolean(capability.name, false)

    fun startCollection(fromNotification: Boolean = false, syncAfterStart: Boolean = false) {
        preferences.edit().putBoolean(STARTED, true).apply()
        // KEEP leaves an already scheduled sync as it is, so a changed upload interval applies
        // only after stopCollection cancels the work.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(SYNC_WORK, ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(SyncWorker::class.java, RemoteConfig.instance.getConfig().upload.wifiIntervalMillis, TimeUnit.MILLISECONDS).build())
        if (isActive(Capability.BLUETOOTH)) ScanController.instance.start()
        LocationProcessor.instance.update()
        if (syncAfterStart) sync()
    }

    /** invokeCompletionHandler uploads what was collected up to the stop. */
    fun stopCollection(deleteData: Boolean = false, invokeCompletionHandler: Boolean = true) {
        preferences.edit().putBoolean(STARTED, false).apply()
        WorkManager.getInstance(context).cancelUniqueWork(SYNC_WORK)
        ScanController.instance.stop()
        // Delete and sync share the executor in this order, so with both flags set the upload
        // finds only rows stored after the clear.
        if (deleteData) deleteCollectedData {}
        if (invokeCompletionHandler) sync()
    }

    /**
     * onFinished always gets true. If clearing throws, background logs it and onFinished is not
     * called.
     */
    fun deleteCollectedData(onFinished: (Boolean) -> Unit) = background {
        database.clearAllTables()
        mainHandler.post { onFinished(true) }
    }

    fun sync() = background { upload() }

    /**
     * merge picks PUT, else POST; the method is stored with the row and reused on every retry.
     * meta must be JSON object text, or JSONObject throws on the caller's thread before anything
     * is queued.
     */
    fun sendEvent(eventType: String, meta: String, merge: Boolean) = store(CUSTOM_EVENT, if (merge) "PUT" else "POST",
        JSONObject().put("type", eventType).put("timestamp", System.currentTimeMillis()).put("data", JSONObject(meta)).toString())

    /**
     * Rows of this kind are sent only while appMetric.enabled is true, and wait in the database
     * otherwise.
     */
    fun sendMetric(type: String, event: JSONObject) = store(METRIC, "POST", JSONObject().put("type", type).put("event", event).toString())

    fun sendDemographicProfile(demographicProfile: DemographicProfile) =
        store(DEMOGRAPHIC_PROFILE, "POST", json.encodeToString(DemographicProfileDto.serializer(), DemographicProfileDto.from(demographicProfile)))

    /**
     * Stores before trying the upload in the same task, so the event is persisted before any
     * network attempt and a failure leaves it queued.
     */
    private fun store(eventType: Int, httpMethod: String, jsonString: String) = background {
        database.eventDao().insert(FailedCustomEventUpload(jsonString, httpMethod, eventType))
        upload()
    }

    /** Rows whose kind has no URL in the configuration stay stored for a later upload. */
    private fun upload() {
        val config = RemoteConfig.instance.getConfig()
        val events = database.eventDao()
        // Oldest ids come first, at most maxEvents per pass. A failed request leaves its row, and
        // the loop moves on to the next one.
        for (event in events.getFailedCustomEventUploads(config.upload.maxEvents)) {
            // Example: eventType 2 with appMetric.enabled false gives null and is skipped. Any
            // type besides 1 and 2 uses the demographic profile URL.
            val url = when (event.eventType) {
                CUSTOM_EVENT -> config.customEvent.url
                METRIC -> config.appMetric.url.takeIf { config.appMetric.enabled }
                else -> config.demographicProfile.url
            } ?: continue
            // A 2xx with an empty body also deletes the row, because request returns empty text,
            // not null.
            if (request(event.httpMethod, url, event.jsonString) != null) events.delete(event)
        }
        val locations = database.locationDao().getLocationEvents(config.upload.maxEvents)
        // Without a location URL, the fetched locations stay stored.
        val locationUrl = config.location.url ?: return
        val body = json.encodeToString(SessionDto.serializer(LocationEventDto.serializer()), SessionDto(locations.map { LocationEventDto.from(it) }))
        // All locations travel in one session body. An empty batch sends nothing, and a 2xx
        // deletes the whole batch.
        if (locations.isNotEmpty() && request("POST", locationUrl, body) != null) database.locationDao().delete(locations)
    }

    /** The messaging backend's address is in neither the tree nor the configuration, so no messages arrive. */
    fun retrieveRemoteMessages(onFinished: (List<PinchMessage>) -> Unit) = mainHandler.post { onFinished(emptyList()) }

    fun retrieveRemoteMessagesStringified(onFinished: (String) -> Unit) = mainHandler.post { onFinished("[]") }

    fun privacyTermsUrl(): String = RemoteConfig.instance.getConfig().privacyConfig.termsUrl ?: ""

    /**
     * Example: consent 2 gives the query apiKey=<key>&consent=2, followed by installationId=<id>
     * when includeDeviceId is set.
     */
    fun privacyDashboard(consent: Int): String =
        dashboard(RemoteConfig.instance.getConfig().privacyConfig.dataUrl) { appendQueryParameter("consent", consent.toString()) }

    fun sustainabilityDashboard(): String = dashboard(RemoteConfig.instance.getConfig().sustainabilityConfig.dataUrl) {}

    private fun dashboard(url: String?, parameters: Uri.Builder.() -> Unit): String {
        if (url == null) return ""
        val builder = Uri.parse(url).buildUpon().appendQueryParameter("apiKey", apiKey()).apply(parameters)
        if (RemoteConfig.instance.getConfig().privacyConfig.includeDeviceId) builder.appendQueryParameter("installationId", installationId())
        return builder.build().toString()
    }

    /** Returns the response body of a 2xx answer, else null. */
    internal fun request(method: String, url: String, body: String?): String? = try {
        (URL(url).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("x-api-key", apiKey())
            setRequestProperty("x-installation-id", installationId())
            // doOutput is set only with a body, since it turns a GET into a POST.
            if (body != null) {
                doOutput = true
                outputStream.use { it.write(body.toByteArray()) }
            }
            try {
                // Reading responseCode completes the request. A non-2xx answer returns null, so
                // upload keeps the row.
                if (responseCode in 200..299) inputStream.bufferedReader().use { it.readText() } else null
            } finally {
                disconnect()
            }
        }
    } catch (e: IOException) {
        // Only IOException is caught here. Other exceptions reach background, which logs them and
        // ends the task, so the pass's remaining rows wait for the next sync.
        Logger.instance.error(TAG, "%s %s failed", arrayOf(method, url, e))
        null
    }

    /** A failing task is logged, without storing it, so the host app's process survives it. */
    internal fun background(task: () -> Unit) = executor.execute {
        try {
            task()
        } catch (e: Exception) {
            Logger.instance.error(TAG, "Background task failed: %s", arrayOf(e), false)
        }
    }

    companion object {
        val instance = ApiClient()
        internal val json = Json { ignoreUnknownKeys = true }
        private const val TAG = "AC"
        private const val PREFERENCES = "com.wellaza.pinch.core"
        const val API_KEY_META_DATA = "com.wellaza.pinch.API_KEY"
        private const val INSTALLATION_ID = "INSTALLATION_ID"
        private const val CONSENTS = "CONSENTS"
        private const val LOG_LEVEL = "LOG_LEVEL"
        private const val MESSAGING_ID = "MESSAGING_ID"
        private const val STARTED = "STARTED"
        private const val SYNC_WORK = "com.wellaza.pinch.sync"
        /**
         * These numbers are stored in each row's eventType and matched in upload; a stored number
         * other than 1 or 2 goes to the demographic profile URL.
         */
        private const val CUSTOM_EVENT = 1
        private const val METRIC = 2
        private const val DEMOGRAPHIC_PROFILE = 3
    }
}
