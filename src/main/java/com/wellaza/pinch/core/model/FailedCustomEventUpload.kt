package com.wellaza.pinch.core.model

/**
 * An event body waiting for its upload (eventType: 1 custom event or metadata, 2 metric,
 * 3 demographic profile).
 */
class FailedCustomEventUpload(
    val jsonString: String?,
    val httpMethod: String,
    val eventType: Int
) {
    var id: Long = 0
}
