/*
 * Tells whether the given id matches the user id stored in SharedPreferencesHelper.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper
import javax.inject.Inject

class IsOwnerUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper) : SyncUseCase<Long?, Boolean>() {
    override fun execute(param: Long?): Boolean {
        // A null id gives false, so an absent id never counts as a match.
        return param?.let {
            sharedPreferencesHelper.getUserId() == it
        } ?: false
    }
}
