/*
 * Reads the record returned by getSeenStoryItemId from SharedPreferencesHelper and returns its
 * SeenStories list of SeenStoryPosition values. The parameter is ignored.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.SeenStoryPosition

import javax.inject.Inject

class GetSeenStoryItemIdUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit, List<SeenStoryPosition>>() {
    override fun execute(param: Unit?): List<SeenStoryPosition> =
            sharedPreferencesHelper.getSeenStoryItemId().SeenStories
}
