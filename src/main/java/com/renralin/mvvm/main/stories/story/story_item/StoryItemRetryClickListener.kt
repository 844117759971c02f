/*
 * On an accepted tap, hides the noInternet view, shows the videoLoad view and asks the fragment to
 * init or start the player. Further taps are dropped for one second through the fragment's
 * isTouchScreen flag.
 */
package com.renralin.mvvm.main.stories.story.story_item

import android.view.View
import com.renralin.databinding.FragmentStoryItemBinding
import com.renralin.extentions.gone
import com.renralin.extentions.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoryItemRetryClickListener(
    private val fragment: StoryItemFragment,
    private val binding: FragmentStoryItemBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!fragment.isTouchScreen) {
            fragment.isTouchScreen = true
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                fragment.isTouchScreen = false
            }
            binding.noInternet.gone()
            binding.videoLoad.visible()
            fragment.initOrStartPlayer()
        }
    }
}
