package com.wellaza.pinch.core.util

import android.os.SystemClock

class TimeUtils {
    companion object {
        /**
         * Turns a time in nanoseconds since boot (scan results, sensor events) into epoch
         * milliseconds.
         */
        fun convertTimestamp(elapsedRealtimeNanos: Long): Long =
            System.currentTimeMillis() - (SystemClock.elapsedRealtimeNanos() - elapsedRealtimeNanos) / 1_000_000
    }
}
