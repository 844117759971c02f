/*
 * Attaches the story item's controls: a touch listener on the root view, a click listener on the
 * next action, and an inline listener on the previous action that calls fragment.prev() under the
 * fragment's one-second isTouchScreen lock. Because of the delay for position 0, it is a suspend
 * function and must be called from a coroutine.
 */
package com.renralin.mvvm.main.stories.story.story_item

import android.view.View
import com.renralin.databinding.FragmentStoryItemBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun setupStoryItemControls(fragment: StoryItemFragment, viewModel: StoryItemViewModel, binding: FragmentStoryItemBinding) {
    // The first item waits before the controls are attached
    viewModel.position?.let {
        if (it == 0) {
            delay(2000)
        }
    }

    // startTime and pauseTime are mutable Ref boxes, so the touch listener can update them across
    // touch events; both start at 0.
    val startTime = Ref.IntRef()
    startTime.element = 0
    val pauseTime = Ref.IntRef()
    pauseTime.element = 0
    binding.rootView.setOnTouchListener(
        StoryItemTouchListener(
            StoryItemHost(fragment, viewModel),
            startTime,
            pauseTime
        )
    )

    // Each listener gets its own StoryItemHost, and each one wraps the same fragment and view
    // model.
    binding.actionNext.setOnClickListener(
        StoryItemClickListener(
            StoryItemHost(fragment, viewModel)
        )
    )

    binding.actionPrev.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            if (!fragment.isTouchScreen) {
                // Ignore further taps for a second
                fragment.isTouchScreen = true
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1000)
                    fragment.isTouchScreen = false
                }
                fragment.prev()
            }
        }
    })
}
