/*
 * Advances the story on a tap, ignoring any further taps for one second.
 */
package com.renralin.mvvm.main.stories.story.story_item

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoryItemClickListener(
    private val host: StoryItemHost
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The fragment's isTouchScreen flag works as a lock: it is set before next() runs and
        // cleared 1000 ms later by a Main-dispatcher coroutine, so taps in that window are
        // dropped.
        if (!host.fragment.isTouchScreen) {
            host.fragment.isTouchScreen = true
            // Ignore further taps for a second
            GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                host.fragment.isTouchScreen = false
            }
            host.fragment.next()
        }
    }
}
