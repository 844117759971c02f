/*
 * Wraps three platform constructors (NotificationChannel, BlendModeColorFilter and
 * AudioFocusRequest.Builder) in static factory methods. Each method passes its arguments straight
 * to the constructor and returns the new object. @JvmStatic lets Java callers use them as plain
 * static methods.
 */
package com.renralin

import android.app.NotificationChannel
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.media.AudioFocusRequest

object ApiLevelConstructors {
    @JvmStatic
    fun newNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun newBlendModeColorFilter(color: Int, blendMode: BlendMode): BlendModeColorFilter {
        return BlendModeColorFilter(color, blendMode)
    }

    @JvmStatic
    fun newAudioFocusRequestBuilder(focusGain: Int): AudioFocusRequest.Builder {
        return AudioFocusRequest.Builder(focusGain)
    }

    @JvmStatic
    fun m() {
    }

    @JvmStatic
    fun `m$1`() {
    }
}
