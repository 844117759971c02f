/*
 * Reveals the story item's action view: after a one-second pause it makes it visible and slides it
 * up over 1000 ms.
 */
package com.renralin.mvvm.main.stories.story.story_item

import com.renralin.databinding.FragmentStoryItemBinding
import com.renralin.extentions.slideInUp
import com.renralin.extentions.visible
import kotlinx.coroutines.delay

suspend fun actionReveal(binding: FragmentStoryItemBinding){
    delay(1000)
    binding.action.visible()
    binding.action.slideInUp(1000)
}
