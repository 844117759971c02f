package com.wellaza.pinch.core.util

import android.util.Log
import com.wellaza.pinch.common.logging.LogLevel
import com.wellaza.pinch.core.api.ApiClient
import com.wellaza.pinch.core.model.SdkException

/**
 * Writes to Logcat what the log level lets through (EMPTY: nothing, TRACE: everything). With
 * persist, an error is also kept in the database's SDKException table.
 */
class Logger {
    fun debug(tag: String, message: String, args: Array<Any?>, persist: Boolean = true) = log(LogLevel.VERBOSE, Log.DEBUG, tag, message, args, persist)

    fun info(tag: String, message: String, args: Array<Any?>, persist: Boolean = true) = log(LogLevel.INFO, Log.INFO, tag, message, args, persist)

    fun error(tag: String, message: String, args: Array<Any?>, persist: Boolean = true) = log(LogLevel.WARNING, Log.ERROR, tag, message, args, persist)

    private fun log(level: LogLevel, priority: Int, tag: String, message: String, args: Array<Any?>, persist: Boolean) {
        val client = ApiClient.instance
        val text = if (args.isEmpty()) message else String.format(message, *args)
        // Before initialization (no context) there is no chosen level: errors still show.
        val current = if (client.isInitialized()) client.logLevel() else LogLevel.WARNING
        if (current != LogLevel.EMPTY && current <= level) Log.println(priority, "Pinch/$tag", text)
        if (persist && level == LogLevel.WARNING && client.isInitialized()) {
            val cause = args.filterIsInstance<Throwable>().firstOrNull()?.let(Log::getStackTraceString)
            client.background { client.database.eventDao().insert(SdkException(tag, text, cause)) }
        }
    }

    companion object {
        val instance = Logger()
    }
}
