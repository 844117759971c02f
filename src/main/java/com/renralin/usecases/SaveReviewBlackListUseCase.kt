/*
 * Hands a non-null Long to the helper's saveReviewBlackList. A null argument skips the call and
 * returns Unit without touching the helper.
 */
package com.renralin.usecases

import com.renralin.helpers.SharedPreferencesHelper

import javax.inject.Inject

class SaveReviewBlackListUseCase @Inject constructor(private val sharedPreferencesHelper: SharedPreferencesHelper)
    : SyncUseCase<Long?, Unit>() {
    override fun execute(param: Long?) = param?.let {
        sharedPreferencesHelper.saveReviewBlackList(it)
    } ?: Unit
}
