package com.renralin.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * The media slider's progress line (MediaHolder): one bar an item, filled in turn over its
 * duration. Beside the stories library's calls it can start an item part-way (startStoriesBy),
 * for a video that goes on from where it was.
 */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var durations = LongArray(0)
    private var bars = listOf<ProgressBar>()
    private var listener: StoriesListener? = null
    private var current = -1
    private var startFraction = 0f
    private var elapsed = 0L
    private var last = 0L
    private var running = false

    // Fills the running bar from its start fraction by the time passed; at the end of an item
    // starts the next one or completes.
    private val tick = object : Runnable {
        override fun run() {
            val now = SystemClock.uptimeMillis()
            elapsed += now - last
            last = now
            val duration = durations[current]
            val done = if (duration <= 0 || elapsed >= duration) 1f else elapsed.toFloat() / duration
            bars[current].progress = (MAX * (startFraction + (1 - startFraction) * done)).toInt()
            if (done < 1f) {
                handler.postDelayed(this, FRAME)
                return
            }
            running = false
            if (current + 1 < bars.size) {
                startStories(current + 1)
                listener?.onNext()
            } else listener?.onComplete()
        }
    }

    fun setStoriesCount(count: Int) = setStoriesCountWithDurations(LongArray(count) { DEFAULT_DURATION })

    fun setStoriesCountWithDurations(durations: LongArray) {
        destroy()
        removeAllViews()
        this.durations = durations
        bars = durations.map {
            ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = MAX }.also { bar ->
                addView(bar, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply { marginEnd = GAP })
            }
        }
    }

    fun setStoriesListener(listener: StoriesListener) {
        this.listener = listener
    }

    /** Fills the bars before item [from] and runs the bar of [from] over that item's duration. */
    fun startStories(from: Int) = startStoriesBy(from, 0f)

    /**
     * As startStories, but the bar of [from] starts [start] (0..1) full and fills the rest over
     * that item's duration.
     */
    fun startStoriesBy(from: Int, start: Float) {
        destroy()
        if (from !in bars.indices) return
        startFraction = start.coerceIn(0f, 1f)
        bars.forEachIndexed { i, bar -> bar.progress = if (i < from) MAX else if (i == from) (MAX * startFraction).toInt() else 0 }
        current = from
        elapsed = 0
        resume()
    }

    fun pause() {
        if (!running) return
        handler.removeCallbacks(tick)
        elapsed += SystemClock.uptimeMillis() - last
        running = false
    }

    fun resume() {
        if (running || current !in bars.indices) return
        running = true
        last = SystemClock.uptimeMillis()
        handler.post(tick)
    }

    fun destroy() {
        handler.removeCallbacks(tick)
        running = false
    }

    private companion object {
        const val MAX = 1000
        const val FRAME = 16L
        const val DEFAULT_DURATION = 2000L
        const val GAP = 4
    }
}
