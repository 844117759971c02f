/*
 * Serializable log record that SdkException values are converted into, singly or as a list.
 */
package com.wellaza.pinch.core.model

import kotlinx.serialization.Serializable

@Serializable
data class LogEvent(
    val timestamp: Long,
    val logLevel: Int,
    val source: String?,
    val message: String?,
    val extra: String?
) {
    companion object {
        fun fromSdkException(sdkException: SdkException) = sdkException.run {
            // Every converted exception gets logLevel 4, and its description becomes the message.
            LogEvent(timestamp, 4, source, description, extra)
        }

        /**
         * Keeps list order, and an empty list yields an empty list.
         */
        fun fromSdkExceptions(sdkExceptions: List<SdkException>) = sdkExceptions.map(::fromSdkException)
    }
}
