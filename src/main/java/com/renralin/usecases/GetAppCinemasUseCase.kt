/*
 * Fetches the app's cinema list from AccountRepo and returns the awaited Result. Params is never
 * read, and the declared return type is non-null, so this never returns null.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.extentions.awaitResult
import com.renralin.model.Cinema
import com.renralin.repositories.AccountRepo

import javax.inject.Inject

class GetAppCinemasUseCase @Inject constructor(
    val accountRepo: AccountRepo
) : AsyncUseCaseWithoutCorotuines<GetAppCinemasUseCase.Params, Result<List<Cinema>>>() {

    override suspend fun execute(params: Params?): Result<List<Cinema>> {
        return accountRepo.getAppCinemas().awaitResult()
    }

    inner class Params
}
