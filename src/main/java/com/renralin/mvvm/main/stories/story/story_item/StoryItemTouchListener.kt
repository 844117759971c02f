/*
 * Turns press-and-hold into a pause. ACTION_DOWN pauses the video and the story and records a
 * start time; release or cancel restarts both and reports how long the press lasted. The start and
 * end times live in the Ref.IntRef holders passed in, so their values persist from one touch event
 * to the next.
 */
package com.renralin.mvvm.main.stories.story.story_item

import android.util.Log
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

// Pauses the story while pressed; on release resumes it and reports the pause length.
class StoryItemTouchListener(
    private val host: StoryItemHost,
    private val startTime: Ref.IntRef,
    private val endTime: Ref.IntRef,
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        Log.i("actionA", event.action.toString())
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                host.fragment.pauseVideo()
                host.fragment.pause()
                // Times are whole seconds since the epoch, so durations are truncated: a press at
                // 100.9 s released at 102.1 s reports 102 - 100 = 2.
                startTime.element = (System.currentTimeMillis() / 1000).toInt()

                // Returning true claims the gesture, so the matching UP or CANCEL event is
                // delivered to this listener.
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                host.fragment.playerView?.start()
                host.fragment.resume()
                endTime.element = (System.currentTimeMillis() / 1000).toInt()
                host.viewModel.mixpanelHelper.story_item_paused(
                    host.viewModel.storyId,
                    host.viewModel.storyTitle,
                    !host.viewModel.storyItem?.Video.isNullOrEmpty(),
                    host.viewModel.numberOfItems,
                    endTime.element - startTime.element,
                    host.viewModel.position ?: 0,
                    host.viewModel.storyItem?.Ad != null
                )
                return false
            }
        }
        return false
    }
}
