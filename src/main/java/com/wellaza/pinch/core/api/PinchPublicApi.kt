/*
 * Gives host apps one object facade over ApiClient.instance, and most calls forward unchanged.
 * start and stop translate integer collection method codes 1, 2 and 3 into the location, Bluetooth
 * and motion capabilities and ignore any other code. They then choose between syncing and starting
 * or stopping collection. addCustomEvent and setMetadata both pass the caller's JSON string to
 * sendEvent and differ only in the merge flag. Callbacks are handed to ApiClient, which decides
 * when they run.
 */
package com.wellaza.pinch.core.api

import android.content.Context
import com.wellaza.pinch.common.logging.LogLevel
import com.wellaza.pinch.common.model.DemographicProfile
import com.wellaza.pinch.common.model.PinchMessage
import com.wellaza.pinch.core.model.Capability
import org.json.JSONException
import org.json.JSONObject
import java.security.NoSuchAlgorithmException

object PinchPublicApi {
    fun getApiKey(): String = ApiClient.instance.apiKey()

    fun getAppContext(): Context = ApiClient.instance.appContext()

    fun getGrantedConsents(): List<Int> = ApiClient.instance.grantedConsents()

    fun getLogLevel(): LogLevel = ApiClient.instance.logLevel()

    fun getMessagingId(): String? = ApiClient.instance.messagingId()

    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    fun getPrivacyDashboard(consent: Int): String =
        ApiClient.instance.privacyDashboard(consent)

    fun getPrivacyTermsUrl(): String = ApiClient.instance.privacyTermsUrl()

    fun getStarted(): Boolean = ApiClient.instance.isStarted()

    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    fun getSustainabilityDashboard(): String = ApiClient.instance.sustainabilityDashboard()

    /**
     * Consents are integer codes; onFinished receives the success flag that ApiClient reports.
     */
    fun grant(consents: List<Int>, onFinished: (success: Boolean) -> Unit) {
        ApiClient.instance.grant(consents, onFinished)
    }

    fun setLogLevel(logLevel: LogLevel) {
        ApiClient.instance.setLogLevel(logLevel)
    }

    fun setMessagingId(value: String?) {
        ApiClient.instance.setMessagingId(value)
    }

    /**
     * A null or empty list leaves every capability as it was; for example, listOf(1, 3, 9) enables
     * location and motion and skips 9. Codes here only switch capabilities on.
     */
    fun start(collectionMethods: List<Int>? = null) {
        collectionMethods?.let {
            it.forEach { method ->
                when (method) {
                    1 -> {
                        ApiClient.instance.setCapability(Capability.LOCATION, true)
                    }

                    2 -> {
                        ApiClient.instance.setCapability(Capability.BLUETOOTH, true)
                    }

                    3 -> {
                        ApiClient.instance.setCapability(Capability.MOTION, true)
                    }

                    else -> {}
                }
            }
        }

        // Already started: sync so the new capability set is sent; otherwise startCollection runs
        // with its default arguments.
        if (ApiClient.instance.isStarted()) {
            ApiClient.instance.sync()
        } else {
            ApiClient.instance.startCollection()
        }
    }

    /**
     * Mirror of start: listed codes switch capabilities off, and unknown codes are ignored.
     */
    fun stop(collectionMethods: List<Int>? = null) {
        collectionMethods?.let {
            collectionMethods.forEach { method ->
                when (method) {
                    1 -> {
                        ApiClient.instance.setCapability(Capability.LOCATION, false)
                    }

                    2 -> {
                        ApiClient.instance.setCapability(Capability.BLUETOOTH, false)
                    }

                    3 -> {
                        ApiClient.instance.setCapability(Capability.MOTION, false)
                    }

                    else -> {}
                }
            }
        }

        // Collection keeps running and syncs while Capability.anyActive is true; stopCollection
        // with its defaults runs only when it is false. For example, stop(listOf(2)) only syncs if
        // another capability is still active.
        if (Capability.anyActive()) {
            ApiClient.instance.sync()
        } else {
            ApiClient.instance.stopCollection()
        }
    }

    fun deleteCollectedData(onFinished: (success: Boolean) -> Unit) {
        ApiClient.instance.deleteCollectedData(onFinished)
    }

    /**
     * Counterpart of retrieveRemoteMessages whose callback receives one String rather than a list
     * of PinchMessage.
     */
    fun retrieveRemoteMessagesStringified(onFinished: (String) -> Unit) {
        ApiClient.instance.retrieveRemoteMessagesStringified(onFinished)
    }

    fun retrieveRemoteMessages(onFinished: (List<PinchMessage>) -> Unit) {
        ApiClient.instance.retrieveRemoteMessages(onFinished)
    }

    fun revoke(consents: List<Int>, onFinished: (success: Boolean) -> Unit) {
        ApiClient.instance.revoke(consents, onFinished)
    }

    /**
     * merge false marks the meta as a standalone event, unlike setMetadata.
     */
    fun addCustomEvent(type: String, customJson: String) {
        ApiClient.instance.sendEvent(
            eventType = type,
            meta = customJson,
            merge = false
        )
    }

    /**
     * Passes the JSONObject to sendMetric under the given type without converting it.
     */
    fun addMetricEvent(type: String, event: JSONObject) {
        ApiClient.instance.sendMetric(type, event)
    }

    fun sendDemographicProfile(demographicProfile: DemographicProfile) {
        ApiClient.instance.sendDemographicProfile(demographicProfile)
    }

    /**
     * Same sendEvent call as addCustomEvent, but with merge true.
     */
    fun setMetadata(type: String, customJson: String) {
        ApiClient.instance.sendEvent(
            eventType = type,
            meta = customJson,
            merge = true
        )
    }
}
