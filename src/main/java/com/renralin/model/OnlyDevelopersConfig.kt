/*
 * Open base config that MarsAppConfig extends, itself extending BaseMarsAppConfig.
 */
package com.renralin.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills startPage from the JSON key start_page, while services, timeout and installed_apps
 * are var, so callers can reassign them afterwards.
 */
open class OnlyDevelopersConfig(
    var services: Services? = null,
    var timeout: Timeout? = null,
    @SerializedName("start_page")
    val startPage: String = "",
    val rootApi: String? = null,
    var installed_apps :List<String>? = null

) : BaseMarsAppConfig()
