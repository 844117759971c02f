package com.renralin.mvvm.main.stories.story.story_item

/**
 * What the story item's touch and tap handlers (StoryItemTouchListener, StoryItemClickListener)
 * work on: the item fragment and its view model.
 */
class StoryItemHost(
    val fragment: StoryItemFragment,
    val viewModel: StoryItemViewModel
)
