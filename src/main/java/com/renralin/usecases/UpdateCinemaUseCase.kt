/*
 * Updates the account's cinema with the string from Params, awaiting the repository call as a
 * Result<Void>; null params give null.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.repositories.AccountRepo
import javax.inject.Inject

class UpdateCinemaUseCase @Inject constructor(
    @Suppress("CanBePrimaryConstructorProperty") val accountRepo: AccountRepo
) : AsyncUseCaseWithoutCorotuines<UpdateCinemaUseCase.Params, Result<Void>>() {
    /**
     * Being inner, it is created from a use case instance, as in useCase.Params(value).
     */
    inner class Params(val value: String)

    override suspend fun execute(params: Params?): Result<Void>? =
        params?.let {
            params.value?.let {
                accountRepo.updateCinema(it).awaitResult()
            }
        }
}
