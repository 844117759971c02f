/*
 * Handles device authentication with strong biometrics or the device credential. It checks whether
 * authentication is possible, builds prompt settings and creates a BiometricPrompt that reports to
 * caller lambdas. All three methods use the same BIOMETRIC_STRONG or DEVICE_CREDENTIAL mask, so
 * the availability answer matches what the prompt accepts. The class holds no state, and each call
 * stands alone.
 */
package com.renralin.mvvm.main.auth

import android.content.Context
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class BiometricAndPasswordAuth {
    /**
     * Returns true only for BIOMETRIC_SUCCESS. A null context, each listed error status and any
     * unlisted code give false, and the listed outcomes are logged first.
     */
    fun isBiometricOrPasswordAvailable(context: Context?): Boolean {
        if (context == null) return false
        val biometricManager = BiometricManager.from(context)
        when (biometricManager.canAuthenticate(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                Log.e("TEST", "App can authenticate using biometrics.")
                return true
            }

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Log.e("TEST", "No biometric features available on this device.")
                return false
            }

            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                Log.e("TEST", "Biometric features are currently unavailable.")
                return false
            }

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                Log.e("TEST", "Biometric features are currently unavailable.")
                return false
            }

            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                Log.e(
                    "TEST",
                    "The user can't authenticate because a security vulnerability has been discovered with one or more hardware sensors. " +
                            "The affected sensor(s) are unavailable until a security update has addressed the issue."
                )
                return false
            }

            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                Log.e(
                    "TEST",
                    "The user can't authenticate because the specified options are incompatible with the current Android version."
                )
                return false
            }

            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                Log.e("TEST", "Unable to determine whether the user can authenticate.")
                return false
            }
            else -> {
                return false
            }
        }
    }

    /**
     * build() rejects an empty title, so a null or blank title becomes a single space. No negative
     * button text is set, because the builder does not allow one while DEVICE_CREDENTIAL is among
     * the authenticators.
     */
    fun getPromptInfo(title: String? = null, subtitle: String? = null) =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(if(title.isNullOrBlank()) " " else title)
            .apply {
                // A null or blank subtitle is skipped, leaving the prompt without one.
                if(!subtitle.isNullOrBlank())
                    setSubtitle(subtitle)
            }
            .setAllowedAuthenticators(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
            .build()

    /**
     * Returns null for a null activity. Otherwise the prompt is returned unstarted, and the caller
     * must call authenticate with prompt info to show it.
     */
    fun instanceOfBiometricPrompt(
        activity: FragmentActivity?,
        onSuccessAuth: () -> Unit = {},
        onFailureAuth: (String) -> Unit = {},
    ): BiometricPrompt? {
        if (activity == null) return null

        // The main executor runs the callbacks on the UI thread, so the lambdas may update views.
        val executor = ContextCompat.getMainExecutor(activity)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            // Final errors, including user cancellation, pass only the message text to
            // onFailureAuth; the error code is only logged.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.e("TEST", "$errorCode :: $errString")
                onFailureAuth(errString.toString())
            }

            // A single rejected attempt, such as an unrecognized fingerprint, keeps the prompt
            // open and does not call onFailureAuth.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.e("TEST", "Authentication failed for an unknown reason")
            }

            // The result object is not passed on; the caller learns only that authentication
            // succeeded.
            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult
            ) {
                super.onAuthenticationSucceeded(result)
                Log.e("TEST", "Authentication was successful")
                onSuccessAuth()
            }
        }

        return BiometricPrompt(activity, executor, callback)
    }
}
