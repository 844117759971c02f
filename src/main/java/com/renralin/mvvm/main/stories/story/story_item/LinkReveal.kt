/*
 * Animates the link in: after one second the link view slides up, then 500 ms later the link icon
 * is swapped for its finished icon, which slides up.
 */
package com.renralin.mvvm.main.stories.story.story_item

import com.renralin.databinding.FragmentStoryItemBinding
import com.renralin.extentions.gone
import com.renralin.extentions.slideInUp
import com.renralin.extentions.visible
import kotlinx.coroutines.delay

suspend fun linkReveal(binding: FragmentStoryItemBinding) {
    delay(1000)
    binding.link.visible()
    binding.link.slideInUp(1000)
    delay(500)
    binding.linkIcon.gone()
    binding.linkIconFinish.visible()
    binding.linkIconFinish.slideInUp(500)
}
