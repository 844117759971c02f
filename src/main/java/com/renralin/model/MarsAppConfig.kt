/*
 * App configuration model; Gson reads the JSON key supported_tabs into tabsArray.
 */
package com.renralin.model

import com.google.gson.annotations.SerializedName

/**
 * Inherits the service, timeout and start page fields from OnlyDevelopersConfig.
 */
data class MarsAppConfig(
    @SerializedName("supported_tabs")
    val tabsArray: List<Tab> = emptyList(),
    val assets: Assets? = null,
    val ad: Ad? = null

) : OnlyDevelopersConfig()
