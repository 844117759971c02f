/*
 * Returns the stored review blacklist, a list of Long values, from SharedPreferencesHelper. The
 * parameter is ignored.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class GetReviewBlackListUseCase @Inject constructor(
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SyncUseCase<Unit, List<Long>>() {

    override fun execute(param: Unit?): List<Long> = sharedPreferencesHelper.getReviewBlackList()
}
