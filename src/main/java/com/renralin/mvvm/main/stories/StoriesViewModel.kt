/*
 * Holds the stories screen's injected navigation controller, analytics helper and stories store,
 * plus the requested story id that StoriesFragment fills from its arguments.
 */
package com.renralin.mvvm.main.stories

import com.renralin.NavigationController
import com.renralin.helpers.MixpanelHelper
import com.renralin.model.Story
import com.renralin.mvvm.main.base.ObservableViewModel
import com.renralin.stores.StoriesStore

import javax.inject.Inject

class StoriesViewModel @Inject constructor(
    val navigationController: NavigationController,
    val mixpanelHelper: MixpanelHelper,
    val storiesStore: StoriesStore
) :
    ObservableViewModel() {
    var story: Story? = null
    var storyGroup: MutableList<Story> = mutableListOf()
    var currentPosition = -1
    /**
     * Empty when no storyId argument was given.
     */
    var stotyId = ""
}
