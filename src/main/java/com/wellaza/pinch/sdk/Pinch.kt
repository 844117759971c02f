/*
 * Exposes the SDK as a static facade in which every property and method forwards to PinchPublicApi
 * and holds no state of its own. Provider and Consent values are turned into integer codes on the
 * way in, and consent codes are turned back into enums on the way out. @JvmStatic lets Java
 * callers reach these members directly on Pinch, without going through the Companion.
 */
package com.wellaza.pinch.sdk

import com.wellaza.pinch.common.logging.LogLevel
import com.wellaza.pinch.common.model.DemographicProfile
import com.wellaza.pinch.core.api.PinchPublicApi
import org.json.JSONException
import java.security.NoSuchAlgorithmException

class Pinch {

    /**
     * rawValue is the integer code handed to PinchPublicApi by start and stop. For example,
     * [LOCATION, MOTION] becomes [1, 3].
     */
    enum class Provider(internal val rawValue: Int) {
        LOCATION(1),
        BLUETOOTH(2),
        MOTION(3),
    }

    /**
     * Consent codes use their own range, 1001 to 1004. grantedConsents maps them back one branch
     * per constant, so any new constant also needs a branch there.
     */
    enum class Consent(internal val rawValue: Int) {
        SURVEYS(1001),
        ANALYTICS(1002),
        CAMPAIGNS(1003),
        ADS(1004),
    }

    companion object {

        @JvmStatic
        val started: Boolean
            get() = PinchPublicApi.getStarted()

        @JvmStatic
        val grantedConsents: List<Consent>
            get() = PinchPublicApi.getGrantedConsents().mapNotNull { code ->
                when (code) {
                    Consent.SURVEYS.rawValue -> Consent.SURVEYS
                    Consent.ANALYTICS.rawValue -> Consent.ANALYTICS
                    Consent.CAMPAIGNS.rawValue -> Consent.CAMPAIGNS
                    Consent.ADS.rawValue -> Consent.ADS
                    else -> null
                }
            }

        @JvmStatic
        var logLevel: LogLevel
            get() = PinchPublicApi.getLogLevel()
            set(value) {
                PinchPublicApi.setLogLevel(value)
            }

        @JvmStatic
        var messagingId: String?
            get() = PinchPublicApi.getMessagingId()
            set(value) {
                PinchPublicApi.setMessagingId(value)
            }

        @JvmStatic
        val apiKey: String
            get() = PinchPublicApi.getApiKey()

        @JvmStatic
        val privacyTermsUrl: String?
            get() = PinchPublicApi.getPrivacyTermsUrl()

        @JvmStatic
        fun start() {
            PinchPublicApi.start()
        }

        @JvmStatic
        fun start(providers: Array<Provider>) {
            PinchPublicApi.start(providers.map { it.rawValue })
        }

        @JvmStatic
        fun stop() {
            // Passes null rather than an empty list, unlike the overload that takes providers.
            PinchPublicApi.stop(null)
        }

        @JvmStatic
        fun stop(providers: Array<Provider>) {
            PinchPublicApi.stop(providers.map { it.rawValue })
        }

        @JvmStatic
        @JvmOverloads
        fun grant(consents: Array<Consent>, onFinished: (Boolean) -> Unit = {}) {
            PinchPublicApi.grant(consents.map { it.rawValue }, onFinished)
        }

        @JvmStatic
        @JvmOverloads
        fun revoke(consents: Array<Consent>, onFinished: (Boolean) -> Unit = {}) {
            PinchPublicApi.revoke(consents.map { it.rawValue }, onFinished)
        }

        @JvmStatic
        @JvmOverloads
        fun deleteCollectedData(onFinished: (Boolean) -> Unit = {}) {
            PinchPublicApi.deleteCollectedData(onFinished)
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, JSONException::class)
        fun getPrivacyDashboard(consent: Consent = Consent.ANALYTICS): String? {
            return PinchPublicApi.getPrivacyDashboard(consent.rawValue)
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, JSONException::class)
        fun getSustainabilityDashboard(): String? {
            return PinchPublicApi.getSustainabilityDashboard()
        }

        @JvmStatic
        fun setMetadata(type: String, customJson: String) {
            PinchPublicApi.setMetadata(type, customJson)
        }

        @JvmStatic
        fun sendDemographicProfile(demographicProfile: DemographicProfile) {
            PinchPublicApi.sendDemographicProfile(demographicProfile)
        }

        @JvmStatic
        fun addCustomEvent(type: String, customJson: String) {
            PinchPublicApi.addCustomEvent(type, customJson)
        }
    }
}
