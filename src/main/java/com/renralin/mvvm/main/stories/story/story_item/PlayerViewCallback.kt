/*
 * A single shared no-argument callback whose invoke does no work.
 */
package com.renralin.mvvm.main.stories.story.story_item

object PlayerViewCallback: ()->Unit{
    override fun invoke() {
    }
}
