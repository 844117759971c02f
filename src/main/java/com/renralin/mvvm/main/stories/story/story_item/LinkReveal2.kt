/*
 * Runs the same sequence as linkReveal: the link slides in after one second, and 500 ms later the
 * finished icon replaces the link icon.
 */
package com.renralin.mvvm.main.stories.story.story_item

import com.renralin.databinding.FragmentStoryItemBinding
import com.renralin.extentions.gone
import com.renralin.extentions.slideInUp
import com.renralin.extentions.visible
import kotlinx.coroutines.delay

suspend fun linkReveal2(binding: FragmentStoryItemBinding) {
    delay(1000)
    binding.link.visible()
    binding.link.slideInUp(1000)
    delay(500)
    binding.linkIcon.gone()
    binding.linkIconFinish.visible()
    binding.linkIconFinish.slideInUp(500)
}
