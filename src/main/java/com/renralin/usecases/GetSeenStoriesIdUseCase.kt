/*
 * Reads the seen-stories record from SharedPreferencesHelper and returns only its SeenStories list
 * of strings. The parameter is ignored.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetSeenStoriesIdUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit, List<String>>() {
    override fun execute(param: Unit?): List<String> =
            sharedPreferencesHelper.getSeenStoriesId().SeenStories
}
