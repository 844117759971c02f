/*
 * Holds the story being shown and the index of its current item in plain mutable fields that its
 * user sets. Reads and writes of seen stories and seen items pass straight through to the use
 * cases. The getters call their use case on every access, so nothing is cached here.
 */
package com.renralin.mvvm.main.stories.story

import com.renralin.NavigationController
import com.renralin.helpers.MixpanelHelper
import com.renralin.model.SeenStoryPosition
import com.renralin.model.Story
import com.renralin.mvvm.main.base.ObservableViewModel
import com.renralin.usecases.GetSeenStoriesIdUseCase
import com.renralin.usecases.GetSeenStoryItemIdUseCase
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.SaveSeenStoriesIdUseCase
import com.renralin.usecases.SaveSeenStoryItemIdUseCase

import javax.inject.Inject

/**
 * Backs one story of the stories pager: the story, the item on screen and the seen-story records.
 */
class StoryViewModel @Inject constructor(
    val navigationController: NavigationController,
    val mixpanelHelper: MixpanelHelper,
    val saveSeenStoriesIdUseCase: SaveSeenStoriesIdUseCase,
    val saveSeenStoryItemIdUseCase: SaveSeenStoryItemIdUseCase,
    val getSeenStoryItemIdUseCase: GetSeenStoryItemIdUseCase,
    val getSeenStoriesIdUseCase: GetSeenStoriesIdUseCase,
    val IsPerformanceEnable: IsPerformanceEnable
) : ObservableViewModel() {
    /**
     * Null until it is assigned; nothing here loads it.
     */
    var story: Story? = null
    /**
     * Starts at the first item.
     */
    var currentItemPosition = 0

    /**
     * Read from the preferences on each access.
     */
    val seenStoriesId: List<String>?
        get() = getSeenStoriesIdUseCase()

    /**
     * Like seenStoriesId, this is read again on every access and may be null.
     */
    val seenStoryItemId: List<SeenStoryPosition>?
        get() = getSeenStoryItemIdUseCase()

    /**
     * A null answer from the use case counts as disabled.
     */
    val isPerformanceEnable: Boolean
        get() = IsPerformanceEnable() ?: false

    /**
     * The id is passed on as given, null included.
     */
    fun saveSeenStoryItemId(id: String?) {
        saveSeenStoryItemIdUseCase(id)
    }
}
