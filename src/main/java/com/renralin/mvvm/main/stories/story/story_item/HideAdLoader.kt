/*
 * When invoked as a no-argument callback, it hides the video loading indicator only if an
 * advertisement was supplied; with a null ad, invoking it does nothing.
 */
package com.renralin.mvvm.main.stories.story.story_item

import com.renralin.databinding.FragmentStoryItemBinding
import com.renralin.extentions.gone
import com.renralin.model.Advertisement

class HideAdLoader(
    private val ad: Advertisement?,
    private val fragment: StoryItemFragment,
    private val isPerformanceEnable: Boolean,
    private val binding: FragmentStoryItemBinding,
    private val viewModel: StoryItemViewModel,
) : () -> Unit {
    override fun invoke() {
        ad?.let {
            binding.videoLoad.gone()
        }
    }
}
