/*
 * Counts down from duration in interval-sized steps on a background coroutine and posts remaining
 * time as "mm:ss" to main-thread callbacks. The first tick goes to onTickFirst, later ticks go to
 * onTick, and onFinish runs at the end. Progress lives in currentDuration, which survives pause (a
 * cancel), so resume (a restart) continues from it. reset and seekTo change it. onSeenTrailer
 * fires once, when a check first sees progress past seenTrailerTime.
 */
package com.renralin.views

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class CountDown(private val duration: Long, private val interval: Long, private val seenTrailerTime: Long) {
    private var currentDuration: Long = 0
    private var isSeenTrailer = false
    private var job: Job? = null
    /**
     * Nothing here sets this back to true, so onTickFirst runs once per instance, even across
     * resume or reset.
     */
    private var isTickFirst = true
    var onTickFirst: (String) -> Unit = {}
    var onTick: (String) -> Unit = {}
    var onFinish: () -> Unit = {}
    var onSeenTrailer: () -> Unit = {}

    fun start() {
        // Cancels any running loop so only one coroutine advances currentDuration.
        cancel()
        job = GlobalScope.launch {
            // If progress already meets duration, ticks are skipped and the code goes straight to
            // the finish step.
            if (currentDuration < duration) {
                // Example: duration 10000 and interval 1000 give a first tick after one second
                // that shows "00:09".
                delay(interval)
                do {
                    currentDuration += interval
                    seenTrailer()
                    // Clamping keeps an overshoot, when duration is not a multiple of interval, at
                    // "00:00".
                    val time = getTime(maxOf(duration - currentDuration, 0L))
                    GlobalScope.launch(Dispatchers.Main) {
                        // A tick posted just before cancel is dropped if the job is cancelled by
                        // the time it runs.
                        if (job != null && job!!.isCancelled) return@launch
                        if (isTickFirst) {
                            isTickFirst = false
                            onTickFirst(time)
                        } else onTick(time)
                    }
                    // Ends right after the final tick, with no extra delay before the finish step.
                    if (currentDuration >= duration) break else delay(interval)
                } while (true)
            }
            seenTrailer()
            GlobalScope.launch(Dispatchers.Main) {
                if (job != null && job!!.isCancelled) return@launch
                onFinish()
            }
        }
    }

    private fun seenTrailer() {
        if (isSeenTrailer.not())
            GlobalScope.launch(Dispatchers.Main) {
                if (job != null && job!!.isCancelled) return@launch
                // The threshold is compared when the posted block runs on the main thread, not
                // when it is scheduled.
                if (currentDuration > seenTrailerTime) {
                    isSeenTrailer = true
                    onSeenTrailer()
                }
            }
    }

    fun pause() {
        cancel()
    }

    fun resume() {
        start()
    }

    fun cancel() {
        if (job != null && job!!.isActive) job!!.cancel()
    }

    private fun getTime(duration: Long): String {
        // Read as a UTC instant from the epoch, the minute and second fields give remaining
        // minutes and seconds. For example, 125000 ms becomes "02:05".
        val date = DateTime(duration).withZone(DateTimeZone.UTC)
        val min = if (date.minuteOfHour().asString.toInt() > 9) "${date.minuteOfHour().asString}"
        else "0${date.minuteOfHour().asString}"
        val sec = if (date.secondOfMinute().asString.toInt() > 9) "${date.secondOfMinute().asString}"
        else "0${date.secondOfMinute().asString}"
        return "$min:$sec"
    }

    fun reset() {
        currentDuration = 0
    }

    fun seekTo(seek: Long) {
        // A running loop reads the same field, so this also moves an active countdown at its next
        // step.
        currentDuration = seek
    }
}
