package com.renralin

import android.app.NotificationChannel
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.media.AudioFocusRequest

/**
 * Constructors of API-level classes: NotificationChannel and AudioFocusRequest.Builder need API
 * 26, and BlendModeColorFilter needs API 29. Callers must check the SDK level first.
 */
object ExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(str: String, charSequence: CharSequence, i: Int): NotificationChannel {
        return NotificationChannel(str, charSequence, i)
    }

    @JvmStatic
    fun m(i: Int, blendMode: BlendMode): BlendModeColorFilter {
        return BlendModeColorFilter(i, blendMode)
    }

    @JvmStatic
    fun m(i: Int): AudioFocusRequest.Builder {
        return AudioFocusRequest.Builder(i)
    }

    @JvmStatic
    fun m() {
    }

    @JvmStatic
    fun `m$1`() {
    }
}
