/*
 * Uploads a photo body through AccountRepo and returns the awaited Result holding a raw
 * JsonElement.
 */
package com.renralin.usecases

import com.google.gson.JsonElement
import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.AccountRepo
import javax.inject.Inject
import okhttp3.RequestBody

class LoadPhotoUseCase @Inject constructor(private val accountRepo: AccountRepo) : AsyncUseCaseWithoutCorotuines<LoadPhotoUseCase.Params?, Result<JsonElement>?>() {
    /**
     * The file defaults to null, so Params() can be built with no body, and it is inner to the use
     * case.
     */
    inner class Params(val file: RequestBody? = null)

    override suspend fun execute(params: Params?): Result<JsonElement>? {
        /**
         * Null params or a null file both return null without calling the repository.
         */
        return params?.file?.let {
            accountRepo.loadPhotoWithCall(it).awaitResult()
        }
    }
}
