package com.wellaza.pinch.core.service

import android.content.Context
import android.content.pm.PackageManager
import com.wellaza.pinch.core.api.ApiClient
import com.wellaza.pinch.core.model.config.Configuration

/**
 * The configuration: defaults until one is stored. fetch() downloads it from the address that the
 * app gives as manifest meta-data (the backend's own address is not known), when it gives one.
 */
class RemoteConfig {
    @Volatile
    private var config = Configuration()

    fun getConfig(): Configuration = config

    /** Loads the stored configuration. */
    fun refresh() {
        val stored = preferences().getString(CONFIG, null)
        config = if (stored == null) Configuration() else ApiClient.json.decodeFromString(Configuration.serializer(), stored)
    }

    fun fetch() {
        val client = ApiClient.instance
        val context = client.appContext()
        val url = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(CONFIG_URL_META_DATA) ?: return
        client.background {
            val body = client.request("GET", url, null) ?: return@background
            config = ApiClient.json.decodeFromString(Configuration.serializer(), body)
            preferences().edit().putString(CONFIG, body).apply()
        }
    }

    private fun preferences() = ApiClient.instance.appContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    companion object {
        @JvmField
        val instance = RemoteConfig()

        @JvmStatic
        fun getInstance() = instance

        const val CONFIG_URL_META_DATA = "com.wellaza.pinch.CONFIG_URL"
        private const val PREFERENCES = "com.wellaza.pinch.config"
        private const val CONFIG = "CONFIG"
    }
}
