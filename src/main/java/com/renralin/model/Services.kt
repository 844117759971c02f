/*
 * Maps snake_case JSON keys to service flags and identifiers through Gson's SerializedName
 * annotations.
 */
package com.renralin.model

import com.google.gson.annotations.SerializedName

data class Services(
    @SerializedName("is_pure_enabled") val isPureEnabled: Boolean = false,
    @SerializedName("google_app_id") val googleAppId: String = "",
    @SerializedName("pinch_key") val pinchKey: String = ""
)
