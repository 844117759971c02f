// Stand-in for StoriesProgressView (jp.shts.android.storiesprogressview): one bar a story, filled in turn over its duration.
package jp.shts.android.storiesprogressview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

class StoriesProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    private var durations = LongArray(0)
    private var bars = listOf<ProgressBar>()
    private var animator: ValueAnimator? = null
    private var listener: StoriesListener? = null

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

    /** Fills the bars before story [from] and runs the bar of [from] over that story's duration. */
    fun startStories(from: Int) {
        destroy()
        bars.forEachIndexed { i, bar -> bar.progress = if (i < from) MAX else 0 }
        val bar = bars.getOrNull(from) ?: return
        animator = ValueAnimator.ofInt(0, MAX).apply {
            duration = durations[from]
            interpolator = LinearInterpolator()
            addUpdateListener { bar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false
                override fun onAnimationCancel(animation: Animator) { cancelled = true }
                override fun onAnimationEnd(animation: Animator) {
                    if (cancelled) return
                    if (from + 1 < bars.size) {
                        startStories(from + 1)
                        listener?.onNext()
                    } else listener?.onComplete()
                }
            })
            start()
        }
    }

    fun pause() { animator?.pause() }

    fun resume() { animator?.resume() }

    fun destroy() {
        animator?.cancel()
        animator = null
    }

    private companion object {
        const val MAX = 1000
        const val DEFAULT_DURATION = 2000L
        const val GAP = 4
    }
}
