package com.renralin.helpers

import android.content.Context
import android.webkit.MimeTypeMap
import android.webkit.WebResourceResponse
import java.io.File
import java.net.URL

/**
 * Keeps what a web block loads in the cache folder, so a later load of the same URL is served from
 * the file. Anything that can't be fetched returns null and the web view loads it itself.
 */
class UrlCache(private val context: Context) {
    private val folder by lazy { File(context.cacheDir, "url_cache").apply { mkdirs() } }

    fun load(url: String): WebResourceResponse? = try {
        val file = File(folder, url.hashCode().toUInt().toString() + "_" + url.length)
        if (!file.exists()) {
            val temp = File.createTempFile(file.name, ".tmp", folder)
            try {
                URL(url).openStream().use { input -> temp.outputStream().use { input.copyTo(it) } }
                temp.renameTo(file)
            } finally {
                temp.delete()
            }
        }
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)) ?: "text/html"
        WebResourceResponse(mimeType, "UTF-8", file.inputStream())
    } catch (e: Exception) {
        null
    }
}
