/*
 * Holds one message record for kotlinx.serialization, mapping JSON keys such as expireTime and
 * messageTitle onto shorter Kotlin property names.
 */
package com.wellaza.pinch.core.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults: expiry and created each read the clock when the object is built,
 * and opened starts false.
 */
@Serializable
internal data class PinchMessageDto(
    val url: String? = null,
    @SerialName("expireTime")
    val expiry: Long = System.currentTimeMillis(),
    @SerialName("timestamp")
    val created: Long = System.currentTimeMillis(),
    @SerialName("messageTitle")
    val title: String? = null,
    @SerialName("messageBody")
    val body: String? = null,
    @SerialName("messageImageUrl")
    val imgUrl: String? = null,
    val deliveryId: String? = null,
    val messageId: String? = null,
    val opened: Boolean = false
)
