/*
 * Posts a url together with a selected flag through SuperRepo and returns the awaited Result
 * holding a SuperResponse, or null if either value is missing.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.SuperResponse
import com.renralin.repositories.SuperRepo
import javax.inject.Inject

class PostDataUseCase @Inject constructor(private val superRepo: SuperRepo) :
    AsyncUseCaseWithoutCorotuines<PostDataUseCase.Params, Result<SuperResponse>>() {

    /**
     * Both fields default to null, so Params() with no arguments makes execute return null without
     * calling the repository.
     */
    inner class Params(val url: String? = null, val isSelected: Boolean? = null)

    override suspend fun execute(params: Params?): Result<SuperResponse>? {
        val url = params?.url ?: return null
        /**
         * After the check above, params is known to be non-null, so a plain dot reaches isSelected
         * here.
         */
        val selected = params.isSelected ?: return null
        return superRepo.postData(url, selected).awaitResult()
    }

}
