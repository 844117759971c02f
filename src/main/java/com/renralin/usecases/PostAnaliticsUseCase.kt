/*
 * Sends an analytics event name and an optional id through AnaliticsRepo, then returns whatever
 * awaitResult gives for that call, or null when no params are given.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.AnaliticsRepo
import javax.inject.Inject

class PostAnaliticsUseCase @Inject constructor(
    val analiticsRepo: AnaliticsRepo
) : AsyncUseCaseWithoutCorotuines<PostAnaliticsUseCase.Params, Result<Void>>() {

    inner class Params(val name: String, val id: String?)

    override suspend fun execute(params: Params?): Result<Void>? {
        /**
         * name cannot be null inside Params, so this returns null only when params is null; id may
         * stay null and is passed on unchanged.
         */
        val name = params?.name ?: return null
        val id = params.id

        return analiticsRepo.postAnalitics(name, id).awaitResult()
    }
}
