/*
 * Holds Wi-Fi settings as a kotlinx-serializable value, disabled and with no URL unless set.
 */
package com.wellaza.pinch.core.model.config

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills absent fields; 30_000 ms is thirty seconds.
 */
@Serializable
data class WifiConfiguration(
  val enabled: Boolean = false,
  val url: String? = null,
  val duplicatePeriodMillis: Long = 30_000,
  val minRssi: Int = -70,
  val scanLocation: Boolean = false,
  val sendLive: Boolean = false,
)
