package com.wellaza.pinch.core.model

/**
 * An error that the SDK logged, a row of the SDKException table (columns from, message, cause).
 */
data class SdkException(
    val source: String?,
    val description: String?,
    val extra: String?,
    val timestamp: Long = System.currentTimeMillis()
) {
    var id: Long = 0
}
